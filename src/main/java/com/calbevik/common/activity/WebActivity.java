/*
 * Builds its screen in code, a bar with a back text and a title over a WebView, and loads one
 * page. BaseActivity calls setLayout, setView, setClick and setData in that order, so the views
 * must exist before setClick and setData use them. setData picks the address and passes it through
 * CApplication.serverUrl before loading.
 */
package com.calbevik.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;

/**
 * Shows a page under a title bar with a back control: the page of extra "url", or, for extra
 * "linkFlag" (UserAgreement, PrivacyPolicy, SDKAgreement), that agreement page of the app's server.
 */
public class WebActivity extends BaseActivity {
    public static final String AGREEMENT_URL = "http://center.example/center-api/agreement/page";
    private TextView tvBack;
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected int setLayout() {
        // Returning 0 makes BaseActivity skip setContentView, because setView sets the content
        // itself.
        return 0;
    }

    @Override
    protected void setView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        tvBack = new TextView(this);
        tvBack.setText("返回");
        tvBack.setPadding(30, 30, 30, 30);
        tvTitle = new TextView(this);
        tvTitle.setPadding(30, 30, 30, 30);
        bar.addView(tvBack);
        bar.addView(tvTitle);
        webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        root.addView(bar);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void setClick() {
        tvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void setData() {
        // getExtras() is null when the intent has no extras, and the empty Bundle lets each lookup
        // below fall back to its default.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        tvTitle.setText(extras.getString("title", ""));
        String url = extras.getString("url");
        String linkFlag = extras.getString("linkFlag");
        // linkFlag wins over url, so when both are given the agreement address replaces url.
        // Missing strings become empty query values, and a missing agreementTimeoutMode becomes
        // "0".
        if (linkFlag != null) {
            url = Uri.parse(AGREEMENT_URL).buildUpon()
                    .appendQueryParameter("linkFlag", linkFlag)
                    .appendQueryParameter("channel", extras.getString("channel", ""))
                    .appendQueryParameter("weishiAppId", extras.getString("weishiAppId", ""))
                    .appendQueryParameter("oaid", extras.getString("oaid", ""))
                    .appendQueryParameter("agreementTimeoutMode", String.valueOf(extras.getInt("agreementTimeoutMode")))
                    .build().toString();
        }
        // With neither extra nothing loads.
        if (url != null) {
            webView.loadUrl(CApplication.serverUrl(url));
        }
    }
}
