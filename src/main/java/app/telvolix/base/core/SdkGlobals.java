package app.telvolix.base.core;

import android.content.Context;

/**
 * SDK 全局对象，init 时写入。
 */
public class SdkGlobals {
    public static Context context;
}
