/*
 * Shows the love section's main menu as a full-screen activity and sends each button to another
 * screen. onCreate hides the title and status bars, sets the layout, then attaches click
 * listeners. Three image buttons open LoveMatch, LoveMutual and LoveShengXiao, and three bottom
 * buttons open ForecastMenu, this same menu, or LuckMenu. Each navigation starts its target and
 * then calls finish(), so this menu does not stay on the back stack. The first back press is
 * consumed, and the options menu is built and dispatched through MenuUtil.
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
import android.widget.ImageButton;

import com.lanrobex.constellation.R;
import com.lanrobex.constellation.forecast.ui.ForecastMenu;
import com.lanrobex.constellation.luck.ui.LuckMenu;
import com.lanrobex.constellation.util.MenuUtil;
import com.lanrobex.constellation.view.ImageOnlyButton;

public class LoveMainMenu extends Activity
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
        
        // The layout is set only after the window feature request and flags, because
        // requestWindowFeature has to be called before any content is added to the window.
        setContentView(R.layout.love_main_menu);
        
        // These lookups depend on setContentView having run first, and each cast assumes the
        // layout declares the id with a matching view type.
        ImageOnlyButton love_match = (ImageOnlyButton)findViewById(R.id.love_match);
        love_match.setOnClickListener(
                new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(LoveMainMenu.this, LoveMatch.class);
                        startActivity(intent);
                        // Finishing after the start removes this menu from the back stack, so
                        // leaving the target screen does not come back here.
                        finish();
                    }
                });
        
        ImageOnlyButton love_mutual = (ImageOnlyButton)findViewById(R.id.love_mutual);
        love_mutual.setOnClickListener(
                new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(LoveMainMenu.this, LoveMutual.class);
                        startActivity(intent);
                        finish();
                    }
                });
        
        ImageOnlyButton love_shengxiao = (ImageOnlyButton)findViewById(R.id.love_shengxiao);
        love_shengxiao.setOnClickListener(
                new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(LoveMainMenu.this, LoveShengXiao.class);
                        startActivity(intent);
                        finish();
                    }
                });
        
        // The bottom buttons use listener fields declared below. Field initializers run at
        // construction, so the fields are already set when onCreate runs.
        ImageButton ibutton1 = (ImageButton)findViewById(R.id.love_menu1);
        ibutton1.setOnClickListener(love_menu1);
        
        ImageButton ibutton2 = (ImageButton)findViewById(R.id.love_menu2);
        ibutton2.setOnClickListener(love_menu2);
        
        ImageButton ibutton3 = (ImageButton)findViewById(R.id.love_menu3);
        ibutton3.setOnClickListener(love_menu3);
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
        // The selected id goes to MenuUtil together with this activity, and the base call still
        // runs afterwards.
        MenuUtil.switchUI(itemId, this, LoveMainMenu.this);
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the initial key-down of a back press is consumed, so the default handling, which
        // would finish the activity, never sees it. Repeats from a held key fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private View.OnClickListener love_menu1 = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            Intent intent = new Intent(LoveMainMenu.this, ForecastMenu.class);
            startActivity(intent);
            finish();
        }
    };
    
    private View.OnClickListener love_menu2 = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            // Opens a fresh instance of this same menu and finishes the current one.
            Intent intent = new Intent(LoveMainMenu.this, LoveMainMenu.class);
            startActivity(intent);
            finish();
        }
    };
    
    private View.OnClickListener love_menu3 = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            Intent intent = new Intent(LoveMainMenu.this, LuckMenu.class);
            startActivity(intent);
            finish();
        }
    };
}
