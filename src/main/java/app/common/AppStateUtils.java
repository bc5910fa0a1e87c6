/*
 * Tells whether the WeChat package is installed by asking the application's package manager for
 * that package's info.
 */
package app.common;

import android.content.pm.PackageManager;

import com.jy.hotwheel.app.HotWheelApplication;

/**
 * 应用环境状态
 */
public class AppStateUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppStateUtils() {
    }

    /**
     * 微信客服可用：本机装有微信
     */
    public static boolean isWxServiceEnabled() {
        try {
            HotWheelApplication.getInstance().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            // Getting info back means the package is installed. NameNotFoundException means it is
            // not, and no other outcome is reported.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
