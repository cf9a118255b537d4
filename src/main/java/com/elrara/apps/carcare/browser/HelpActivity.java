/*
 * Shows a help article in a web view, with a share action and a banner below it. start packs the
 * share title, share image URL and page URL into the intent, and onCreate reads them back in
 * readIntentExtras before initViews. The order matters because initWebView loads url and share
 * builds its link from it. The title bar is assembled by hand from views in this activity's
 * layout, and clicks on the share button reach share() through ShareClickListener. The back key
 * first closes an open share panel before normal back handling runs.
 */
package com.elrara.apps.carcare.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.h5.H5LoadingView;
import com.elrara.libs.share.ShareController;
import com.elrara.libs.share.util.ShareUtil;
import com.vanchu.libs.common.util.SizeUtil;

public class HelpActivity extends BaseActivity {

    private String shareTitle;
    private String shareImageUrl;
    /**
     * The initial "" is always replaced in readIntentExtras by the intent extra, which is null if
     * the launcher did not supply one.
     */
    private String url = "";

    /**
     * Stays null until the first share, which is why onKeyDown checks for null before asking
     * whether the panel is showing.
     */
    private ShareController shareHelper;

    DefaultWebView webView;
    H5LoadingView loadingView;
    private ImageButton shareButton;

    public static void start(Activity activity, String title, String shareImgUrl, String url) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra(HelpActivity.INTENT_SHARE_TITLE, title);
        intent.putExtra(HelpActivity.INTENT_SHARE_IMG_URL, shareImgUrl);
        intent.putExtra(HelpActivity.INTENT_URL, url);
        activity.startActivity(intent);
    }

    /**
     * INTENT_URL is "url", the same key BrowserActivity.start uses for its page address.
     */
    protected static final String INTENT_SHARE_TITLE = "intent_share_title";
    protected static final String INTENT_SHARE_IMG_URL = "intent_share_img_url";

    protected static final String INTENT_URL = "url";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_activity);
        // Must run before initViews, because initWebView loads url and would otherwise get the
        // empty default.
        readIntentExtras();
        initViews();
    }

    private void setupTitle(TextView titleTxt) {
        titleTxt.setTextColor(getResources().getColor(R.color.white));
        titleTxt.setText("保养小常识");
    }

    private void setupBackButton(ImageButton backButton) {
        backButton.setImageResource(R.drawable.icon_titlebar_back);
        backButton.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
        // 11 dp is converted to pixels for the current screen density, so the padding looks the
        // same size on every display.
        int padding = SizeUtil.dipToPx(this, 11.0F);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    private void setupShareButton(ImageButton shareButton) {
        shareButton.setImageResource(R.drawable.icon_help_share);
        shareButton.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
        int padding = SizeUtil.dipToPx(this, 11.0F);
        shareButton.setPadding(padding, padding, padding, padding);
        // initViews sets a ShareClickListener again right after this call.
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    private void setupHeader(RelativeLayout headLayout) {
        headLayout.setBackgroundColor(getResources().getColor(R.color.primary));
    }

    private void setupLoading(H5LoadingView h5LoadingLayout) {
        h5LoadingLayout.setLoadingDrawable(R.drawable.icon_query_loading);
        h5LoadingLayout.setLoadingStr("正在加载中");
    }

    private void initViews() {
        setupHeader((RelativeLayout) findViewById(R.id.help_h5_index_head));
        setupBackButton((ImageButton) findViewById(R.id.help_h5_title_btn_back));
        // the share button sits in the layout's refresh button slot
        shareButton = (ImageButton) findViewById(R.id.help_h5_title_btn_refresh);
        setupShareButton(shareButton);
        // setOnClickListener replaces the ShareClickListener set in setupShareButton; clicks go
        // to share().
        shareButton.setOnClickListener(new ShareClickListener(this));
        setupTitle((TextView) findViewById(R.id.help_h5_title_txt));

        loadingView = (H5LoadingView) findViewById(R.id.help_h5_layout_tips);
        setupLoading(loadingView);

        initWebView();

        initBanner();
    }

    private void initWebView() {
        webView = (DefaultWebView) findViewById(R.id.help_web_view);
        webView.setLoadingCallback(new WebLoadingCallback(this));
        webView.loadUrl(url);
    }

    private void initBanner() {
        DspBannerView bannerView = (DspBannerView) findViewById(R.id.help_h5_banner_ad);
        // Receives this activity as its callback target, so the loading view and web view fields
        // set in initViews are already in place when loading starts.
        bannerView.render(10);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.shareTitle = intent.getStringExtra(INTENT_SHARE_TITLE);
        this.shareImageUrl = intent.getStringExtra(INTENT_SHARE_IMG_URL);
        this.url = intent.getStringExtra(INTENT_URL);
    }

    /**
     * Package-private and final so that ShareClickListener in the same package can call it. For
     * example, a url ending in "/air_filter.html" is shared as ".../air_filter.html?id=sharePage".
     */
    final void share() {
        // A single controller is created on the first share and then reused. Later shares only
        // reset its content.
        if (shareHelper == null) {
            shareHelper = new ShareController(this, "");
        }
        String shareUrl = url + "?id=sharePage";
        String content = getResources().getString(R.string.help_share_content);
        // The content is set again on every call, so the panel always shows the title, image and
        // link of this activity.
        ShareUtil.setShareContent(shareHelper, shareTitle, content, shareImageUrl, shareUrl);
        shareHelper.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the share panel is open only closes the panel and consumes the key, so the
        // activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && shareHelper != null && shareHelper.isShowing()) {
            shareHelper.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
