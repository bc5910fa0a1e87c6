/*
 * Static helpers that write to the Android log at debug, info or error level, turning any message
 * object into text with String.valueOf. Most of the named variants are identical debug-level
 * calls.
 */
package app.util;

import android.util.Log;

/**
 * 日志工具：按 tag 输出，消息可为任意值（字符串、数字、布尔、集合等）
 */
public class Logger {

    public static void debug(String tag, Object msg) {
        // String.valueOf turns a null msg into the text "null" instead of throwing.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 输出毫秒时长，附带 分:秒 形式
     */
    public static void debugTime(String tag, long millis) {
        // Integer division drops the sub-second part, e.g. 125999 ms gives 125 seconds.
        long seconds = millis / 1000;
        // For 125000 ms this logs "125000ms (2:05)": minutes are 125 / 60 = 2 and seconds 125 % 60
        // = 5 padded to two digits.
        Log.d(tag, millis + "ms (" + seconds / 60 + ":" + String.format("%02d", seconds % 60) + ")");
    }

    public static void logNumber(String tag, Object number) {
        Log.d(tag, String.valueOf(number));
    }

    public static void logString(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logInt(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void printValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }
}
