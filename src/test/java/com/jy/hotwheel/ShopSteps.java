package com.jy.hotwheel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.wxapi.WXEntryActivity;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the platform goods, link, share, web page and viewer screens. */
public final class ShopSteps {

    private ShopSteps() {
    }

    /** Starts the app as a user does, agrees to the privacy terms if asked and waits for the main screen; nobody logged in. */
    public static AppHost mainScreen() {
        AppHost host = new AppHost();
        host.launch();
        if (host.texts().contains("确定")) {
            host.tapText("确定");
        }
        host.settle(4000);
        HWLoginManager.getInstance().logout();
        return host;
    }

    /** Taps the shop tab, closing the pop-ups before and after it as a person would. */
    public static void shopTab(AppHost host) {
        MemberLogin.closePopups(host);
        host.tapId("navigation_dashboard");
        MemberLogin.closePopups(host);
    }

    /** Taps the shop tab, its 全网省钱 and then the platform goods with this title, which opens its detail. */
    public static void cpsGoods(AppHost host, String title) {
        shopTab(host);
        host.tapId("tv_shop_cps");
        host.settle(500);
        host.tapText(title);
        host.settle(1000);
    }

    /** What WeChat does after a payment: starts the pay handler, whose SDK hands it the PayResp for the screen that paid (extData). */
    public static void weChatAnswers(AppHost host, int errCode, String extData) {
        WXPayEntryActivity entry = (WXPayEntryActivity) host.start(new Intent().setClassName(host.app(), WXPayEntryActivity.class.getName()));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        entry.onResp(resp);
        host.settle(500);
    }

    /** What WeChat starts to hand WXEntryActivity a request or an answer (its bundle): signed as WeChat's SDK checks it. */
    public static Intent fromWeChat(Context context, Bundle message) {
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent().setClassName(context, WXEntryActivity.class.getName()).putExtras(message)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, sdk, "com.tencent.mm"));
    }

    /** Logs the phone user in at the server's stand-in (code by SMS) and saves it as the app's login does; returns its token. */
    public static String login(String phone) {
        return MemberLogin.login(phone).getOpenId();
    }

    /** The parameters of the last request of this user to the named endpoint, or null. */
    public static Map<String, Object> lastRequest(String name, String token) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : StubServer.requests(name)) {
            if (token.equals(r.get("token"))) {
                last = r;
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> params = last == null ? null : (Map<String, Object>) last.get("params");
        return params;
    }

    public static List<Map<String, Object>> requests(String name) {
        return StubServer.requests(name);
    }

    public static WebView webView(Activity activity) {
        return (WebView) find(activity.getWindow().getDecorView(), WebView.class);
    }

    public static String loadedUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** What a page's script does to call the app: it goes to jsbridge://method?json. */
    public static void callBridge(AppHost host, String method, String json) {
        WebView web = webView(host.current());
        String url = "jsbridge://" + method + (json == null ? "" : "?" + Uri.encode(json));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        host.settle(500);
    }

    public static String clipboard(AppHost host) {
        ClipData clip = ((ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
    }

    public static void copy(AppHost host, String text) {
        ((ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    public static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
