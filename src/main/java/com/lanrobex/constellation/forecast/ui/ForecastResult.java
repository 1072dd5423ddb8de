package com.lanrobex.constellation.forecast.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.service.IForecast;
import com.lanrobex.constellation.service.impl.MForecast;
import com.lanrobex.constellation.util.MenuUtil;

/**
 * Shows the forecast for the extras forecastConste (1 to 12) and bloodType (-2 for none, else 0 to
 * 3 in the order A, AB, B, O). Back returns to the screen that opened it.
 */
public class ForecastResult extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.result);
		
		Bundle bundle = getIntent().getExtras();
		int constellation = bundle.getInt("forecastConste");
		int bloodType = bundle.getInt("bloodType");
		IForecast iForecast = new MForecast();
		String text;
		if (bloodType == -2) {
			text = iForecast.getDetail(constellation);
		} else {
			text = iForecast.getBlood(constellation, bloodType);
		}
		((TextView) findViewById(R.id.result_text)).setText(text);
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
}
