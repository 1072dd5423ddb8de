/*
 * Screen where the user steps through twelve signs on a left picker and four blood types on a
 * right picker, then opens ForecastResult with both choices. Two counters hold the picked
 * positions. Each picker handler moves one counter, wrapping at the ends of its array, and
 * rewrites its label, and the query handler reads both counters to build the extras. The first
 * back press is swallowed, so the user leaves through the three bottom buttons, which start
 * another section and finish this screen.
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
import android.widget.Button;
import android.widget.ImageButton;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;
import com.lanrobex.constellation.util.MenuUtil;

public class ForecastBlood extends Activity{

	/**
	 * Index into mConst, kept in 0 to 11; it starts at 0.
	 */
	private int leftCnt;
	/**
	 * Index into bloodType, kept in 0 to 3; it starts at 0.
	 */
	private int rightCnt;
	/**
	 * Sign names in the same order as the Constant sign codes, so an index doubles as a sign code.
	 */
	public static final String[] mConst = new String[]{"白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼"};
	public static final String[] bloodType = new String[]{"A型","B型","AB型","O型"};
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be removed before setContentView, or Android rejects the window feature
		// request.
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN ,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forecast_blood);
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
	 * A first back press is consumed and does nothing; only repeated presses from a held key reach
	 * super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				event.getRepeatCount() == 0) {
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Each picker's add and minus buttons share one listener, which tells them apart by view id.
	 */
	private void init() {
		ImageButton ibutton = (ImageButton) findViewById(R.id.forecast_blood_leftpicker_add);
		ibutton.setOnClickListener(forecast_blood_leftpicker);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_leftpicker_minus);
		ibutton.setOnClickListener(forecast_blood_leftpicker);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_rightpicker_add);
		ibutton.setOnClickListener(forecast_blood_rightpicker);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_rightpicker_minus);
		ibutton.setOnClickListener(forecast_blood_rightpicker);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_query);
		ibutton.setOnClickListener(forecast_blood_query);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_menu1);
		ibutton.setOnClickListener(forecast_menu1);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_menu2);
		ibutton.setOnClickListener(forecast_menu2);
		
		ibutton = (ImageButton) findViewById(R.id.forecast_blood_menu3);
		ibutton.setOnClickListener(forecast_menu3);
	}
	
	private View.OnClickListener forecast_blood_leftpicker = new View.OnClickListener() {

		public void onClick(View v) {
			if(v.getId() == R.id.forecast_blood_leftpicker_add){
				// Wraps forward, for example 11 + 1 = 12, and 12 % 12 = 0.
				leftCnt = (leftCnt +1) % mConst.length;
			}else if(v.getId() == R.id.forecast_blood_leftpicker_minus){
				// Stepping below 0 wraps to the end: 0 becomes -1, then -1 + 12 = 11.
				leftCnt --;
				if(leftCnt < 0){
					leftCnt += mConst.length;
				}
			}
			// The label is rewritten on every click, so it always matches leftCnt.
			Button btn = (Button)findViewById(R.id.forecast_blood_leftpicker_text);
			btn.setText(mConst[leftCnt]);
			
		}
	};
	
	private View.OnClickListener forecast_blood_rightpicker = new View.OnClickListener() {

		public void onClick(View v) {
			if(v.getId() == R.id.forecast_blood_rightpicker_add){
				// Wraps forward the same way: 3 + 1 = 4, and 4 % 4 = 0.
				rightCnt = (rightCnt +1) % bloodType.length;
			}else if(v.getId() == R.id.forecast_blood_rightpicker_minus){
				rightCnt --;
				if(rightCnt < 0){
					rightCnt += bloodType.length;
				}
			}
			Button btn = (Button)findViewById(R.id.forecast_blood_rightpicker_text);
			btn.setText(bloodType[rightCnt]);
			
		}
	};
	private View.OnClickListener forecast_blood_query = new View.OnClickListener() {

		public void onClick(View v) {
			int bloodC = -1;
			// picker order is A, B, AB, O; the result screen expects A, AB, B, O
			switch(rightCnt){
				// For example, picker B (1) is sent as 2, and AB (2) is sent as 1.
				case 0: bloodC = 0;break;
				case 1: bloodC = 2;break;
				case 2: bloodC = 1;break;
				case 3: bloodC = 3;break;
			}
			Intent intent = new Intent();
			intent.setClass(ForecastBlood.this,ForecastResult.class);
			Bundle bundle = new Bundle();
			bundle.putInt("bloodType", bloodC);
			// Shifts to 1 to 12, so ARIES at index 0 is sent as 1, the same scale ForecastDetail
			// uses.
			bundle.putInt("forecastConste", leftCnt + 1);
			intent.putExtras(bundle);
			// This screen is not finished here, so the result opens above it.
			startActivity(intent);
		}
	};
	/**
	 * Each bottom button starts its section menu and finishes this screen, so screens replace one
	 * another instead of piling up.
	 */
	private View.OnClickListener forecast_menu1 = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ForecastBlood.this,ForecastMenu.class);
			startActivity(intent);
			ForecastBlood.this.finish();
		}
	};

	private View.OnClickListener forecast_menu2 = new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ForecastBlood.this,LoveMainMenu.class);
				startActivity(intent);
				ForecastBlood.this.finish();
			}
	};

	private View.OnClickListener forecast_menu3 = new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ForecastBlood.this,LuckMenu.class);
				startActivity(intent);
				ForecastBlood.this.finish();
			}
		};
}
