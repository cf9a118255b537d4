/*
 * Reaches PersonalCenterActivity through the result screen's remind button. It checks that the
 * protocol, app wall and download entries each open BrowserActivity with the entry's text as the
 * title and its URL. It then builds the browser from the first intent and walks the view tree that
 * H5Activity builds in code. That tree is a vertical page with the header first, then a frame
 * holding the web view with the loading view above it.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.calcresult.CalculateResultActivityTest;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.carcare.config.UrlConstants;
import com.elrara.apps.upkeep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    @Test
    public void entriesOpenTheirPagesInTheBrowser() {
        CalculateResultActivity result = CalculateResultActivityTest.openResult();
        result.findViewById(R.id.calc_result_open_remind_btn).performClick();
        // The intent that the remind click queued starts the center, so the center gets whatever
        // extras the result screen put in.
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        int[] entries = {R.id.personal_center_protocol, R.id.personal_center_appwall, R.id.personal_center_download};
        // Only the app wall path is joined to BaseUrl.ROOT; the protocol and download URLs are
        // used as they are.
        String[] urls = {UrlConstants.PROTOCOL_URL, BaseUrl.ROOT + UrlConstants.APPWALL_URL, UrlConstants.DOWNLOAD_URL};
        Intent[] opened = new Intent[3];
        for (int i = 0; i < entries.length; i++) {
            TextView entry = (TextView) center.findViewById(entries[i]);
            entry.performClick();
            opened[i] = shadowOf(center).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), opened[i].getComponent().getClassName());
            assertEquals(entry.getText().toString(), opened[i].getStringExtra("title"));
            assertEquals(urls[i], opened[i].getStringExtra("url"));
        }

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened[0]).setup().get();
        // The page is the only child of the content frame. The header's children are back, title,
        // share slot and a fourth view, the one-pixel divider, which comes beyond the three views
        // H5Activity adds.
        ViewGroup root = (ViewGroup) browser.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) root.getChildAt(0);
        ViewGroup header = (ViewGroup) page.getChildAt(0);
        assertEquals(browser.getColor(R.color.title_bg), ((ColorDrawable) header.getBackground()).getColor());
        TextView title = (TextView) header.getChildAt(1);
        // The title is the protocol entry's text, carried in the title extra.
        assertEquals("用户协议", title.getText().toString());
        assertEquals(browser.getColor(R.color.white), title.getCurrentTextColor());
        View divider = header.getChildAt(3);
        assertEquals(1, divider.getLayoutParams().height);
        ViewGroup content = (ViewGroup) page.getChildAt(1);
        WebView webView = (WebView) content.getChildAt(0);
        View loading = content.getChildAt(1);
        assertEquals(UrlConstants.PROTOCOL_URL, shadowOf(webView).getLastLoadedUrl());
        // The web view does not really load here, so the page-finished callback is called by hand;
        // it hides the loading view with GONE.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, UrlConstants.PROTOCOL_URL);
        assertEquals(View.GONE, loading.getVisibility());
        // The share slot reloads the page rather than sharing, and the back button finishes the
        // browser.
        header.getChildAt(2).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        header.getChildAt(0).performClick();
        assertTrue(browser.isFinishing());

        center.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(center.isFinishing());
    }
}
