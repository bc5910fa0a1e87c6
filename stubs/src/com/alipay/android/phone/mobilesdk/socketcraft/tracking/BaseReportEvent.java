// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.tracking.BaseReportEvent (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.tracking;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseReportEvent {
    public String eventType;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return eventType + params;
    }
}
