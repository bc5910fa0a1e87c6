// Stand-in for the Pinduoduo SDK's com.xunmeng.pinduoduo.secure.common.PrefStore (the SDK has no public coordinates).
package com.xunmeng.pinduoduo.secure.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("pdd_secure_common", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
