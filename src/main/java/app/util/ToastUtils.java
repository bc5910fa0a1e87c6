/*
 * Shows short toasts through the application context from any thread, posting to a main-looper
 * Handler when called off the main thread. Every named variant ends in show(String); the error
 * variants substitute a fixed network message when no text is given.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jy.hotwheel.app.HotWheelApplication;

/**
 * Toast 工具类，可在任意线程调用，统一在主线程弹出
 */
public class ToastUtils {

    /**
     * Fallback text for failed requests that carry no message of their own.
     */
    private static final String NETWORK_ERROR = "您的网络信号不给力，请稍后重试";

    /**
     * Bound to the main looper when the class loads, so posted toasts always run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * An empty message shows nothing.
     */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context is used so the toast does not depend on any activity still
            // being alive.
            Toast.makeText(HotWheelApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HotWheelApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        // The resource is resolved through the application; if the string resolves empty, nothing
        // is shown.
        show(HotWheelApplication.getInstance().getString(resId));
    }

    public static void showRes(int resId) {
        showToast(resId);
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showErrorToast(String msg) {
        show(msg);
    }

    /**
     * 请求失败提示：有错误信息时显示错误信息，否则显示网络提示
     */
    public static void showError(int code, String msg) {
        // The code argument is not read; showError(500, "") shows the network message, while
        // showError(500, "timeout") shows "timeout".
        show(TextUtils.isEmpty(msg) ? NETWORK_ERROR : msg);
    }

    public static void show(int code, String msg) {
        showError(code, msg);
    }

    public static void showErrorMessage(int code, String msg) {
        showError(code, msg);
    }
}
