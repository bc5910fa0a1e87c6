/*
 * Collects metrics for one WsSession into a lazily created ConnectionStats and turns them into
 * ReportEvent objects sent through the EventDispatcher singleton. The setters drop non-positive or
 * empty values, so an earlier valid value survives a bad later one. markStart, markEnd and the
 * report methods stamp wall-clock times. reportDisconnect sends the accumulated error and close
 * counts, then drops the stats so that the next connection's calls start a new record.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.tracking;

import com.alipay.android.phone.mobilesdk.socketcraft.core.WsSession;
import com.alipay.android.phone.mobilesdk.socketcraft.context.StringUtils;
import com.alipay.android.phone.mobilesdk.socketcraft.monitor.report.EventDispatcher;

public class ConnectionTracker {
    private WsSession connection;
    private ConnectionStats stats;

    public ConnectionTracker(WsSession connection){
        this.connection = connection;
    }

    /**
     * A zero or negative time, such as one from a failed measurement, is ignored and keeps any
     * earlier value.
     */
    public void setHandshakeTime(long handshakeTime) {
        if (handshakeTime <= 0) {
            return;
        }

        getStats().handshakeTime = handshakeTime;
    }

    public void setRequestTime(long requestTime) {
        if (requestTime <= 0) {
            return;
        }

        getStats().requestTime = requestTime;
    }

    public void setUrl(String url) {
        // The literal "null" is treated like a missing url
        if (StringUtils.isEmpty(url) || "null".equals(url)) {
            return;
        }

        getStats().url = url;
    }

    public void setConnectTimeout(long connectTimeout) {
        if (connectTimeout <= 0) {
            return;
        }
        getStats().connectTimeout = connectTimeout;
    }

    public void setPingInterval(long pingInterval) {
        if (pingInterval <= 0) {
            return;
        }

        getStats().pingInterval = pingInterval;
    }

    /**
     * Counts each error and joins the codes with underscores. For example, calls with 1006 and
     * then 1001 give errorCount 2 and errorCodes "1006_1001".
     */
    public void appendErrorCode(int errorCode) {
        ConnectionStats stats = getStats();
        stats.errorCount++;

        if (stats.errorCodes != null && stats.errorCodes.length() > 0) {
            stats.errorCodes = stats.errorCodes + "_" + errorCode;
        } else {
            stats.errorCodes = String.valueOf(errorCode);
        }
    }

    /**
     * Created on first use, and created again after reportDisconnect clears the field.
     */
    public ConnectionStats getStats() {
        if (stats != null) {
            return stats;
        }

        return stats = new ConnectionStats();
    }

    public void markStart() {
        ConnectionStats stats = getStats();
        stats.startTime = System.currentTimeMillis();
    }

    public void markEnd() {
        ConnectionStats stats = getStats();
        stats.endTime = System.currentTimeMillis();
    }

    public void reportConnect() {
        ConnectionStats connStats = getStats();
        connStats.connectedTime = System.currentTimeMillis();

        ReportEvent event = createEvent("conn");
        event.setRequestTime(String.valueOf(connStats.requestTime));
        event.setHandshakeTime(String.valueOf(connStats.handshakeTime));
        event.setConnectTimeout(String.valueOf(connStats.connectTimeout));
        event.setPingInterval(String.valueOf(connStats.pingInterval));
        event.setUrl(connStats.url);
        event.setTotalDuration(String.valueOf(connStats.getTotalDuration()));
        event.setSuccess(true);

        reportEvent(event);
    }

    /**
     * Every event carries the session id and host read from the connection at the moment the event
     * is built.
     */
    public ReportEvent createEvent(String eventType) {
        ReportEvent event = new ReportEvent();
        event.eventType = eventType;
        event.setSessionId(connection.getSessionId());
        event.setHost(connection.getHost());
        return event;
    }

    public void reportError(String errorCode, String errorMessage) {
        ReportEvent event = createEvent("error");
        event.setErrorCode(errorCode);
        event.setErrorMessage(errorMessage);

        reportEvent(event);
    }

    public final void reportEvent(BaseReportEvent event) {
        EventDispatcher.getInstance().dispatch(event);
    }

    public void reportDisconnect() {
        ConnectionStats connectionStats = getStats();
        connectionStats.disconnectedTime = System.currentTimeMillis();

        ReportEvent event = createEvent("disconn");
        event.setErrorCount(String.valueOf(connectionStats.errorCount));
        // If no error code was ever appended and the field is null, String.valueOf sends the text
        // "null" instead of an empty value.
        event.setErrorCodes(String.valueOf(connectionStats.errorCodes));
        event.setCloseCount(String.valueOf(connectionStats.closeCount));
        event.setCloseCodes(String.valueOf(connectionStats.closeCodes));
        event.setConnectedDuration(String.valueOf(connectionStats.getConnectedDuration()));

        reportEvent(event);

        // Cleared only after dispatch. A second reportDisconnect without new activity would report
        // a newly created, untouched stats object.
        this.stats = null;
    }

    /**
     * Same underscore-joined accumulation as appendErrorCode, applied to close codes and
     * closeCount.
     */
    public void appendCloseCode(int closeCode) {
        ConnectionStats stats = getStats();
        stats.closeCount++;

        if (stats.closeCodes != null && stats.closeCodes.length() > 0) {
            stats.closeCodes = stats.closeCodes + "_" + closeCode;
        } else {
            stats.closeCodes = String.valueOf(closeCode);
        }
    }
}
