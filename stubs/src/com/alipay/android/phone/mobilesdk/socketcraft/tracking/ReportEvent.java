// Stand-in for Alipay socketcraft's com.alipay.android.phone.mobilesdk.socketcraft.tracking.ReportEvent (no public coordinates).
package com.alipay.android.phone.mobilesdk.socketcraft.tracking;

public class ReportEvent extends BaseReportEvent {
    public void setSessionId(String v) { put("sessionId", v); }

    public void setHost(String v) { put("host", v); }

    public void setRequestTime(String v) { put("requestTime", v); }

    public void setHandshakeTime(String v) { put("handshakeTime", v); }

    public void setConnectTimeout(String v) { put("connectTimeout", v); }

    public void setPingInterval(String v) { put("pingInterval", v); }

    public void setUrl(String v) { put("url", v); }

    public void setTotalDuration(String v) { put("totalDuration", v); }

    public void setSuccess(boolean v) { put("success", String.valueOf(v)); }

    public void setErrorCode(String v) { put("errorCode", v); }

    public void setErrorMessage(String v) { put("errorMessage", v); }

    public void setErrorCount(String v) { put("errorCount", v); }

    public void setErrorCodes(String v) { put("errorCodes", v); }

    public void setCloseCount(String v) { put("closeCount", v); }

    public void setCloseCodes(String v) { put("closeCodes", v); }

    public void setConnectedDuration(String v) { put("connectedDuration", v); }
}
