/*
 * Opens the oil filter row's help page from a real result screen and follows it through loading,
 * the share panel and leaving. The WebViewClient events are fired by hand through the Robolectric
 * shadow, which reaches the client that the page's web view holds. webView and loadingView are
 * read directly as package-private fields.
 */
package com.elrara.apps.carcare.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.calcresult.CalculateResultActivityTest;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheRowsHelpPageAndSharesIt() {
        CalculateResultActivity result = CalculateResultActivityTest.openResult();
        result.findViewById(R.id.calc_result_oil_filter_layout).performClick();
        // The help screen is built from the intent that the row click started, so the test checks
        // the real hand-over from the result screen.
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        String url = BaseUrl.ROOT + "/oil_filter.html";
        assertEquals("保养小常识", ((TextView) activity.findViewById(R.id.help_h5_title_txt)).getText().toString());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, url, null);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        activity.findViewById(R.id.help_h5_title_btn_refresh).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertEquals(activity.getString(R.string.oil_filter_help_share_title), shadowOf(panel).getTitle());
        // The message is the share text, an image address and the page address with the sharePage
        // query, joined by newlines.
        assertEquals(activity.getString(R.string.help_share_content) + "\n"
                        + "http://images.carcare.example/s1/b74f05ca0c644d4f8bb6d23c554ab6e0.jpg\n"
                        + url + "?id=sharePage", shadowOf(panel).getMessage().toString());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back while the panel shows is consumed by hiding the panel.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(panel.isShowing());
        activity.findViewById(R.id.help_h5_title_btn_refresh).performClick();
        // A second tap shows the same dialog again rather than building a new one.
        assertSame(panel, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(panel.isShowing());

        // help_h5_title_btn_back finishes the activity.
        activity.findViewById(R.id.help_h5_title_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
