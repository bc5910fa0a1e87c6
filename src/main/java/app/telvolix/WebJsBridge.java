/*
 * Exposes two methods to page script in a web view. jumpUrl first offers the URL to an optional
 * listener. Otherwise it loads http and https URLs in the same web view and hands any other scheme
 * to an Android VIEW intent. When the page passes an identification, the outcome goes back through
 * a per-id callback function on window.ddjbsdk_external.
 */
package app.telvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.xunmeng.duoduojinbao.TelvolixUtil;
import com.xunmeng.pinduoduo.secure.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge {

    private TelvolixUtil.IWebView jsCallback;

    private TelvolixUtil.IJSCallback jsCallbackListener;

    private Context context;

    public WebJsBridge(@NonNull Context context,
                       @NonNull TelvolixUtil.IWebView jsCallback,
                       TelvolixUtil.IJSCallback jsCallbackListener) {
        this.jsCallback = jsCallback;
        this.jsCallbackListener = jsCallbackListener;
        this.context = context;
    }

    /**
     * An empty identification sends nothing back.
     */
    private void notifyJumpResult(String identification, boolean t) {
        if (!TextUtils.isEmpty(identification)) {
            JSONObject result = new JSONObject();
            try {
                result.put("result", t);
            } catch (JSONException ignored) {

            }
            // JSONObject.quote escapes the id inside the property name. For id "7" this calls
            // window.ddjbsdk_external["ddjbsdk_external_jump_url_callback_7"]({"result":true}).
            String js = String.format("window.ddjbsdk_external[%s](%s)", JSONObject.quote("ddjbsdk_external_jump_url_callback_" + identification), result.toString());
            // evaluateJavascript needs KitKat; on older devices no result is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                jsCallback.evaluateJavascript(js, null);
            }
        }
    }

    @JavascriptInterface
    public void jumpUrl( String identification,  String url,  String backURL) throws Exception {
        // A listener that returns true takes over the jump, and the page is told it succeeded.
        if (jsCallbackListener != null && jsCallbackListener.onJumpUrl(url, backURL)) {
            notifyJumpResult(identification, true);
            return;
        }
        
        String scheme = Uri.parse(url).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // With an identification, http and https URLs are not loaded; the page gets false
            // instead.
            if (TextUtils.isEmpty(identification)) {
                jsCallback.loadUrl(url);
            } else {
                notifyJumpResult(identification, false);
            }
        } else {
            // Starts true and becomes false only if startActivity throws, for example when no app
            // handles the scheme.
            boolean t = true;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                t = false;
                Logger.info("", "start Activity err:" + e.toString());
            }

            if (!TextUtils.isEmpty(identification)) {
                notifyJumpResult(identification, t);
            }
        }
    }

    //get_version_info
    @JavascriptInterface
    public String get_version_info() {
        return "{\"platform\":\"android\",\"sdk_version\":\"1.0.0\",\"api_version\":\"1.0.0\"}";
    }

}
