/*
 * Converts between dp, sp and px, and reports screen size, all from the system display metrics. It
 * also holds a process-wide throttle for repeated clicks.
 */
package app.ui.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸计算类
 * 用于屏幕密度转换和尺寸查询
 */
public class DisplayUtil {
    /**
     * Read once when the class loads, from system resources rather than an app context, so later
     * changes to the display aren't seen.
     */
    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    /**
     * 将dp转换为px
     * @param dipValue dp值
     * @return px值
     */
    public static int dp2px(float dipValue) {
        float density = metrics != null ? metrics.density : 1.0f;
        // Adding 0.5 before truncating rounds to nearest. For example, 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px. For negative input, -27.5 + 0.5 truncates to -27.
        return (int) ((dipValue * density) + 0.5f);
    }

    /**
     * 获取屏幕高度
     * @return 屏幕高度（px）
     */
    public static int getScreenHeight() {
        if (metrics != null) {
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * 获取屏幕宽度
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        if (metrics != null) {
            return metrics.widthPixels;
        }
        return 0;
    }

    /**
     * 将px转换为dp
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dp(float pxValue) {
        float density = metrics != null ? metrics.density : 1.0f;
        return (int) ((pxValue / density) + 0.5f);
    }

    /**
     * 将px转换为sp
     * @param pxValue px值
     * @return sp值
     */
    public static int px2sp(float pxValue) {
        float density = metrics != null ? metrics.scaledDensity : 1.0f;
        return (int) ((pxValue / density) + 0.5f);
    }

    /**
     * 将sp转换为px
     * @param spValue sp值
     * @return px值
     */
    public static int sp2px(float spValue) {
        float density = metrics != null ? metrics.scaledDensity : 1.0f;
        return (int) ((spValue * density) + 0.5f);
    }

    /**
     * Shared by every caller. It starts at 0, so the first call always passes.
     */
    private static long lastClickTime;

    /**
     * 防重复点击：距上次放行的点击不足 interval 毫秒时返回 false
     */
    public static boolean isClickAllowed(int interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
