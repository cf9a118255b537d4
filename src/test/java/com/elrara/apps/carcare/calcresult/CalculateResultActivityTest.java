/*
 * Drives CalculateResultActivity under Robolectric from a car passed in its start intent. It
 * checks the shown oil wear and replace verdicts, the share panel's title and link, back handling
 * while the panel is up, and the screens its rows and buttons start. monthsAgo and openResult are
 * public so that the other tests in the package and PersonalCenterActivityTest can reuse them.
 * Started activities are read back in order from the shadow's queue.
 */
package com.elrara.apps.carcare.calcresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elrara.apps.carcare.MainActivity;
import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.carcare.personal.personalcenter.PersonalCenterActivity;
import com.elrara.apps.carcare.util.DateUtil;
import com.elrara.apps.upkeep.R;

import java.net.URLDecoder;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculateResultActivityTest {

    /**
     * Counts back from the current clock, so every age is relative to when the test runs.
     * Calendar.add keeps the day of month where it can and clamps it to the last day of a shorter
     * month.
     */
    public static long monthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTimeInMillis();
    }

    /**
     * A 1.6 L 大众 with 30000 km, bought 40 months ago, its tyres cared for 2 months ago.
     */
    public static CalculateResultActivity openResult() {
        // The fifth argument is the date that the shared JSON reports as year and month.
        CarCareStateEntity car = new CarCareStateEntity("大众", 1.6f, 30000, monthsAgo(40),
                DateUtil.parseDate("2015-06-01"));
        car.getCarCareItemEntities().add(new CarCareItemEntity(1001, monthsAgo(2)));
        // The car travels in the intent_key_entity extra. setup() runs create, start and resume,
        // so the views are filled before any check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateResultActivity.class)
                .putExtra("intent_key_entity", car);
        return Robolectric.buildActivity(CalculateResultActivity.class, intent).setup().get();
    }

    private static String text(CalculateResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarsResultAndSharesIt() throws Exception {
        CalculateResultActivity activity = openResult();
        // The oil wear is the 6.9 that OilWearCalculatorTest gets for this brand at 1.6, shown
        // with two decimals.
        assertEquals("6.90升/百公里", text(activity, R.id.calc_result_oil_wear_txt));
        assertEquals("需要更换", text(activity, R.id.calc_result_air_conditioner_filter_txt));
        assertEquals("暂不需要更换", text(activity, R.id.calc_result_tyre_txt));
        assertEquals("需要更换", text(activity, R.id.calc_result_oil_filter_txt));
        assertEquals("暂不需要更换", text(activity, R.id.calc_result_air_filter_txt));
        assertEquals("需要更换", text(activity, R.id.calc_result_brake_oil_txt));
        // Two rows read as not needed (tyre and air filter) and three read as needed. These are
        // the 2 and 3 tallies that CalcResultHelperTest shows give the bad tip.
        assertEquals(activity.getString(R.string.result_tip_bad), text(activity, R.id.calc_result_tip));

        activity.findViewById(R.id.calc_result_share_btn).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertEquals(activity.getString(R.string.result_share_title_bad), shadowOf(panel).getTitle());
        // The panel is an AlertDialog whose message joins the content, the image URL and the link
        // with newlines, so the link is the third line.
        String[] lines = shadowOf(panel).getMessage().toString().split("\n");
        assertEquals(activity.getString(R.string.result_share_content), lines[0]);
        String prefix = BaseUrl.ROOT + "/unkeep_sharePage.html?param=";
        assertTrue(lines[2].startsWith(prefix));
        // The param after the prefix is URL-encoded JSON. It repeats the date, the car name, the
        // oil wear and the five verdicts; its keys are used as they stand.
        JSONObject shared = new JSONObject(URLDecoder.decode(lines[2].substring(prefix.length()), "UTF-8"));
        assertEquals("2015年6月", shared.getString("date"));
        assertEquals("大众", shared.getString("carname"));
        assertEquals("6.90升/百公里", shared.getString("oilwear"));
        assertEquals("暂不需要更换", shared.getString("tyer"));
        assertEquals("需要更换", shared.getString("machine"));
        assertEquals("暂不需要更换", shared.getString("air"));
        assertEquals("需要更换", shared.getString("stoped"));
        assertEquals("需要更换", shared.getString("airclear"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A back key pressed while the panel shows is consumed. onKeyDown returns true and only
        // dismisses the panel, so the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(panel.isShowing());
        assertFalse(activity.isFinishing());
        // With the panel gone, back takes the framework path, which finishes only on the key up
        // that follows a tracked key down. That is why both events are dispatched.
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsAndButtonsOpenTheirScreens() {
        CalculateResultActivity activity = openResult();
        int[] rows = {R.id.calc_result_oil_wear_layout, R.id.calc_result_tyre_layout,
                R.id.calc_result_oil_filter_layout, R.id.calc_result_air_filter_layout,
                R.id.calc_result_brake_oil_layout, R.id.calc_result_air_conditioner_filter_layout};
        String[] pages = {"/oil_consumption.html", "/automobile_tire.html", "/oil_filter.html",
                "/air_filter.html", "/brake_oil.html", "/air_conditioning_filter.html"};
        // Each row opens HelpActivity on its own page under BaseUrl.ROOT. getNextStartedActivity
        // removes intents from the queue in order, so each click's intent is read before the next
        // click.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent help = shadowOf(activity).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
            assertEquals(BaseUrl.ROOT + pages[i], help.getStringExtra("url"));
        }
        activity.findViewById(R.id.calc_result_open_remind_btn).performClick();
        assertEquals(PersonalCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.calc_result_recalc_btn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
