/*
 * Checks how screens hand off to one another, with no server running. Each case opens a fresh
 * screen, acts on it, then inspects whether it is finishing and which activity it asked to start.
 * Section buttons and menu entries must finish the current screen and open the named one. The five
 * options-menu items differ by position, Back on a section screen is swallowed, pickers wrap
 * around, and TimeUtil's day conversions round-trip.
 */
package com.lanrobex.constellation;

import static com.lanrobex.constellation.Screens.click;
import static com.lanrobex.constellation.Screens.next;
import static com.lanrobex.constellation.Screens.open;
import static com.lanrobex.constellation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;

import com.lanrobex.constellation.config.TimeUtil;
import com.lanrobex.constellation.forecast.ui.ForecastBlood;
import com.lanrobex.constellation.forecast.ui.ForecastDetail;
import com.lanrobex.constellation.forecast.ui.ForecastMenu;
import com.lanrobex.constellation.love.ui.LoveMainMenu;
import com.lanrobex.constellation.love.ui.LoveMatch;
import com.lanrobex.constellation.love.ui.LoveMutual;
import com.lanrobex.constellation.love.ui.LoveShengXiao;
import com.lanrobex.constellation.luck.ui.LuckMenu;
import com.lanrobex.constellation.util.AboutUsUI;

import java.sql.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowProcess;

/** Moving between screens: section buttons, menu entries, the options menu, Back and the pickers. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	/** Clicks the button on a fresh screen; the screen it opens must be the one given, and the first must finish. */
	private static void leads(Class<? extends Activity> from, int button, Class<? extends Activity> to) throws Exception {
		Activity screen = open(from);
		click(screen, button);
		// A finishing sender is replaced by the new screen rather than kept below it, so Back from
		// the target does not return here.
		assertTrue(screen.isFinishing());
		assertEquals(to, next(screen).getClass());
	}

	@Test
	public void sectionButtonsLeadWhereTheySayAndFinishTheScreen() throws Exception {
		leads(ForecastBlood.class, R.id.forecast_blood_menu2, LoveMainMenu.class);
		leads(LoveMatch.class, R.id.love_match_menu3, LuckMenu.class);
		leads(LuckMenu.class, R.id.luck_menu_1, ForecastMenu.class);
	}

	@Test
	public void sectionMenusOpenTheirEntries() throws Exception {
		leads(ForecastMenu.class, R.id.forecast_detail, ForecastDetail.class);
		leads(ForecastMenu.class, R.id.forecast_blood, ForecastBlood.class);
		leads(LoveMainMenu.class, R.id.love_match, LoveMatch.class);
		leads(LoveMainMenu.class, R.id.love_mutual, LoveMutual.class);
		leads(LoveMainMenu.class, R.id.love_shengxiao, LoveShengXiao.class);
	}

	@Test
	public void optionsMenuItemsDoWhatTheySay() throws Exception {
		// Indexed like the menu's items; the first two have no target, since item 0 stacks the
		// about page and item 1 kills the process.
		Class<?>[] sections = { null, null, ForecastMenu.class, LoveMainMenu.class, LuckMenu.class };
		for (int i = 0; i < 5; i++) {
			// A fresh screen each round, because most items finish the screen or kill the process.
			Activity screen = open(LoveShengXiao.class);
			Menu menu = new RoboMenu(screen);
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals(5, menu.size());
			screen.onOptionsItemSelected(menu.getItem(i));
			if (i == 0) {
				assertEquals("关于我们", menu.getItem(i).getTitle().toString());
				// The about page opens on top, so the current screen is kept for Back to return
				// to.
				assertFalse(screen.isFinishing());
				Activity about = next(screen);
				assertEquals(AboutUsUI.class, about.getClass());
				assertTrue(text(about, R.id.result_text).startsWith("星座运势"));
			} else if (i == 1) {
				// Robolectric records the kill instead of ending the test JVM.
				assertTrue(ShadowProcess.wasKilled(Process.myPid()));
			} else {
				assertTrue(screen.isFinishing());
				assertEquals(sections[i], next(screen).getClass());
			}
		}
		Activity screen = open(LoveShengXiao.class);
		// An id outside the five items must start nothing and leave the screen open.
		screen.onOptionsItemSelected(new RoboMenuItem(5));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backIsConsumedOnASectionScreen() {
		Activity screen = open(ForecastMenu.class);
		// Both halves of the key press are sent, because the default Back handling acts on key-up.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void pickerWrapsFromTheFirstEntryToTheLastAndBack() {
		Activity picker = open(LoveShengXiao.class);
		// Minus from the first animal wraps to the twelfth, and add then wraps back to the first.
		click(picker, R.id.love_shengxiao_leftpicker_minus);
		assertEquals("猪", text(picker, R.id.love_shengxiao_leftpicker_text));
		click(picker, R.id.love_shengxiao_leftpicker_add);
		assertEquals("鼠", text(picker, R.id.love_shengxiao_leftpicker_text));
	}

	@Test
	public void timeUtilTurnsADayIntoItsTimestampAndBack() throws Exception {
		// The int is read as year, month and day digits and becomes that day's midnight; the
		// reverse drops the time of day, so even the last second of the day gives the same int.
		Timestamp midnight = TimeUtil.getTimestamp(20261216);
		assertEquals(Timestamp.valueOf("2026-12-16 00:00:00"), midnight);
		assertEquals(20261216, TimeUtil.getDateFromDateTime(Timestamp.valueOf("2026-12-16 23:59:59")));
	}
}
