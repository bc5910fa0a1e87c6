// Stand-in for JCore SDK's cn.jiguang.api.utils.JCollectionAuth (the real SDK is not served by any registry).
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static final String PREFS = "jpush_standin";
    private static final String KEY_AUTH = "collection_auth";

    /** Grants or withdraws the user's consent; JPushInterface.init registers only with consent. */
    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_AUTH, auth).apply();
    }

    public static boolean isAuth(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_AUTH, true);
    }
}
