/*
 * Lazily attaches one WsContextImpl to a given WsContext under a fixed attribute key and returns
 * that same object on later calls. A lock-free read serves the usual case, and a class-wide lock
 * with a second read keeps two racing callers from both creating and storing one.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.context;

import com.alipay.android.phone.mobilesdk.socketcraft.core.WsContext;
import com.alipay.android.phone.mobilesdk.socketcraft.core.WsContextImpl;

public class WsContextUtil {
    private static final String INNER_WS_CONTEXT = "ws.inner-ws-context";

    /**
     * Throws IllegalArgumentException on a null context. A stored value under the key that is not
     * a WsContext is overwritten by a fresh inner context.
     */
    public static final WsContext getInnerContext(WsContext context) {
        if (context == null) {
            throw new IllegalArgumentException("webSocketContext parameter can't null");
        }

        Object result = context.getAttribute(INNER_WS_CONTEXT);
        if (result != null && result instanceof WsContext) {
            return (WsContext) result;
        }

        // Checked again under the lock so only one inner context is created
        synchronized (WsContextUtil.class) {
            result = context.getAttribute(INNER_WS_CONTEXT);
            if (result != null && result instanceof WsContext) {
                return (WsContext) result;
            }

            WsContextImpl innerContext = new WsContextImpl();
            context.setAttribute(INNER_WS_CONTEXT, innerContext);
            return innerContext;
        }
    }
}
