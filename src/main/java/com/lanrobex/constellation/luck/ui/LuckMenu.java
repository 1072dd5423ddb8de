/*
 * Presents the constellation picker and links to the other sections. onCreate binds twelve
 * constellation buttons and three section buttons to listener fields. Each constellation listener
 * opens LuckDetail with its Constant code in the "luckConstellation" extra, and each section
 * listener opens ForecastMenu, LoveMainMenu or a fresh LuckMenu. Every listener finishes this
 * activity after starting the next one, and Back is swallowed, so moving between screens goes
 * through these buttons or the options menu handled by MenuUtil.
 */
package com.lanrobex.constellation.luck.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.config.Constant;
import com.lanrobex.constellation.forecast.ui.ForecastMenu;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.util.MenuUtil;

public class LuckMenu extends Activity {
	ImageButton luckAries;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, so the window flags are set before the
		// layout is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		setContentView(R.layout.luck_menu);
		
		//主要功能
        ((ImageButton)findViewById(R.id.luck_aries)).setOnClickListener(luck_aries);
        ((ImageButton)findViewById(R.id.luck_taurus)).setOnClickListener(luck_taurus);
        ((ImageButton)findViewById(R.id.luck_gemini)).setOnClickListener(luck_gemini);
        ((ImageButton)findViewById(R.id.luck_cancer)).setOnClickListener(luck_cancer);
        ((ImageButton)findViewById(R.id.luck_leo)).setOnClickListener(luck_leo);
        ((ImageButton)findViewById(R.id.luck_virgo)).setOnClickListener(luck_virgo);
        ((ImageButton)findViewById(R.id.luck_libra)).setOnClickListener(luck_libra);
        ((ImageButton)findViewById(R.id.luck_scorpio)).setOnClickListener(luck_scorpio);
        ((ImageButton)findViewById(R.id.luck_sagittarius)).setOnClickListener(luck_sagittarius);
        ((ImageButton)findViewById(R.id.luck_capricorn)).setOnClickListener(luck_capricorn);
        ((ImageButton)findViewById(R.id.luck_aquarius)).setOnClickListener(luck_aquarius);
        ((ImageButton)findViewById(R.id.luck_pisces)).setOnClickListener(luck_pisces);
        
        //控制
        ((ImageButton)findViewById(R.id.luck_menu_1)).setOnClickListener(luck_menu_1);
        ((ImageButton)findViewById(R.id.luck_menu_2)).setOnClickListener(luck_menu_2);
        ((ImageButton)findViewById(R.id.luck_menu_3)).setOnClickListener(luck_menu_3);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Builds the options menu through the same MenuUtil call LuckDetail makes, so both screens
		// get the same menu.
		MenuUtil.initMenu(menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		// Dispatch is left to MenuUtil, given the item id and this activity in both argument
		// slots; the superclass result is still returned.
		MenuUtil.switchUI(id, this, this);
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in LuckDetail, the first Back press event is swallowed, so this menu cannot be left
        // with Back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Leaves for ForecastMenu; finish() removes this menu from the back stack, so it is not
	 * waiting underneath.
	 */
	private View.OnClickListener luck_menu_1 = new OnClickListener() {

        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,ForecastMenu.class);
        	startActivity(intent); 
        	LuckMenu.this.finish();
        }
    };
    
    /**
     * Same pattern as luck_menu_1, with LoveMainMenu as the target.
     */
    private View.OnClickListener luck_menu_2 = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LoveMainMenu.class);
        	startActivity(intent); 
        	LuckMenu.this.finish();            
        }
    };
    
    /**
     * Starts a new LuckMenu and finishes the current one, so the screen is rebuilt rather than
     * left as it was.
     */
    private View.OnClickListener luck_menu_3 = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckMenu.class);
        	startActivity(intent); 
        	LuckMenu.this.finish();           
        }
    };
    
    /**
     * All twelve constellation listeners follow one pattern: a new intent to LuckDetail, the
     * Constant code as the extra, start, then finish. Only the code differs, so adding a button
     * means a new listener plus a binding in onCreate.
     */
    private View.OnClickListener luck_aries = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	// This is the index LuckDetail reads and passes to ILuck. The twelve listeners use the
        	// Constant codes from ARIES (0) to PISCES (11). Changing a code changes which
        	// constellation's text is shown.
        	intent.putExtra("luckConstellation", Constant.ARIES);
        	startActivity(intent);  
        	// startActivity only queues the launch, so finish() right after it still lets
        	// LuckDetail open, and this menu is not left beneath it.
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_taurus = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	// The key must match the one LuckDetail reads; a different spelling would leave it at
        	// its default of 0.
        	intent.putExtra("luckConstellation", Constant.TAURUS);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_gemini = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.GEMINI);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_cancer = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.CANCER);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_leo = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.LEO);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_virgo = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.VIRGO);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_libra = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.LIBRA);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_scorpio = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.SCORPIO);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_sagittarius = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.SAGITTARIUS);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_capricorn = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.CAPRICORN);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_aquarius = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.AQUARIUS);
        	startActivity(intent);
        	LuckMenu.this.finish();
        }
    };
    
    private View.OnClickListener luck_pisces = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	Intent intent=new Intent(LuckMenu.this,LuckDetail.class);
        	intent.putExtra("luckConstellation", Constant.PISCES);
        	startActivity(intent);
        	// PISCES ends the series; each id bound in onCreate has exactly one listener field in
        	// this class.
        	LuckMenu.this.finish();
        }
    };
}
