/*
 * A global on/off flag that may be read and written from any thread; volatile makes each write
 * visible to later reads.
 */
package app.loading;

/**
 * 全屏加载动画开关，默认打开
 */
public class LoadingSwitch {

    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        LoadingSwitch.enabled = enabled;
    }
}
