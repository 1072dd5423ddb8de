/*
 * Grid of twelve sign buttons. Tapping one maps its view id to a sign code from Constant and opens
 * ForecastResult with that sign and a blood value of -2. A single listener serves all twelve
 * buttons and tells them apart by id. Three bottom buttons jump to the forecast, love and luck
 * menus and finish this screen. The first back press is swallowed, as on the other forecast
 * screens.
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
import com.lanrobex.constellation.config.Constant;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;
import com.lanrobex.constellation.util.MenuUtil;

public class ForecastDetail extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forecast_detail);
		init();
	}
	
	/**
	 * The options menu comes from MenuUtil, and selections go to MenuUtil.switchUI with this
	 * activity as context.
	 */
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
	 * Consumes a single back press, so the user leaves only through the menu buttons; a held key's
	 * repeats still reach super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				event.getRepeatCount() == 0) {
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * All twelve sign buttons share forecast_detail_Info; the three menu buttons each get their
	 * own listener.
	 */
	private void init(){
		ImageButton ibutton = (ImageButton)findViewById(R.id.forecast_detail_baiyang);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_jinniu);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_shuangzi);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_juxie);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_shizi);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_chunv);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_tiancheng);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_tianxie);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_sheshou);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_mojie);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_shuiping);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton)findViewById(R.id.forecast_detail_shuangyu);
		ibutton.setOnClickListener(forecast_detail_Info);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_detail_menu1);
		ibutton.setOnClickListener(forecast_menu1);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_detail_menu2);
		ibutton.setOnClickListener(forecast_menu2);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_detail_menu3);
		ibutton.setOnClickListener(forecast_menu3);
	}
	
	private View.OnClickListener forecast_detail_Info = new View.OnClickListener() {
		
		public void onClick(View v) {
			// Stays at -1 for any id not listed, and the check below then skips navigation.
			int constellation = -1;
			switch(v.getId()){
				// For example, the baiyang button gives ARIES, which is 0 and is sent as 1.
				case R.id.forecast_detail_baiyang:constellation = Constant.ARIES; break;
				case R.id.forecast_detail_jinniu:constellation = Constant.TAURUS; break;
				case R.id.forecast_detail_shuangzi:constellation = Constant.GEMINI; break;
				case R.id.forecast_detail_juxie:constellation = Constant.CANCER; break;
				case R.id.forecast_detail_shizi:constellation = Constant.LEO; break;
				case R.id.forecast_detail_chunv:constellation = Constant.VIRGO; break;
				case R.id.forecast_detail_tiancheng:constellation = Constant.LIBRA; break;
				case R.id.forecast_detail_tianxie:constellation = Constant.SCORPIO; break;
				case R.id.forecast_detail_sheshou:constellation = Constant.SAGITTARIUS;break;
				case R.id.forecast_detail_mojie:constellation = Constant.CAPRICORN; break;
				case R.id.forecast_detail_shuiping:constellation = Constant.AQUARIUS; break;
				case R.id.forecast_detail_shuangyu:constellation = Constant.PISCES; break;
			}
			if(constellation >= 0){
				Intent intent = new Intent();
				intent.setClass(ForecastDetail.this,ForecastResult.class);
				Bundle bundle = new Bundle();
				
				// Sends -2 rather than a blood code in 0 to 3, unlike ForecastBlood, which always
				// sends a picked type.
				bundle.putInt("bloodType", -2);
				// Adds 1 so the result screen gets 1 to 12, matching the scale ForecastBlood
				// sends.
				bundle.putInt("forecastConste", constellation+1);
				intent.putExtras(bundle);
				// This screen is not finished, so it stays beneath the result.
				startActivity(intent);
			}
		}
	};
	/**
	 * Returns to the forecast menu and finishes this screen so it leaves the back stack.
	 */
	private View.OnClickListener forecast_menu1 = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastDetail.this,ForecastMenu.class);
			startActivity(intent);
			ForecastDetail.this.finish();
		}
	};

	/**
	 * Opens the love menu and finishes this screen.
	 */
	private View.OnClickListener forecast_menu2 = new View.OnClickListener() {

		
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastDetail.this,LoveMainMenu.class);
			startActivity(intent);
			ForecastDetail.this.finish();
		}
	};

	/**
	 * Opens the luck menu and finishes this screen.
	 */
	private View.OnClickListener forecast_menu3 = new View.OnClickListener() {
		
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastDetail.this,LuckMenu.class);
			startActivity(intent);
			ForecastDetail.this.finish();
		}
	};
}
