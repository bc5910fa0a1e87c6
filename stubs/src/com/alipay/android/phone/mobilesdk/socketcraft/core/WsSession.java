// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.core.WsSession (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.core;

public interface WsSession {
    String getSessionId();

    String getHost();
}
