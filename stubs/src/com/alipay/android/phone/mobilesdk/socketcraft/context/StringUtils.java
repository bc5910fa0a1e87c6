// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.context.StringUtils (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.context;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
