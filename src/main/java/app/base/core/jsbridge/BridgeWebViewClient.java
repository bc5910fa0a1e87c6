/*
 * Intercepts WebView navigations to the jsbridge scheme and turns them into reflective method
 * calls on a bridge object created once from the given class. shouldOverrideUrlLoading filters
 * URLs by prefix. invoke takes the host as the method name and the query as the argument. Errors
 * from looking up or calling the method are logged and not thrown back to the WebView.
 */
package app.base.core.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

/**
 * 网页调用原生方法的桥：页面跳转到 "jsbridge://方法名?参数" 时，不加载该地址，
 * 而是在 bridgeClass 的实例上按方法名调用同名方法（带参数时调用 (String) 版本，参数为 URL 解码后的整段查询串）。
 * 例：jsbridge://copyText?{"text":"abc"} 调用 copyText("{\"text\":\"abc\"}")。
 */
public class BridgeWebViewClient extends WebViewClient {

    public static final String SCHEME = "jsbridge";
    private static final String TAG = "JSBridge";

    private final Object bridge;

    public BridgeWebViewClient(WebView webView, Class bridgeClass) {
        // If the class cannot be instantiated through a no-arg constructor, bridge stays null, and
        // every bridge URL after that is swallowed without any call.
        Object instance = null;
        try {
            instance = bridgeClass.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "cannot create bridge " + bridgeClass, e);
        }
        this.bridge = instance;
    }

    /**
     * 桥地址被处理并返回 true；其他地址返回 false，由 WebView 正常加载。
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(SCHEME + "://")) {
            return false;
        }
        // Returns true even when the call fails, so the WebView never tries to load the custom
        // scheme itself.
        invoke(url);
        return true;
    }

    private void invoke(String url) {
        if (bridge == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        String methodName = uri.getHost();
        String param = uri.getQuery();
        if (TextUtils.isEmpty(methodName)) {
            return;
        }
        try {
            // A URL with no query selects the no-argument overload. getMethod finds only public
            // methods, including inherited ones.
            if (param == null) {
                Method method = bridge.getClass().getMethod(methodName);
                method.invoke(bridge);
            } else {
                Method method = bridge.getClass().getMethod(methodName, String.class);
                method.invoke(bridge, param);
            }
        } catch (NoSuchMethodException e) {
            Log.w(TAG, "no bridge method " + methodName);
        } catch (Exception e) {
            Log.e(TAG, "bridge method " + methodName + " failed", e);
        }
    }
}
