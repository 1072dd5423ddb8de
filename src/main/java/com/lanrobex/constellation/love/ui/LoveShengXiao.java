/*
 * Lets the user choose one of twelve labels from mShengXiao on each of two sides and sends the two
 * indices to LoveShengXiaoResutlt. Add and minus buttons on each side share a listener that steps
 * the side's index with wrap-around and updates the side's text button. The query button starts
 * the result screen while keeping this one on the back stack. The bottom buttons start
 * ForecastMenu, LoveMainMenu or LuckMenu and then finish this screen. The first back press is
 * consumed, and options menu creation and selection are delegated to MenuUtil.
 */
package com.lanrobex.constellation.love.ui;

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
import com.lanrobex.constellation.forecast.ui.ForecastMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;
import com.lanrobex.constellation.util.MenuUtil;

public class LoveShengXiao extends Activity
{
	/**
	 * Indices into mShengXiao for the left and right pickers. They start at 0 and the listeners
	 * keep them between 0 and 11 inclusive.
	 */
	private int leftCnt;
	private int rightCnt;
	/**
	 * The twelve labels the pickers step through. Its length is the modulus used for wrapping.
	 */
	private static final String[] mShengXiao = { "鼠", "牛", "虎", "兔", "龙",
			"蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/** Remove title bar */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		/** Remove notification bar */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.love_shengxiao);

		// init finds views in the layout set just above, so this order is required.
		init();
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
		MenuUtil.switchUI(itemId, this, LoveShengXiao.this);
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The first back key-down is absorbed so the default handling cannot finish the activity.
		// Repeated events from a held key are passed to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			// not quit
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * One listener serves both the add and minus button of a side, deciding which was pressed from
	 * the view id.
	 */
	private void init()
	{
		ImageButton ibutton = (ImageButton) findViewById(R.id.love_shengxiao_leftpicker_add);
		ibutton.setOnClickListener(love_shengxiao_leftpicker);
		
		ImageButton ibutton1 = (ImageButton) findViewById(R.id.love_shengxiao_leftpicker_minus);
		ibutton1.setOnClickListener(love_shengxiao_leftpicker);
		
		ImageButton ibutton2 = (ImageButton) findViewById(R.id.love_shengxiao_rightpicker_add);
		ibutton2.setOnClickListener(love_shengxiao_rightpicker);
		
		ImageButton ibutton3 = (ImageButton) findViewById(R.id.love_shengxiao_rightpicker_minus);
		ibutton3.setOnClickListener(love_shengxiao_rightpicker);
		
		ImageButton ibutton4 = (ImageButton) findViewById(R.id.love_shengxiao_query);
		ibutton4.setOnClickListener(love_shengxiao_query);
		
		ImageButton ibutton5 = (ImageButton) findViewById(R.id.love_shengxiao_menu1);
		ibutton5.setOnClickListener(love_shengxiao_menu1);
		
		ImageButton ibutton6 = (ImageButton) findViewById(R.id.love_shengxiao_menu2);
		ibutton6.setOnClickListener(love_shengxiao_menu2);
		
		ImageButton ibutton7 = (ImageButton) findViewById(R.id.love_shengxiao_menu3);
		ibutton7.setOnClickListener(love_shengxiao_menu3);
	}
	
	private View.OnClickListener love_shengxiao_leftpicker = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			if (v.getId() == R.id.love_shengxiao_leftpicker_add)
			{
				// The forward step wraps around. At 11, (11 + 1) % 12 yields 0.
				leftCnt = (leftCnt + 1) % mShengXiao.length;
			}
			else if (v.getId() == R.id.love_shengxiao_leftpicker_minus)
			{
				// A negative index is lifted back into range by adding the length, because Java's
				// % would leave it negative. For example, 0 - 1 = -1, and -1 + 12 = 11.
				leftCnt -= 1;
				if (leftCnt < 0)
				{
					leftCnt += mShengXiao.length;
				}
			}
			
			// The side's text button is updated with the label for the new index after each press.
			Button button = (Button)findViewById(R.id.love_shengxiao_leftpicker_text);
			button.setText(mShengXiao[leftCnt]);
		}
	};
	
	private View.OnClickListener love_shengxiao_rightpicker = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			if (v.getId() == R.id.love_shengxiao_rightpicker_add)
			{
				// Same forward and backward wrap-around as the left side, applied to rightCnt.
				rightCnt = (rightCnt + 1) % mShengXiao.length;
			}
			else if (v.getId() == R.id.love_shengxiao_rightpicker_minus)
			{
				rightCnt -= 1;
				if (rightCnt < 0)
				{
					rightCnt += mShengXiao.length;
				}
			}
			
			Button button = (Button)findViewById(R.id.love_shengxiao_rightpicker_text);
			button.setText(mShengXiao[rightCnt]);
		}
	};
	
	private View.OnClickListener love_shengxiao_query = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(LoveShengXiao.this, LoveShengXiaoResutlt.class);
			// The indices are sent as int extras named leftCnt and rightCnt, which the result
			// screen reads back by those names.
			intent.putExtra("leftCnt", leftCnt);
			intent.putExtra("rightCnt", rightCnt);
			// This screen is not finished here, so it remains beneath the result screen.
			startActivity(intent);
		}
	};
	
	private View.OnClickListener love_shengxiao_menu1 = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            Intent intent = new Intent(LoveShengXiao.this, ForecastMenu.class);
            startActivity(intent);
            // finish() after starting the target keeps this screen off the back stack.
            finish();
        }
    };
    
    private View.OnClickListener love_shengxiao_menu2 = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            Intent intent = new Intent(LoveShengXiao.this, LoveMainMenu.class);
            startActivity(intent);
            finish();
        }
    };
    
    private View.OnClickListener love_shengxiao_menu3 = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            Intent intent = new Intent(LoveShengXiao.this, LuckMenu.class);
            startActivity(intent);
            finish();
        }
    };
}
