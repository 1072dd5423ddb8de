/*
 * Runs each reading end to end under Robolectric. A screen is opened, its buttons are clicked as a
 * user would, and the activity it starts is built from the intent it gave. The text that activity
 * shows is then checked against what StubServer computes for the same request. A fresh server is
 * started before every test, which also points the JVM's HTTP proxy at its new port, and it is
 * stopped afterwards.
 */
package com.lanrobex.constellation;

import static com.lanrobex.constellation.Screens.click;
import static com.lanrobex.constellation.Screens.next;
import static com.lanrobex.constellation.Screens.open;
import static com.lanrobex.constellation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrobex.constellation.forecast.ui.ForecastBlood;
import com.lanrobex.constellation.forecast.ui.ForecastDetail;
import com.lanrobex.constellation.forecast.ui.ForecastResult;
import com.lanrobex.constellation.love.ui.LoveMatch;
import com.lanrobex.constellation.love.ui.LoveMatchResutlt;
import com.lanrobex.constellation.love.ui.LoveMutual;
import com.lanrobex.constellation.love.ui.LoveMutualResutlt;
import com.lanrobex.constellation.love.ui.LoveShengXiao;
import com.lanrobex.constellation.love.ui.LoveShengXiaoResutlt;
import com.lanrobex.constellation.luck.ui.LuckDetail;
import com.lanrobex.constellation.luck.ui.LuckMenu;

