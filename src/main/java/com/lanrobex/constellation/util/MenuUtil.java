/*
 * Builds the options menu and routes a chosen menu id to its screen. initMenu registers five items
 * whose ids are the Constant.MENU_* values, and switchUI maps one of those ids either to starting
 * an activity or to ending the process.
 */
package com.lanrobex.constellation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.config.Constant;
import com.lanrobex.constellation.forecast.ui.ForecastMenu;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;

public class MenuUtil {
	/**
	 * Item ids are the Constant.MENU_* type values that switchUI handles, so keep the two in step.
	 */
	public static void initMenu(Menu menu) {
		MenuItem aboutusItem = menu.add(0, Constant.MENU_ABOUTUS, 0, R.string.menu_aboutus);
		aboutusItem.setIcon(R.drawable.menu_aboutus);
		MenuItem exitItem = menu.add(0, Constant.MENU_EXIT, 0, R.string.menu_exit);
		exitItem.setIcon(R.drawable.quit);

		MenuItem forecastItem = menu.add(0, Constant.MENU_FORECAST, 0, R.string.menu_forecast);
		forecastItem.setIcon(R.drawable.menu_yuce);
		MenuItem loveItem = menu.add(0, Constant.MENU_LOVE, 0, R.string.menu_love);
		loveItem.setIcon(R.drawable.menu_peidui);
		MenuItem luckItem = menu.add(0, Constant.MENU_LUCK, 0, R.string.menu_luck);
		luckItem.setIcon(R.drawable.menu_yunshi);
	}
	public static void switchUI(int type,Context context,Activity act){
		// Null arguments, or ids numerically outside MENU_ABOUTUS to MENU_LUCK, return early, so a
		// new item id must fall inside that span to be handled.
		if (context == null || act == null || type < Constant.MENU_ABOUTUS || type > Constant.MENU_LUCK)
			return;
		Intent intent;
		switch (type) {
			case Constant.MENU_ABOUTUS:
				intent = new Intent(context, AboutUsUI.class);
				// The current activity is not finished here, so pressing back returns to it.
				act.startActivity(intent);
				break;
			case Constant.MENU_EXIT:
				// Kills the whole process immediately, without finishing the activity first.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case Constant.MENU_FORECAST:
				intent = new Intent(context, ForecastMenu.class);
				act.startActivity(intent);
				// Finishing after the start replaces the current screen rather than stacking the
				// new one on top of it.
				act.finish();
				break;
			case Constant.MENU_LOVE:
				intent = new Intent(context, LoveMainMenu.class);
				act.startActivity(intent);
				act.finish();
				break;
			case Constant.MENU_LUCK:
				intent = new Intent(context, LuckMenu.class);
				act.startActivity(intent);
				act.finish();
				break;
			default:
				break;
		}
	}
}
