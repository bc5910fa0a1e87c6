/*
 * Activity hosting a WebView built in code. initWidgets creates and configures it inside
 * web_root_ll, and initData loads the address from getUrl. Page titles go to the title bar, back
 * first walks the page history, and onDestroy destroys the WebView. initData needs initWidgets to
 * have run first, since it uses webView without a null check.
 */
package com.jy.hotwheel.webview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.util.FormatUtils;

/**
 * 简单网页页：打开 intent 中 "myUrl" 的地址，标题取网页标题，返回键先网页后退，退到底再关闭页面。
 */
public class WebViewSimpleActivity extends HWBaseLifeCycleActivity {

    public static final String EXTRA_URL = "myUrl";

    public WebView webView;

    /**
     * 要打开的地址，子类可改用其他 extra
     */
    protected String getUrl(Intent intent) {
        // This returns null when the extra is absent, and initData then loads nothing.
        return intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_show_webview);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        RelativeLayout webRootLayout = findViewById(R.id.web_root_ll);
        webView = new WebView(this);
        webRootLayout.addView(webView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode lets pages laid out for a wider screen fit the view's
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 站内链接都在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the bar keeps its previous title.
                if (!FormatUtils.isEmptyOrNull(title)) {
                    titleBar.setTitle(title);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String url = getUrl(getIntent());
        if (!FormatUtils.isEmptyOrNull(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // This returns false after stepping back in the page history; once no history is left,
            // the base class decides.
            return false;
        }
        return super.handleBack();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Nulled after destroy so that handleBack's null check skips the destroyed view.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
