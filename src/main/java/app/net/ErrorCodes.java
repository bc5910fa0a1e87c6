/*
 * Integer error codes that callers compare against codes returned by the network layer.
 */
package app.net;

/**
 * 错误码常量类
 */
public class ErrorCodes {

    public static final int ERROR_SERVER        = 5000;
    public static final int ERROR_SERVER_BUSY   = 5001;
    public static final int ERROR_SERVER_INTERNAL = 50001;

    /**
     * Of these constants, only these three are checked by ErrorClassifier, and all of them lead to
     * RESULT_RETRY.
     */
    public static final int ERROR_NO_CONNECTION    = 1002;
    public static final int ERROR_NETWORK_TIMEOUT  = 1003;
    public static final int ERROR_SESSION_TIMEOUT  = 2003;

    public static final int ERROR_PARAM = 11052;

    public static final int ERROR_CANCELLED = 1001;

    public static final int ERROR_LOGIN_REQUIRED  = 9011;
    public static final int ERROR_TOKEN_INVALID   = 9010;
    public static final int ERROR_UPLOAD_FAILED   = 8003;
    public static final int ERROR_ACCOUNT_LOCKED  = 9103;
    public static final int ERROR_FILE_TOO_LARGE  = 8005;
}
