/*
 * Counts down through HWCountDownTimer and forwards each tick and the finish to a listener held by
 * WeakReference, so the timer does not keep that listener reachable; once it is collected,
 * callbacks are silently dropped.
 */
package com.jy.hotwheel.main.util;

import com.jy.hotwheel.base.utils.HWCountDownTimer;

import java.lang.ref.WeakReference;

public class SplashCountDownTimer extends HWCountDownTimer {

    private WeakReference<OnCountDownListenner> listener;

    public SplashCountDownTimer(long millisInFuture, long countDownInterval, OnCountDownListenner listener) {
        super(millisInFuture, countDownInterval);

        // millisInFuture and countDownInterval go straight to the base timer unchanged.
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onFinish2() {
        if (listener != null && listener.get() != null) {
            listener.get().onFinish();
        }
    }

    @Override
    public void onTick2(long millisUntilFinished2) {
        if (listener != null && listener.get() != null) {
            listener.get().onTick(millisUntilFinished2);
        }
    }

    public interface OnCountDownListenner {
        void onFinish();

        void onTick(long millisUntilFinished2);
    }
}
