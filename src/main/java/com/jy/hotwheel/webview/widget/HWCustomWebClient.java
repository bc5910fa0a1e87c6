/*
 * Routes navigation and page events for a bridge-enabled WebView. The constructor attaches a
 * NavigationBridge under the JavaScript name "czb" and keeps the caller's callback only weakly.
 * The page lifecycle overrides forward to that callback only while it is still reachable. Both
 * shouldOverrideUrlLoading overloads follow one decision path. An http(s) URL outside a fixed set
 * of map, payment and partner host fragments goes straight to the base class. Any other URL is
 * offered first to the base class, then reloaded with a one-shot header the bridge may hold, and
 * finally handed to the callback.
 */
package com.jy.hotwheel.webview.widget;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.webview.helper.NavigationBridge;
import app.base.core.jsbridge.BridgeWebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class HWCustomWebClient extends BridgeWebViewClient {

    /**
     * Shared with page scripts through addJavascriptInterface. It carries a header name/value pair
     * that shouldOverrideUrlLoading uses once and then resets to null.
     */
    private NavigationBridge jsBridge;
    /**
     * Held weakly so this client does not keep the callback reachable. Every forwarder reads it
     * and does nothing once it has been collected.
     */
    private WeakReference<WebClientCallback> callbackRef;

    /**
     * Receiver for the events this client forwards. Its shouldOverrideUrlLoading is consulted
     * last, after the base class and the bridge header have declined the URL.
     */
    public interface WebClientCallback {
        void onLoadResource(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * The same callback goes to the bridge directly and is stored here weakly. Registering the
     * bridge with addJavascriptInterface makes it callable from page JavaScript as "czb".
     */
    public HWCustomWebClient(WebClientCallback callback, WebView webView, Class tClass) {
        super(webView, tClass);
        jsBridge = new NavigationBridge(callback);
        webView.addJavascriptInterface(jsBridge, "czb");

        callbackRef = new WeakReference<WebClientCallback>(callback);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // A collected callback makes this a no-op; the same guard repeats in each forwarder below.
        WebClientCallback cb = callbackRef.get();
        if (cb != null) {
            cb.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebClientCallback cb = callbackRef.get();
        if (cb != null) {
            cb.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebClientCallback cb = callbackRef.get();
        if (cb != null) {
            cb.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebClientCallback cb = callbackRef.get();
        if (cb != null) {
            cb.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http") || url.startsWith("https")) {
            boolean isHW = url.contains("m.amap.com") || url.contains("ditu.amap.com") || url.contains("wap.amap.com") || url.contains("wx.tenpay.com/cgi-bin");
            boolean isJY = url.contains("xinmaivip") || url.contains("jianlc.com");
            if (!isHW && !isJY) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        // Non-http URLs and listed hosts reach here. The base class gets the first chance to claim
        // the URL, and a true result ends handling.
        boolean intercept = super.shouldOverrideUrlLoading(view, url);
        if (intercept) {
            Log.i("custom1", "--->handleInterept: " + url);
            return true;
        }

        // A pending header turns this navigation into a manual loadUrl that carries it. Returning
        // true stops the WebView's own load so the page is not fetched twice. Clearing the pair
        // makes the header apply to this one navigation only.
        if (jsBridge != null && jsBridge.getHeaderName() != null) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put(jsBridge.getHeaderName(), jsBridge.getHeaderValue());
            view.loadUrl(url, headerMap);
            jsBridge.setHeaderName(null);
            jsBridge.setHeaderValue(null);
            return true;
        }

        // With no header pending, the callback decides. If it has been collected, false lets the
        // WebView load the URL itself.
        WebClientCallback cb = callbackRef.get();
        if (cb != null) {
            return cb.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

    /**
     * Request-based overload used from API 21. It mirrors the string overload, but the host-list
     * bypass passes the request object to the base class, while the later steps use the URL
     * string.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if (url.startsWith("http") || url.startsWith("https")) {
            boolean isHW = url.contains("m.amap.com") || url.contains("ditu.amap.com") || url.contains("wap.amap.com") || url.contains("wx.tenpay.com/cgi-bin");
            boolean isJY = url.contains("xinmaivip") || url.contains("jianlc.com");
            if (!isHW && !isJY) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        boolean intercept = super.shouldOverrideUrlLoading(view, url);

        if (intercept) {
            Log.i("custom2", "--->handleInterept: " + url);
            return true;
        }

        if (jsBridge != null && jsBridge.getHeaderName() != null) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put(jsBridge.getHeaderName(), jsBridge.getHeaderValue());
            view.loadUrl(url, headerMap);
            jsBridge.setHeaderName(null);
            jsBridge.setHeaderValue(null);
            return true;
        }

        WebClientCallback cb = callbackRef.get();
        if (cb != null) {
            return cb.shouldOverrideUrlLoading(view, url);
        }

        // Unlike the string overload, a collected callback here falls back to the base class's
        // string handler instead of returning false.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
