/*
 * Renders each travel-detail item in its row's WebView, either from inline HTML wrapped in a style
 * block or by loading DETAIL_URL. convert configures the view on every bind, starts the load and
 * tags the view with the item. AdapterWebViewClient reads that tag on page events to fit images
 * for inline HTML, or, on pages with DETAIL_URL's scheme, host and port, to put the item into
 * sessionStorage as JSON.
 */
package com.jy.hotwheel.buy.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.model.YYTravelDeailsVo;
import com.jy.hotwheel.buy.view.CustomWebView;

import java.util.List;

public class YYTravelWebViewAdapter extends BaseQuickAdapter<YYTravelDeailsVo, BaseViewHolder> {

    private static final String DETAIL_URL = "https://m.travel-mall.example/app/health/travel/detail";

    /**
     * Matches scheme, host and port against DETAIL_URL and ignores path and query; a null url or a
     * different host gives false.
     */
    private static boolean isDetailOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri detail = Uri.parse(DETAIL_URL);
        return detail.getScheme().equalsIgnoreCase(target.getScheme())
                && detail.getHost().equalsIgnoreCase(target.getHost())
                && detail.getPort() == target.getPort();
    }

    public YYTravelWebViewAdapter(int layoutResId, @Nullable List<YYTravelDeailsVo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYTravelDeailsVo item) {
        CustomWebView webViewH5 = helper.getView(R.id.webViewH5);
        // Row views are reused, so scroll position, settings and client are reset on every bind
        // before the new item loads.
        webViewH5.scrollTo(0,0);
        webViewH5.setVisibility(View.VISIBLE);
        webViewH5.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webViewH5.setHorizontalScrollBarEnabled(true);
        WebSettings settings = webViewH5.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        webViewH5.setWebViewClient(new AdapterWebViewClient());
        if (item.getType() == 1) {
            // Inline HTML is wrapped in a body with a style block that sets a grey background and
            // margins of 12px top, 16px at the sides and 50px at the bottom.
            String cssStyle =  "<style> body { background-color: #F8F8F8; margin: 12px 16px 50px 16px; } </style>";
            webViewH5.loadDataWithBaseURL(null, cssStyle + "<body>" + item.getContent() + "</body>", "text/html", "utf-8", null);
        } else {
            // Content is blanked so the JSON handed to the page carries no HTML.
            item.setContent("");
            webViewH5.loadUrl(DETAIL_URL);
        }
        // The client callbacks read this tag to decide how to treat each page.
        webViewH5.setTag(item);
    }

    public class AdapterWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A missing tag, or one of another type, gives null, which is treated like inline
            // HTML.
            YYTravelDeailsVo model = view.getTag() != null && view.getTag() instanceof YYTravelDeailsVo ? (YYTravelDeailsVo) view.getTag() : null;
            if (model == null || model.getType() == 1) {
                fitImages(view);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            /**
             * h5取数据：
             *     sessionStorage.getItem('detailData')
             */
            YYTravelDeailsVo model = null;
            if (view.getTag() != null && view.getTag() instanceof YYTravelDeailsVo) {
                model = (YYTravelDeailsVo) view.getTag();
            }
            if (model == null) {
                return;
            }
            if (model.getType() == 1) {
                fitImages(view);
            } else if (isDetailOrigin(url)) {
                Gson gson = new Gson();
                // The item's JSON is inlined as a literal, and JSON.stringify turns it back into a
                // string for sessionStorage.
                view.evaluateJavascript("window.sessionStorage.setItem('detailData',JSON.stringify(" + gson.toJson(model) + "))", null);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation stays inside this row's WebView; returning true tells the WebView
            // the app has handled it.
            view.loadUrl(url);
            return true;
        }
    }

    private void fitImages(WebView webView){
        // Caps every img at the page width with auto height so images keep their proportions.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

}
