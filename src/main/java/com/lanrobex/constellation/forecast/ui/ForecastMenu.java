/*
 * Entry screen of the forecast section, offering the sign grid and the sign-and-blood picker. Each
 * button starts its target screen and finishes this one, so section menus replace each other
 * rather than stacking. The first back press is swallowed.
 */
package com.lanrobex.constellation.forecast.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;
import com.lanrobex.constellation.util.MenuUtil;

public class ForecastMenu extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be removed before setContentView, as the window feature request needs.
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forecast_menu);
		init();
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuUtil.initMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		MenuUtil.switchUI(id, this, this);
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * A single back press is consumed; only repeats from a held key reach super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				event.getRepeatCount() == 0) {
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Wires two entry buttons and three section buttons, each to its own listener.
	 */
	private void init(){
		ImageButton ibutton = (ImageButton) findViewById(R.id.forecast_detail);
		ibutton.setOnClickListener(forecast_detail);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood);
		ibutton.setOnClickListener(forecast_blood);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_menu1);
		ibutton.setOnClickListener(forecast_menu1);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_menu2);
		ibutton.setOnClickListener(forecast_menu2);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_menu3);
		ibutton.setOnClickListener(forecast_menu3);
	}
	
	/**
	 * Opens the sign grid and finishes this menu, so Back on the grid cannot return here.
	 */
	private View.OnClickListener forecast_detail = new View.OnClickListener() {

		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastMenu.this,ForecastDetail.class);
			startActivity(intent);
			ForecastMenu.this.finish();
		}
	};
	/**
	 * Opens the sign-and-blood picker and finishes this menu.
	 */
	private View.OnClickListener forecast_blood = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(); 
			intent.setClass(ForecastMenu.this,ForecastBlood.class);
			startActivity(intent);
			ForecastMenu.this.finish();
		}
	};
	/**
	 * Starts a fresh copy of this same screen and finishes the current one, which effectively
	 * reloads it.
	 */
	private View.OnClickListener forecast_menu1 = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastMenu.this,ForecastMenu.class);
			startActivity(intent);
			ForecastMenu.this.finish();
		}
	};

	/**
	 * Opens the love menu and finishes this screen.
	 */
	private View.OnClickListener forecast_menu2 = new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastMenu.this,LoveMainMenu.class);
			startActivity(intent);
			ForecastMenu.this.finish();
		}
	};

	/**
	 * Opens the luck menu and finishes this screen.
	 */
	private View.OnClickListener forecast_menu3 = new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastMenu.this,LuckMenu.class);
			startActivity(intent);
			ForecastMenu.this.finish();
		}
	};
}
