/*
 * Web page activity whose address is read from the "MYURL" string extra of its launching intent.
 */
package com.jy.hotwheel.aanew.mywebview;

import android.content.Intent;

import com.jy.hotwheel.webview.activity.WebViewSimpleActivity;

/**
 * 简单网页页，地址在 intent 的 "MYURL" 中。
 */
public class XmSimpleWebViewActivity extends WebViewSimpleActivity {

    public static final String EXTRA_MY_URL = "MYURL";

    @Override
    protected String getUrl(Intent intent) {
        // getStringExtra returns null when the extra is absent.
        return intent.getStringExtra(EXTRA_MY_URL);
    }
}
