/*
 * A process-wide singleton, created through a nested holder class, that keeps parameter maps for a
 * web view and writes login state into its cookies. syncCookies reads the current user from
 * HWLoginManager on every call, so the cookies match the login state at the moment of the call.
 * The fill methods update the device and login maps in place.
 */
package app.webview.helper;

import android.os.Build;
import android.webkit.CookieManager;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.util.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class WebParams {
    private Map<String, Object> baseParams = new HashMap<>();
    private Map<String, Object> loginParams = new HashMap<>();
    private Map<String, Object> deviceParams = new HashMap<>();

    public static class Holder {
        private static final WebParams INSTANCE = new WebParams();

        private Holder() {}

        public static WebParams getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static WebParams getInstance() {
        return Holder.getInstance();
    }

    /**
     * The device keys are the same on every call, so put simply overwrites the earlier values and
     * no clear is needed.
     */
    private void fillDeviceParams() {
        deviceParams.put("appVersion", AppInfo.getVersionName(HotWheelApplication.getInstance().getApplicationContext()));
        deviceParams.put("platform", "Android");
        deviceParams.put("systemVersion", Build.VERSION.RELEASE);
        deviceParams.put("brand", Build.BRAND);
        deviceParams.put("model", Build.MODEL);
        deviceParams.put("packageName", AppInfo.getPackageName2(HotWheelApplication.getInstance().getApplicationContext()));
    }

    private void fillLoginParams() {
        // Cleared first so that a logged-out state leaves the map empty instead of keeping an
        // earlier openId.
        loginParams.clear();
        if (HWLoginManager.getInstance().isLoggedIn()) {
            loginParams.put("openId", HWLoginManager.getInstance().getAccessToken());
        }
    }

    /**
     * 同步cookie
     */
    public void syncCookies(CookieManager cookieManager, String url) {
        // openId is written from getAccessToken in both branches. vip and userLevel cookies are
        // added only when a user detail is available, and their values are formed by string
        // concatenation, for example vip=true.
        if (HWLoginManager.getInstance().getUserDetail() != null) {
            cookieManager.setCookie(url, "openId=" + HWLoginManager.getInstance().getAccessToken());
            cookieManager.setCookie(url, "vip=" + HWLoginManager.getInstance().getUserDetail().isVip());
            cookieManager.setCookie(url, "userLevel=" + HWLoginManager.getInstance().getUserDetail().getUserLevel());
        } else {
            cookieManager.setCookie(url, "openId=" + HWLoginManager.getInstance().getAccessToken());
        }

    }

}
