/*
 * A WebView that installs its own clients when it is built. Each of the three constructors calls
 * initClients, which sets a SimpleWebChromeClient and an inner WebViewClient. That client keeps
 * every navigation inside this view and shrinks page images after each load finishes. The chrome
 * client is kept in a field so setClientCallBack can attach a WebClientCallBack later. onDestroy
 * destroys the view, so it cannot be used afterwards.
 */
package com.jy.hotwheel.webview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HWWebView extends WebView {

    private SimpleWebChromeClient chromeClient;

    public HWWebView(Context context) {
        super(context);
        initClients();
    }

    /**
     * Loads a javascript: URL that sets max-width 100% and auto height on every img in the
     * document at that moment. Wide images then shrink to the view's width and keep their aspect
     * ratio. Images added after the call are not changed.
     */
    private void scaleImages(WebView view) {
        String javascript = "javascript:" +
                "(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) {" +
                "var img = objs[i]; " +
                " img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()";
        view.loadUrl(javascript);
    }

    /**
     * The private constructor means only HWWebView creates this client, in initClients.
     */
    public class ImageScalingWebViewClient extends WebViewClient {
        private ImageScalingWebViewClient() {
        }

        /**
         * Runs after the base handling, so the resize script is applied once per finished page
         * load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            scaleImages(view);
        }

        /**
         * Loading the URL here and returning true keeps every link, whatever its scheme, inside
         * this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }

    /**
     * setClientCallBack relies on chromeClient being set, which is why every constructor runs
     * this.
     */
    private void initClients() {
        // Chrome client
        chromeClient = new SimpleWebChromeClient();
        setWebChromeClient(chromeClient);
        HWWebView.this.setWebViewClient(new ImageScalingWebViewClient());
    }

    public HWWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClients();
    }

    public HWWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClients();
    }

    /**
     * Loads a blank page so the current page stops, then hides and empties the view before
     * destroying it.
     */
    public void onDestroy() {
        this.loadUrl("about:blank");
        this.setVisibility(GONE);
        this.removeAllViews();
        this.destroy();
    }

    /**
     * The chrome client holds the callback weakly, so the caller must keep its own reference for
     * events to arrive.
     */
    public void setClientCallBack(WebClientCallBack clientCallBack) {
        chromeClient.setCallBack(clientCallBack);
    }
}
