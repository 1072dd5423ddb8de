package com.lanrobex.constellation.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrobex.constellation.R;

/**
 * A full-screen page of one text, with the options menu. Back returns to the screen that opened
 * it.
 */
public abstract class ResultUI extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.result);
		((TextView) findViewById(R.id.result_text)).setText(getResultText());
	}

	/** The text to show. */
	protected abstract CharSequence getResultText();

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuUtil.initMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		MenuUtil.switchUI(item.getItemId(), this, this);
		return super.onOptionsItemSelected(item);
	}
}
