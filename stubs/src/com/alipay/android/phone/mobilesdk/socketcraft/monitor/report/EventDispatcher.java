// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.monitor.report.EventDispatcher (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.monitor.report;

import android.util.Log;

import com.alipay.android.phone.mobilesdk.socketcraft.tracking.BaseReportEvent;

public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    /** Writes the event to the log, the only monitor there is here. */
    public void dispatch(BaseReportEvent event) {
        if (event != null) {
            Log.i("WsMonitor", event.toString());
        }
    }
}
