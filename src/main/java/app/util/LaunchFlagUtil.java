/*
 * Stores one boolean launch marker in the app's private shared preferences; only a setter is
 * provided here.
 */
package app.util;

import android.content.Context;

/**
 * 启动标记：欢迎页信息拉取成功后清除
 */
public class LaunchFlagUtil {

    private static final String PREFS_NAME = "launch_flag";
    private static final String KEY_FLAG = "flag";

    private LaunchFlagUtil() {
    }

    public static void setFlag(Context context, boolean flag) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FLAG, flag).apply();
    }
}
