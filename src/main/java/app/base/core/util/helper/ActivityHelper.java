/*
 * Removes the title bar from an activity's window; the feature request only takes effect before
 * the window content is set.
 */
package app.base.core.util.helper;

import android.app.Activity;
import android.view.Window;

/**
 * 无界面的回调页（微信登录/支付回调）初始化：不显示标题栏
 */
public class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * 须在 super.onCreate 之前调用
     */
    public static void init(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
