/*
 * Thin wrappers over android.util.Log at five levels, each gated by DEBUG. While DEBUG is false
 * every call is a no-op, and because it is a compile-time constant, turning output on needs a
 * rebuild.
 */
package com.jy.okhttp.Utils;

import android.util.Log;

public class LogUtil {
    private static final boolean DEBUG = false;
    public static void v(String tag, String str) {
        if (DEBUG) {
            Log.v(tag, str);
        }
    }
    public static void d(String tag, String str) {
        if (DEBUG) {
        	Log.d(tag, str);
        }
    }
    public static void w(String tag, String str) {
        if (DEBUG) {
        	Log.w(tag, str);
        }
    }
    public static void i(String tag, String str) {
        if (DEBUG) {
        	Log.i(tag, str);
        }
    }
    public static void e(String tag, String str) {
        if (DEBUG) {
        	Log.e(tag, str);
        }
    }
}
