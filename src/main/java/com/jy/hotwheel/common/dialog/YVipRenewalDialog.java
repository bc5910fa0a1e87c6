/*
 * Shows a VIP renewal dialog with a spinning highlight image and a five-second countdown that
 * closes it on its own. onAttach reads a YVipRenewalBean from the arguments. onStart sizes the
 * window, passes the bean's id to readDialog and starts the timer, and onStop cancels it, so each
 * return to the started state restarts the count at 5. Either the countdown finishing or a tap on
 * flVipRenewDialogClickBtn goes through closeDialog. Its isClosing flag makes the close happen
 * once and keeps the timer from restarting.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.dialog.bean.YVipRenewalBean;

public class YVipRenewalDialog extends HWBaseDialogFragment {

    public static String DATA = "DATA";

    private YVipRenewalBean data;
    private RotateAnimation animation;

    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;

    @BindView(R.id.tvCountdownTimers)
    public TextView tvCountdownTimers;

    /**
     * Non-null only while a countdown runs; cancelCountdown resets it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set once closing begins; reset in onCreateView so a recreated view can count down again.
     */
    private boolean isClosing;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        data = (YVipRenewalBean) getArguments().getSerializable(DATA);
    }

    public int getLayoutResId() {
        return R.layout.y_vip_renewal_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景为透明
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, inflate);
        isClosing = false;
        initView();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount =  0.7f; // 背景变暗程度，值越大，背景色越深
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(attributes);
        handleView();
        // handleView runs before the timer, and both run on each onStart, so readDialog is called
        // again whenever the dialog restarts.
        startCountdown();
    }

    @Override
    public void onStop() {
        cancelCountdown();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and the animation before the view is torn down, so no tick writes to a
        // released TextView.
        cancelCountdown();
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.flVipRenewDialogClickBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flVipRenewDialogClickBtn:
                closeDialog();
                break;
        }
    }

    private void handleView() {
        if (data != null) {
            read(data.getId());
        }
    }

    private void initView() {
        setCancelable(false);
        // Full turn about the image centre, repeating forever at 6 s per turn with constant speed.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());// 不停顿
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);//设置动画时间
        mBlinkIv.startAnimation(animation);
    }

    private void read(String id) {
        readDialog(id);
    }

    private void startCountdown() {
        // Any earlier timer is cancelled first so two never tick onto the same text view.
        cancelCountdown();
        if (isClosing) {
            return;
        }
        // Set to 5 up front so the text is right before the first tick arrives.
        tvCountdownTimers.setText("5");
        countDownTimer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4987 ms gives (4987+999)/1000 = 5, 3990 ms gives 4,
                // and 1000 ms gives 1. Any positive remainder shows at least 1, and onFinish
                // closes instead of showing 0.
                long seconds = (millisUntilFinished + 999L) / 1000L;
                tvCountdownTimers.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                closeDialog();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Guard makes closing idempotent: a tap and the timer's onFinish can both land here, and only
     * the first one calls showNextDialog.
     */
    private void closeDialog() {
        if (isClosing) {
            return;
        }
        isClosing = true;
        cancelCountdown();
        showNextDialog();
    }
}
