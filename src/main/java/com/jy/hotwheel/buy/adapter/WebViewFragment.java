/*
 * Shows one travel-detail item in a WebView, either as inline HTML or by loading DETAIL_URL.
 * onCreateView builds and configures the view. onStart reads the serialized item from the
 * arguments, starts the load and tags the view with the item. FragmentWebViewClient reads that tag
 * back on each page event. For inline HTML it fits the images to the page width; for the remote
 * page it hands the item to the page as JSON in sessionStorage, but only when the page's scheme,
 * host and port match DETAIL_URL.
 */
package com.jy.hotwheel.buy.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.model.YYTravelDeailsVo;
import com.jy.hotwheel.buy.view.CustomWebView;

public class WebViewFragment extends Fragment {

    public CustomWebView webViewH5;
    private YYTravelDeailsVo mData;
    /**
     * Argument key under which the caller must store a serializable YYTravelDeailsVo; onStart
     * casts whatever is stored there.
     */
    public static String DATA="DATA";
    private static final String DETAIL_URL = "https://m.travel-mall.example/app/health/travel/detail";

    /**
     * True when url has the same scheme, host and port as DETAIL_URL, with path and query ignored
     * and a missing port read as -1 on both sides. For example, an https URL on the same host with
     * any path passes, while the same host over http, or a null url, fails.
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

    private void imgReset(WebView wv) {
        // Runs a javascript: URL in the current page that caps every img at the page width and
        // keeps its aspect ratio through auto height.
        wv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y_activity_detail_travel_webview_item, container, false);
        webViewH5 = view.findViewById(R.id.webViewH5);
        webViewH5.setVisibility(View.VISIBLE);
        webViewH5.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webViewH5.setHorizontalScrollBarEnabled(true);
        WebSettings settings = webViewH5.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        webViewH5.setWebViewClient(new FragmentWebViewClient());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the page is reloaded each time the fragment is started
        // again; the arguments and the DATA entry must be present, or this line throws.
        mData = (YYTravelDeailsVo) getArguments().getSerializable(DATA);
        // Type 1 means the item carries its own HTML; with a null base URL, relative links in it
        // resolve against about:blank.
        if (mData.getType() == 1) {
            webViewH5.loadDataWithBaseURL(null, mData.getContent(), "text/html", "utf-8", null);
        } else {
            // Content is blanked before the item is tagged, so the JSON later put into
            // sessionStorage carries no HTML body.
            mData.setContent("");
            webViewH5.loadUrl(DETAIL_URL);
        }
        // The tag is the only link between this item and the client callbacks below.
        webViewH5.setTag(mData);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public class FragmentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A missing tag, or one of another type, gives null, which is still treated like
            // inline HTML.
            YYTravelDeailsVo model = view.getTag() != null && view.getTag() instanceof YYTravelDeailsVo ? (YYTravelDeailsVo) view.getTag() : null;
            if (model == null || model.getType() == 1) {
                imgReset(view);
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
            // Inline HTML gets its images fitted both when each load starts and when it finishes.
            if (model.getType() == 1) {
                imgReset(view);
            } else if (isDetailOrigin(url)) {
                // The item is serialized to a JSON literal and inlined into the script;
                // JSON.stringify turns it back into a string because sessionStorage stores only
                // strings.
                Gson gson = new Gson();
                view.evaluateJavascript("window.sessionStorage.setItem('detailData',JSON.stringify(" + gson.toJson(model) + "))", null);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, including links inside the inline HTML, is loaded in this same
            // view; returning true tells the WebView the app has handled it.
            view.loadUrl(url);
            return true;
        }
    }



}