import java.net.URLDecoder;
import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The forecast, love and luck jobs, end to end through the screens and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private StubServer stub;

	/**
	 * Each new server binds a new free port, and start() rewrites the proxy properties so the
	 * app's requests reach this instance.
	 */
	@Before
	public void startStub() throws Exception {
		stub = new StubServer();
		stub.start();
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	@Test
	public void forecastForASign() throws Exception {
		Activity detail = open(ForecastDetail.class);
		click(detail, R.id.forecast_detail_tianxie);
		Activity result = next(detail);
		assertEquals(ForecastResult.class, result.getClass());
		// 天蝎 is index 7 in the stub's sign list and 7 % 4 = 3 picks the water element, so only the
		// text after this prefix changes with the date.
		assertTrue(text(result, R.id.result_text).startsWith("天蝎座（10月24日-11月22日，水象星座）"));
	}

	@Test
	public void forecastForASignAndABloodTypeThenBackToThePicks() throws Exception {
		Activity picker = open(ForecastBlood.class);
		// Minus on the left picker wraps from the first sign to the last, and two adds on the
		// right land on AB.
		click(picker, R.id.forecast_blood_leftpicker_minus, R.id.forecast_blood_rightpicker_add, R.id.forecast_blood_rightpicker_add);
		assertEquals("双鱼", text(picker, R.id.forecast_blood_leftpicker_text));
		assertEquals("AB型", text(picker, R.id.forecast_blood_rightpicker_text));
		click(picker, R.id.forecast_blood_query);
		Activity result = next(picker);
		// 双鱼 is index 11, and 11 % 4 = 3 selects both 水 and 温柔细腻 in the stub's reply, so the
		// prefix is fixed regardless of the date.
		assertTrue(text(result, R.id.result_text).startsWith("双鱼座AB型：水象的温柔细腻"));

		// Back must finish only the result screen, leaving the picker alive with its pick
		// unchanged.
		result.onBackPressed();
		assertTrue(result.isFinishing());
		assertFalse(picker.isFinishing());
		assertEquals("双鱼", text(picker, R.id.forecast_blood_leftpicker_text));
	}

	@Test
	public void loveMatchOfTwoSigns() throws Exception {
		Activity picker = open(LoveMatch.class);
		// Four adds from the first sign reach index 4 (狮子), and four minuses wrap to index 8 (射手).
		// Because 4 % 4 == 8 % 4, the stub treats them as the same element and scores them 90.
		click(picker, R.id.love_match_leftpicker_add, R.id.love_match_leftpicker_add, R.id.love_match_leftpicker_add,
				R.id.love_match_leftpicker_add, R.id.love_match_rightpicker_minus, R.id.love_match_rightpicker_minus,
				R.id.love_match_rightpicker_minus, R.id.love_match_rightpicker_minus, R.id.love_match_query);
		Activity result = next(picker);
		assertEquals(LoveMatchResutlt.class, result.getClass());
		assertEquals("狮子座与射手座配对指数90：同属火象，心意相通。", text(result, R.id.result_text));
	}

	@Test
	public void mutualReadingOfTwoSigns() throws Exception {
		Activity picker = open(LoveMutual.class);
		// One step each way gives 金牛 on the left and, wrapping, 双鱼 on the right; only the opening
		// of the reading is asserted.
		click(picker, R.id.love_mutual_leftpicker_add, R.id.love_mutual_rightpicker_minus, R.id.love_mutual_query);
		Activity result = next(picker);
		assertEquals(LoveMutualResutlt.class, result.getClass());
		assertTrue(text(result, R.id.result_text).startsWith("金牛座眼中的双鱼座温柔细腻；双鱼座眼中的金牛座踏实可靠。"));
	}

	@Test
	public void matchOfTwoAnimals() throws Exception {
		Activity picker = open(LoveShengXiao.class);
		// Six adds move the right picker from 鼠 to 马, six places apart, which the stub's checks
		// classify as the clashing pair.
		for (int i = 0; i < 6; i++) {
			click(picker, R.id.love_shengxiao_rightpicker_add);
		}
		click(picker, R.id.love_shengxiao_query);
		Activity result = next(picker);
		assertEquals(LoveShengXiaoResutlt.class, result.getClass());
		assertEquals("属鼠与属马：六冲，相处多摩擦，需要包容。", text(result, R.id.result_text));
	}

	@Test
	public void luckOfASignForEachPeriod() throws Exception {
		Activity menu = open(LuckMenu.class);
		click(menu, R.id.luck_leo);
		// Picking a sign finishes the luck menu, unlike the result screens, which stay on top of
		// their picker.
		assertTrue(menu.isFinishing());
		Activity detail = next(menu);
		assertEquals(LuckDetail.class, detail.getClass());
		// The expected dates are rebuilt from the clock the same way the stub builds them: today
		// for the day, the Monday of this week, the 1st of the month, and the whole year.
		LocalDate today = LocalDate.now();
		String day = today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日";
		LocalDate monday = today.with(DayOfWeek.MONDAY);
		assertTrue(shown(detail).contains("狮子座今日运势</h4>\n<p>有效日期：" + day + "</p>"));

		// Each period button reloads the WebView, so shown() always reads the newest page; the
		// last click returns to the day reading.
		click(detail, R.id.luck_week);
		assertTrue(shown(detail).contains("狮子座本周运势</h4>\n<p>有效日期：" + monday.getYear() + "年" + monday.getMonthValue()
				+ "月" + monday.getDayOfMonth() + "日至"));
		click(detail, R.id.luck_month);
		assertTrue(shown(detail).contains("狮子座本月运势</h4>\n<p>有效日期：" + today.getYear() + "年" + today.getMonthValue() + "月1日至"));
		click(detail, R.id.luck_year);
		assertTrue(shown(detail).contains("狮子座本年运势</h4>\n<p>有效日期：" + today.getYear() + "年1月1日至" + today.getYear() + "年12月31日"));
		click(detail, R.id.luck_love_year);
		assertTrue(shown(detail).contains("狮子座年度爱情运势"));
		click(detail, R.id.luck_day);
		assertTrue(shown(detail).contains("狮子座今日运势"));
	}

	@Test
	public void aServiceThatFailsLeavesTheResultEmpty() throws Exception {
		// With the server stopped, the proxy port refuses connections and the read fails; the
		// empty text matches what ConstellationHandler reports when nothing was parsed.
		stub.stop();
		// A bloodType of -2 takes ForecastResult's single-sign branch.
		Intent intent = new Intent().putExtra("forecastConste", 1).putExtra("bloodType", -2);
		Activity result = Robolectric.buildActivity(ForecastResult.class, intent).setup().get();
		assertEquals("", text(result, R.id.result_text));

		Intent luck = new Intent().putExtra("luckConstellation", 4);
		Activity detail = Robolectric.buildActivity(LuckDetail.class, luck).setup().get();
		// shown() sees only the last page loaded, the love-year one, which must still contain an
		// empty white font element.
		click(detail, R.id.luck_week, R.id.luck_month, R.id.luck_year, R.id.luck_love_year);
		assertTrue(shown(detail).contains("<font color=#FFFFFF></font>"));
	}

	/** The page LuckDetail gave its WebView, decoded. */
	private static String shown(Activity detail) throws Exception {
		WebView view = (WebView) detail.findViewById(R.id.luck_detail_text);
		// Robolectric records the data last handed to the WebView; it is URL-decoded as UTF-8 so
		// the Chinese text can be matched.
		return URLDecoder.decode(shadowOf(view).getLastLoadData().data, "utf-8");
	}
}
