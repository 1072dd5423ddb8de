package com.lanrobex.constellation.love.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.service.ILove;
import com.lanrobex.constellation.service.impl.MLove;
import com.lanrobex.constellation.util.MenuUtil;

/**
 * Shows the mutual reading of the two signs LoveMutual sends as leftCnt and rightCnt. Back finishes
 * it and returns to LoveMutual with the same picks.
 */
public class LoveMutualResutlt extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/** Remove title bar */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		/** Remove notification bar */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.result);

		int leftCnt = getIntent().getIntExtra("leftCnt", 0);
		int rightCnt = getIntent().getIntExtra("rightCnt", 0);
		ILove iLove = new MLove();
		TextView text = (TextView)findViewById(R.id.result_text);
		text.setText(iLove.getMutual(leftCnt, rightCnt));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuUtil.initMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		MenuUtil.switchUI(itemId, this, LoveMutualResutlt.this);
		return super.onOptionsItemSelected(item);
	}
}
