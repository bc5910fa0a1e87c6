// Stand-in for the Pinduoduo SDK's com.xunmeng.pinduoduo.secure.common.Logger (the SDK has no public coordinates).
package com.xunmeng.pinduoduo.secure.common;

import android.util.Log;

public class Logger {
    private static final String DEFAULT_TAG = "PddSdk";

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag(tag), format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag(tag), format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag(tag), format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag(tag), format(format, args));
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
