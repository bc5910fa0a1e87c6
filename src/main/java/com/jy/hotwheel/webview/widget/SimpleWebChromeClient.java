/*
 * Forwards WebChromeClient events (progress, title and file choosers) to a WebClientCallBack that
 * setCallBack installs. The callback is held only weakly, so nothing is forwarded before it is set
 * or after it is collected. Geolocation requests are answered here with a one-time denial.
 */
package com.jy.hotwheel.webview.widget;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

public class SimpleWebChromeClient extends WebChromeClient {

    /**
     * Null until setCallBack runs. Each handler checks both the reference and its referent before
     * forwarding.
     */
    private WeakReference<WebClientCallBack> callbackRef;

    public void setCallBack(WebClientCallBack clientCallBack) {
        callbackRef = new WeakReference<WebClientCallBack>(clientCallBack);
    }

    @Override
    public void onProgressChanged(final WebView view, int percent) {
        super.onProgressChanged(view, percent);
        if (view instanceof HWWebView) {
        }

        if (callbackRef != null) {
            WebClientCallBack cb = callbackRef.get();
            if (cb != null) {
                cb.onProgressChanged(view, percent);
            }
        }

        super.onProgressChanged(view, percent);

    }

    /**
     * set back webpage title
     *
     * @param view
     * @param title
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (callbackRef != null) {
            WebClientCallBack cb = callbackRef.get();
            if (cb != null) {
                cb.onReceivedTitle(view, title);
            }
        }

        super.onReceivedTitle(view, title);
    }

    /**
     * Returns true whether or not a callback is reachable, and ignores the callback's own result.
     * True tells the WebView the chooser is being handled, so filePathCallback is expected to be
     * invoked by the callback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (callbackRef != null) {
            WebClientCallBack cb = callbackRef.get();
            if (cb != null) {
                cb.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }

        return true;
    }

    @Keep
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                       String acceptType, String capture) {
        if (callbackRef != null) {
            WebClientCallBack cb = callbackRef.get();
            if (cb != null) {
                cb.openFileChooser(uploadMsg, acceptType, capture);
            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // app 没有定位权限，也不替用户允许：拒绝这一次，不记住
        callback.invoke(origin, false, false);
        // The request has already been answered through invoke before the base implementation
        // runs.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
