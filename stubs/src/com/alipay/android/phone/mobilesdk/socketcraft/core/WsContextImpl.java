// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.core.WsContextImpl (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WsContextImpl implements WsContext {
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();

    @Override
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }
}
