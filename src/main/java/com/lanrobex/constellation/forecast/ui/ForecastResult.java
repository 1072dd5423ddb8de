package com.lanrobex.constellation.forecast.ui;

import android.os.Bundle;

import com.lanrobex.constellation.service.IForecast;
import com.lanrobex.constellation.service.impl.MForecast;
import com.lanrobex.constellation.util.ResultUI;

/**
 * Shows the forecast for the extras forecastConste (1 to 12) and bloodType (-2 for none, else 0 to
 * 3 in the order A, AB, B, O). Back returns to the screen that opened it.
 */
public class ForecastResult extends ResultUI {
	protected CharSequence getResultText() {
		Bundle bundle = getIntent().getExtras();
		int constellation = bundle.getInt("forecastConste");
		int bloodType = bundle.getInt("bloodType");
		IForecast iForecast = new MForecast();
		if (bloodType == -2) {
			return iForecast.getDetail(constellation);
		}
		return iForecast.getBlood(constellation, bloodType);
	}
}
