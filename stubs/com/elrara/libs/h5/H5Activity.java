/*
 * Stand-in for the maker's H5 library web screen, which no registry serves. It shows the page of
 * the extras "title" and "url" under a header built in code, and lets subclasses style it through
 * the setup hooks, called once its views exist. Back finishes; the share slot reloads the page.
 */
package com.elrara.libs.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.common.BaseActivity;

public class H5Activity extends BaseActivity {
    protected WebView webView;
    protected H5LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;

        RelativeLayout header = new RelativeLayout(this);
        ImageButton backButton = new ImageButton(this);
        backButton.setOnClickListener(new BackClickListener(this));
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(headerHeight, match);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        header.addView(backButton, backParams);
        TextView titleTxt = new TextView(this);
        titleTxt.setText(getIntent().getStringExtra("title"));
        titleTxt.setTextSize(18);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(titleTxt, titleParams);
        ImageButton shareButton = new ImageButton(this);
        RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(headerHeight, match);
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        header.addView(shareButton, shareParams);

        FrameLayout content = new FrameLayout(this);
        webView = new WebView(this);
        content.addView(webView, new FrameLayout.LayoutParams(match, match));
        loadingView = new H5LoadingView(this);
        content.addView(loadingView, new FrameLayout.LayoutParams(match, match));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header, new LinearLayout.LayoutParams(match, headerHeight));
        root.addView(content, new LinearLayout.LayoutParams(match, 0, 1));
        setContentView(root);

        setupTitle(titleTxt);
        setupBackButton(backButton);
        setupShareButton(shareButton);
        setupHeader(header);
        setupLoading(loadingView);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    protected void setupTitle(TextView titleTxt) {
    }

    protected void setupBackButton(ImageButton backButton) {
    }

    protected void setupShareButton(ImageButton shareButton) {
    }

    protected void setupHeader(RelativeLayout headLayout) {
    }

    protected void setupLoading(H5LoadingView h5LoadingLayout) {
    }
}
