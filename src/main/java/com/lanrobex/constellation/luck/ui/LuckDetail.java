/*
 * Shows one constellation's fortune text in a full-screen web view. onCreate reads the
 * constellation index from the launching intent and takes the current timestamp once. It loads the
 * day text from an MLuck instance, then wires five buttons that fetch another period's text for
 * the same index and date. Every text passes through getText, which wraps it in a
 * white-on-background HTML page and percent-encodes it before WebView.loadData.
 */
package com.lanrobex.constellation.luck.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.config.TimeUtil;
import com.lanrobex.constellation.service.ILuck;
import com.lanrobex.constellation.service.impl.MLuck;
import com.lanrobex.constellation.util.MenuUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;

public class LuckDetail extends Activity {
	private Button luckDay;
	private Button luckWeek;
	private Button luckMonth;
	private Button luckYear;
	private Button luckLoveYear;
	
	private WebView luckDetail;
	
	/**
	 * Zero is only the starting value; onCreate overwrites it from the "luckConstellation" extra,
	 * which LuckMenu fills with a Constant code.
	 */
	private int luckConstellation=0;
	/**
	 * Taken once in onCreate, so every button click reuses the moment the screen opened rather
	 * than the time of the click.
	 */
	private Timestamp date;
	private ILuck iLuck;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the window setup
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		setContentView(R.layout.luck_detail);
		
		// Bundle.getInt returns 0 when the key is absent, so a missing extra silently selects code
		// 0.
		luckConstellation=getIntent().getExtras().getInt("luckConstellation"); 
		
		luckDay=(Button)findViewById(R.id.luck_day);
		luckWeek=(Button)findViewById(R.id.luck_week);
		luckMonth=(Button)findViewById(R.id.luck_month);
		luckYear=(Button)findViewById(R.id.luck_year);
		luckLoveYear=(Button)findViewById(R.id.luck_love_year);
		
		luckDetail=(WebView)findViewById(R.id.luck_detail_text);
		luckDetail.setMinimumHeight(2000);
		luckDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		
		
		
		date=TimeUtil.getNowTimestamp();
		iLuck=new MLuck();	
		// The screen opens on the day view, the same text the luckDay button reloads later.
		String text=iLuck.getDay(TimeUtil.getDateFromDateTime(date), luckConstellation);
		
		text=getText(text);

        luckDetail.loadData(text, "text/html", "utf-8");
        
        //今日
        luckDay.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String text=iLuck.getDay(TimeUtil.getDateFromDateTime(date), luckConstellation);
				
				text=getText(text);

		        luckDetail.loadData(text, "text/html", "utf-8");
			}				
		});
        
        //本周
        luckWeek.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Each button fetches again through iLuck with the stored date; nothing is cached,
				// so repeated clicks call the service again.
				String text=iLuck.getWeek(TimeUtil.getDateFromDateTime(date), luckConstellation);
				
				text=getText(text);

		        luckDetail.loadData(text, "text/html", "utf-8");
			}				
		});
        
        //本月
        luckMonth.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String text=iLuck.getMonth(TimeUtil.getDateFromDateTime(date), luckConstellation);
				
				text=getText(text);

		        luckDetail.loadData(text, "text/html", "utf-8");
			}				
		});
        
        //本年
        luckYear.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String text=iLuck.getYear(TimeUtil.getDateFromDateTime(date), luckConstellation);
				
				text=getText(text);
				
		        luckDetail.loadData(text, "text/html", "utf-8");
			}				
		});
        
        //感情
        luckLoveYear.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String text=iLuck.getLoveYear(TimeUtil.getDateFromDateTime(date), luckConstellation);
				
				text=getText(text);				

		        luckDetail.loadData(text, "text/html", "utf-8");
			}				
		});
       
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuUtil.initMenu(menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		MenuUtil.switchUI(id, this, this);
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press event is consumed: returning true skips the default handling,
        // so Back does nothing on this screen, while repeats and all other keys reach the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Builds the page as a fixed header with zero margins and a background image, a white font
	 * tag, the body, and the closing tags. The whole page is then URL-encoded as UTF-8 so
	 * characters such as # and % reach loadData escaped. If the charset is rejected, the method
	 * returns an empty string and the view shows nothing.
	 */
	private String getText(String mBody) {
		String mHead = "<html><meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"><body leftmargin=0 topmargin=0 rightmargin=0 bottommargin=0 background=\"http://www.zodiac-app.example/constellation/bg.jpg\">";
		String mFont = "<font color=#FFFFFF>";
		
        String newStr = mHead + mFont + mBody + "</font></body></html>";
        
        try {
			newStr=URLEncoder.encode(newStr, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			newStr = "";
		}   
        
    	// URLEncoder writes spaces as +, which loadData would not turn back into spaces; a + that
    	// was already in the text is %2B by now, so only encoded spaces change.
    	newStr = newStr.replaceAll("\\+", " ");//将+恢复为空格
        
		return newStr;
	}
}
