// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.core.WsContext (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.core;

public interface WsContext {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
