/*
 * Centered dialog shown after a phone charge payment succeeds. onAttach reads an int mode from the
 * arguments; onStart sizes the window and calls handleView, which picks the arrival-time text and
 * starts a five-second countdown. Each tick writes the remaining seconds onto the OK button, and
 * when the countdown finishes the dialog dismisses. Both buttons record a tracking event and
 * dismiss. The timer is held in a static field, so starting a countdown cancels any running one,
 * and onDestroy cancels it.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.okhttp.Utils.LogUtil;

import app.stats.BuriedTracker;

/**
 * 充话费支付成功弹窗
 */
public class YPhoneChargePaySuccessDialog extends HWBaseDialogFragment {
    /**
     * The initial 2 is always replaced in onAttach; only 1 selects the 24-hour text, and any other
     * value selects the 72-hour text.
     */
    private int data = 2;
    public static String DATA = "DATA";

    @BindView(R.id.tvChargeTip)
    public TextView tvChargeTip;

    @BindView(R.id.tvOK)
    public TextView tvOK;

    /**
     * Static, so one timer is shared by all instances; cancelCountDownTimer stops whichever timer
     * was started last.
     */
    private static HWCountDownTimer timer;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void handleView() {
        if (data == 1) {
            tvChargeTip.setText("快充24小时到账");
        } else {
            tvChargeTip.setText("慢充72小时到账");
        }
        // Because handleView runs on every onStart, each restart begins a fresh five-second
        // countdown.
        startCountDown(5000);
    }

    private void initView() {
        setCancelable(false);

    }

    @OnClick(value = {R.id.ivClose, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_Shutdown", "");
                dismiss();
                break;
            case R.id.tvOK:
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_TopUpAgain", "");
                dismiss();
                break;
        }
    }

    public void startCountDown(long allTime) {
        cancelCountDownTimer();
        // Ticks every 1000 ms.
        timer = new HWCountDownTimer(allTime, 1000) {
            @Override
            public void onTick2(long millisUntilFinished) {
                LogUtil.d("devlog", "t==" + millisUntilFinished);
                // Adding 1 makes the label read 5 down to 1: with 4999 ms left, 4999 / 1000 + 1 =
                // 5; with 999 ms left it shows 1.
                long seconds = millisUntilFinished / 1000 + 1;
                tvOK.setText("再充一笔 " + seconds + "s");
            }

            @Override
            public void onFinish2() {
                // A timed close records no tracking event.
                dismiss();
            }
        }.start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A missing DATA gives 0, which shows the 72-hour text.
        data = getArguments().getInt(DATA, 0);
    }

    public void cancelCountDownTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixed width from the dp_289 dimension rather than full screen.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);
        handleView();
    }

    public int getLayoutResId() {
        return R.layout.y_charge_phone_success_dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from updating tvOK or calling dismiss after the fragment
        // is destroyed.
        cancelCountDownTimer();
    }
}
