/*
 * Maps an error code from the network layer to one of four RESULT_ actions. For some codes it also
 * shows a toast as a side effect.
 */
package app.net;

import com.jy.okhttp.common.ErrorCode;
import com.jy.okhttp.common.TagParam;

import app.util.ToastUtils;

/**
 * 错误处理分类器
 * 统一处理各种网络错误和业务错误
 * @see ErrorCodes 错误码常量
 */
public class ErrorClassifier {

    public static final int RESULT_SHOW_MESSAGE = 1;
    public static final int RESULT_IGNORE = 2;
    public static final int RESULT_OTHER = 3; // 未知，由调用者处理
    public static final int RESULT_RETRY = 4;

    /**
     * A null tag short-circuits every code: a fixed network-failure toast is shown and
     * RESULT_SHOW_MESSAGE is returned.
     */
    public static int handleError(int errorCode, String errorMessage, TagParam tag) {
        if (tag == null) {
            ToastUtils.showToast("您的网络信号不给力，请稍后重试");
            return RESULT_SHOW_MESSAGE;
        }

        switch (errorCode) {
            // These two codes are dropped silently, with no toast.
            case ErrorCode.ERR_PHONE_NET_ERROR:
            case ErrorCode.ERR_NET_TIMEOUT:
                return RESULT_IGNORE;
            case ErrorCode.ERR_NET_ERROR:
            case ErrorCode.ERR_NET_UNACCESS:
                ToastUtils.showToast(errorMessage);
                return RESULT_SHOW_MESSAGE;
            // Other codes are checked against ErrorCodes. For example, 2003 or 1003 gives
            // RESULT_RETRY, 1002 also retries, and 5000 falls through to RESULT_OTHER.
            default:
                if (isServerTimeout(errorCode)) {
                    return RESULT_RETRY;
                }
                if (isConnectionError(errorCode)) {
                    return RESULT_RETRY;
                }
                return RESULT_OTHER;
        }
    }

    private static boolean isServerTimeout(int errorCode) {
        return errorCode == ErrorCodes.ERROR_SESSION_TIMEOUT
                || errorCode == ErrorCodes.ERROR_NETWORK_TIMEOUT;
    }

    private static boolean isConnectionError(int errorCode) {
        return errorCode == ErrorCodes.ERROR_NO_CONNECTION;
    }


}
