// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.tracking.ConnectionStats (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.tracking;

public class ConnectionStats {
    public long requestTime;
    public long handshakeTime;
    public long connectTimeout;
    public long pingInterval;
    public long startTime;
    public long endTime;
    public long connectedTime;
    public long disconnectedTime;
    public String url;
    public int errorCount;
    public String errorCodes;
    public int closeCount;
    public String closeCodes;

    /** From the start of the connect to the moment it was connected. */
    public long getTotalDuration() {
        return connectedTime > 0 && startTime > 0 ? connectedTime - startTime : 0;
    }

    /** How long the connection stayed up. */
    public long getConnectedDuration() {
        return disconnectedTime > 0 && connectedTime > 0 ? disconnectedTime - connectedTime : 0;
    }
}
