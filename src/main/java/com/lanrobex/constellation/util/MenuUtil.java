package com.lanrobex.constellation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.forecast.ui.ForecastMenu;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;

public class MenuUtil {
	/**
	 * Item ids 0 to 4 are the type values that switchUI handles, so keep the two in step.
	 */
	public static void initMenu(Menu menu) {
		MenuItem aboutusItem = menu.add(0, 0, 0, R.string.menu_aboutus);
		aboutusItem.setIcon(R.drawable.menu_aboutus);
		MenuItem exitItem = menu.add(0, 1, 0, R.string.menu_exit);
		exitItem.setIcon(R.drawable.quit);

		MenuItem forecastItem = menu.add(0, 2, 0, R.string.menu_forecast);
		forecastItem.setIcon(R.drawable.menu_yuce);
		MenuItem loveItem = menu.add(0, 3, 0, R.string.menu_love);
		loveItem.setIcon(R.drawable.menu_peidui);
		MenuItem mutualItem = menu.add(0, 4, 0, R.string.menu_luck);
		mutualItem.setIcon(R.drawable.menu_yunshi);
	}
	public static void switchUI(int type,Context context,Activity act){
		if (context == null || act == null || type < 0 || type > 4)
			return;
		Intent intent;
		switch (type) {
			case 0:
				intent = new Intent(context, AboutUsUI.class);
				act.startActivity(intent);
				break;
			case 1:
				// Exit kills the whole process instead of finishing the activity.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case 2:
				intent = new Intent(context, ForecastMenu.class);
				act.startActivity(intent);
				// Navigation targets finish the current activity so it does not stay on the back
				// stack; About us keeps it so Back returns there.
				act.finish();
				break;
			case 3:
				intent = new Intent(context, LoveMainMenu.class);
				act.startActivity(intent);
				act.finish();
				break;
			case 4:
				intent = new Intent(context, LuckMenu.class);
				act.startActivity(intent);
				act.finish();
				break;
			default:
				break;
		}
	}
}
