/*
 * Shows a payment page in a WebView from an HTML string passed in the launching Intent under
 * DATA_KEY, and closes itself once navigation reaches a URL containing CALLBACK_PAGE_NAME.
 * onCreate wires a chrome client that copies page titles into the title bar, and a view client
 * that watches page starts and finishes, cancels loads that hit SSL errors and routes links. The
 * static payCallbackReached flag is reset in onCreate and set when the callback page is seen;
 * being static, it keeps its value after this activity finishes. onDestroy tears the WebView down.
 */
package com.jy.hotwheel.webview.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.widget.title.HWTitleBar;
import com.jy.okhttp.Utils.LogUtil;

import app.util.FormatUtils;

public class WebViewBaoFuActivity extends HWBaseLifeCycleActivity {

    public WebView webView;
    /**
     * Intent extra key under which the caller passes the page's HTML markup itself, not a URL,
     * since onCreate feeds it to loadData as text/html.
     */
    public static String DATA_KEY = "DATA";
    private static final String CALLBACK_PAGE_NAME = "baofu-pay-callback-to-xinmai.html";
    private boolean loaded = false;

    /**
     * Set true by onPageStarted or onPageFinished when a URL contains CALLBACK_PAGE_NAME; reset to
     * false in each onCreate, so every launch starts with it unset.
     */
    public static boolean payCallbackReached = false;

    /**
     * Static and not reset in onCreate, so a value set once applies to every later instance of
     * this screen.
     */
    public static boolean openExternally = false;

    /**
     * Static accessors used from the anonymous clients created in onCreate to reach this
     * activity's title bar and to finish it.
     */
    public static HWTitleBar getTitleBar(WebViewBaoFuActivity act) {
        return act.titleBar;
    }
    public static void finishFromCallback(WebViewBaoFuActivity act) {
        act.closeSelf();
    }

    private void closeSelf() {
        finish();
    }


    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar.setLeftImageResource(R.mipmap.login_close);
    }


    @JavascriptInterface
    public void bfCloseH5() {
        LogUtil.d("paydebug", "bfCloseH5---");
    }


    /**
     * Finishes first, then still returns whatever the base class's back handling returns.
     */
    @Override
    public boolean handleBack() {
        closeSelf();
        return super.handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_webview_baofu);
        webView = (WebView) findViewById(R.id.baofu_webview);
        webView.getSettings().setJavaScriptEnabled(true);//支持JavaScript
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置utf-8的编码，不设置的话字符有可能乱码,在打开网页的情况下

        webView.getSettings().setDomStorageEnabled(true);
        payCallbackReached = false;

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!FormatUtils.isEmptyOrNull(title)) {
                    WebViewBaoFuActivity.getTitleBar(WebViewBaoFuActivity.this).setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d("paydebug", "onPageFinished:\n" + url);
                // A start event only sets the flag; finishing happens here, once the callback page
                // has fully loaded. contains matches any substring, so a URL with extra path
                // segments or a query string after the page name still counts.
                if (url.contains(CALLBACK_PAGE_NAME)) {
                    payCallbackReached = true;
                    finishFromCallback(WebViewBaoFuActivity.this);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d("paydebug", "onPageStarted:\n" + url);
                if (url.contains(CALLBACK_PAGE_NAME)) {
                    payCallbackReached = true;
                }
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load of a page whose certificate fails checks, so that page
                // is never shown.
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
            }
            /**
             * 覆写浏览器的行为
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl() == null&& FormatUtils.isEmptyOrNull(request.getUrl()+"")){
                    return false;
                }
                String url = request.getUrl().toString();
                // When set, every link goes out through ACTION_VIEW regardless of scheme,
                // including http and https.
                if (openExternally) {
                    try {
                        //交给外部应用打开
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                // If no app can handle the Intent, startActivity throws and returning false lets
                // the WebView load the URL itself; the branch above handles its failure the same
                // way.
                try {
                    // Any non-HTTP scheme, for example tel: or a custom app scheme, is sent as an
                    // ACTION_VIEW Intent to whichever app registered it.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        //处理跳转自定义的scheme协议
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        // With back history the URL is loaded explicitly in this view and
                        // consumed; on the first page the default WebViewClient behavior applies,
                        // which lets the WebView load it.
                        if (view.canGoBack()) {
                            view.loadUrl(url);//表示在原webview上加载
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    }
                } catch (Exception ex) {
                    return false;
                }

            }
        });
        String data = getIntent().getStringExtra(DATA_KEY);
        LogUtil.d("paydebug", "data==" + data);
        // A null or empty extra loads nothing, leaving the WebView blank.
        if (!FormatUtils.isEmptyOrNull(data)) {
            webView.loadData(data, "text/html; charset=UTF-8", null);
        }
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading about:blank before destroy replaces the current page; the field is then
            // nulled so later calls cannot reach the destroyed view.
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Only requests a collection; the runtime may ignore it.
        System.gc();
        super.onDestroy();
    }
}
