package com.jy.hotwheel.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jy.hotwheel.base.ui.HWLoadingDialog;

/**
 * Loading dialog that closes itself once the timeout has passed since it was shown, so a request
 * that never answers does not leave it on screen.
 */
public class HWLoadingDialogWithTimer extends HWLoadingDialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeout;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public HWLoadingDialogWithTimer(Context context, String message, int dialogType, boolean showCancel) {
        super(context, message, dialogType, showCancel);
    }

    /**
     * Milliseconds; 0 or less keeps the dialog until it is dismissed.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void show() {
        super.show();
        handler.removeCallbacks(timeoutRunnable);
        if (timeout > 0) {
            handler.postDelayed(timeoutRunnable, timeout);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeoutRunnable);
        super.dismiss();
    }
}
