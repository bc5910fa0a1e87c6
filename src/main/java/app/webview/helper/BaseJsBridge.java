/*
 * Base object exposed to page JavaScript through @JavascriptInterface setters that record one
 * header name and value, which Java code reads back through the getters.
 */
package app.webview.helper;

import android.webkit.JavascriptInterface;

import com.jy.hotwheel.webview.widget.HWCustomWebClient;

/**
 * 注入网页的 JS 对象的基类。网页可通过 setHeaderName / setHeaderValue 设置一个请求头，
 * 页面下一次跳转时由 HWCustomWebClient 带上该请求头加载，随后清空。
 */
public class BaseJsBridge {

    /**
     * Passed in at construction and kept for subclasses.
     */
    protected final HWCustomWebClient.WebClientCallback callback;
    /**
     * Volatile because the bridge setters run on the WebView's JavaScript thread while readers may
     * be on another thread; volatile makes the latest write visible.
     */
    private volatile String headerName;
    private volatile String headerValue;

    public BaseJsBridge(HWCustomWebClient.WebClientCallback callback) {
        this.callback = callback;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    @JavascriptInterface
    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    @JavascriptInterface
    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }
}
