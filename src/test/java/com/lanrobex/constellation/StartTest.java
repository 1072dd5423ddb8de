/*
 * Checks the app's entry point: the package declares exactly one launcher activity, it is
 * ForecastMenu, and once started and shown, its two entries and three section buttons are visible
 * and clickable.
 */
package com.lanrobex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.lanrobex.constellation.forecast.ui.ForecastMenu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherEntryShowsTheForecastMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// setPackage limits the query to this app's own manifest, so the expected count of one
		// ignores other installed launchers.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
		assertEquals(1, entries.size());
		Class<?> screen = Class.forName(entries.get(0).activityInfo.name);
		assertEquals(ForecastMenu.class, screen);

		// visible() attaches the window, so the visibility checks below reflect a screen that is
		// actually shown.
		Activity menu = Robolectric.buildActivity(screen.asSubclass(Activity.class), launcher).setup().visible().get();
		for (int id : new int[] { R.id.forecast_detail, R.id.forecast_blood, R.id.forecast_menu1, R.id.forecast_menu2, R.id.forecast_menu3 }) {
			assertTrue(menu.findViewById(id).getVisibility() == View.VISIBLE && menu.findViewById(id).isClickable());
		}
	}
}
