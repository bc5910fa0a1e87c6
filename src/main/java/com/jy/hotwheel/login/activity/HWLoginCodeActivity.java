/*
 * Handles the verification-code step. initData asks HWLoginCodeViewModel to send a code, the
 * custom KeyBoardView types into YVerifyCodeView, and a complete entry goes to checkVerifyCode.
 * When the view model signals that the countdown should start, the activity clears the input,
 * disables retry and runs a 60-second timer; each tick labels the wait, and the finish re-enables
 * retry. A successful check opens the main screen. countDownTimer is shared by the observer, the
 * tick callbacks and onDestroy.
 */
package com.jy.hotwheel.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.keyboard.KeyBoardView;
import com.jy.hotwheel.login.viewmodel.HWLoginCodeViewModel;
import com.jy.hotwheel.common.view.keyboard.YVerifyCodeView;
import com.jy.hotwheel.main.util.SplashCountDownTimer;

import app.common.Navigator;

/**
 * 输入验证码
 */
public class HWLoginCodeActivity extends HWBaseLifeCycleActivity<HWLoginCodeViewModel> implements YVerifyCodeView.InputCompleteListener, SplashCountDownTimer.OnCountDownListenner {

    /**
     * 60,000 ms, handed with a 1,000 ms interval to each timer the countdown observer creates.
     */
    private int countdownMillis = 60 * 1000;

    @BindView(R.id.tv_logincode_phonenum_tip)
    public TextView phoneNumTv;
    @BindView(R.id.cv_logincode_verify_code)
    public YVerifyCodeView mVerifyCodeVc;//键盘输入控件
    @BindView(R.id.tv_logincode_activity_error_tips)
    public TextView errorTv;
    @BindView(R.id.tv_logincode_retry)
    public TextView retryTv;
    @BindView(R.id.tv_logincode_cannot_get)
    public TextView cannotGetTv;
    @BindView(R.id.tv_logincode_countdown)
    public TextView countdownTv;
    @BindView(R.id.kv_logincode_activity)
    public KeyBoardView mKeyBoardView;

    private SplashCountDownTimer countDownTimer;

    /**
     * Replaces a space, four digits and a space with four asterisks, so "138 1234 5678" becomes
     * "138****5678"; a number without that spacing is shown unchanged.
     */
    private String maskPhoneNum(String phoneNum) {
        return phoneNum.replaceAll("\\s\\d\\d\\d\\d\\s", "****");
    }

    @Override
    public void handleIntent(Intent backData) {
        viewModel.parseIntent(backData);
    }

    @Override
    public void initData() {
        viewModel.sendVerifyCode();
    }

    @Override
    public void initViews() {
        mKeyBoardView.setTouchListener(this, mVerifyCodeVc.getEditText(), 1);
        mVerifyCodeVc.setInputCompleteListener(this);
    }

    @Override
    public void initWidgets() {
        // Reads the phoneNum extra straight from the Intent, so it has to be present, because
        // maskPhoneNum calls a method on it.
        phoneNumTv.setText("验证码已发送至" + maskPhoneNum(getIntent().getStringExtra("phoneNum")) + "注意查收");
    }

    @Override
    public void invalidContent() {

    }

    @Override
    public void inputComplete() {
        // Called by YVerifyCodeView once the code is fully entered; the view model decides whether
        // it is correct.
        viewModel.checkVerifyCode(mVerifyCodeVc.getEditContent());
    }

    @OnClick({R.id.tv_logincode_retry})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logincode_retry:
                // The countdown restarts only when the view model then emits on
                // countdownStartLiveData.
                viewModel.sendVerifyCode();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_logincode);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and dropped here so it is not left running after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        retryTv.setEnabled(true);
        countdownTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown again on every resume, not only on first start.
        mKeyBoardView.showKeyBoard(this, mVerifyCodeVc.getEditText(), 1);
    }

    @Override
    public void onTick(long millisUtilFinished) {
        // Integer division rounds down, so the label adds 1: with 59,400 ms left, second is 59 and
        // the text shows "60s".
        int second = (int) (millisUtilFinished / 1000);
        countdownTv.setText(second + 1 + "s后可重新获取");
    }

    @Override
    public void onViewModelReady() {
        viewModel.countdownStartLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Retry stays disabled until onFinish, and any partly entered code is cleared for
                // the new one.
                retryTv.setEnabled(false);
                countdownTv.setVisibility(View.VISIBLE);
                mVerifyCodeVc.cleanCode();
                //xx后可重新获取倒计时
                countDownTimer = new SplashCountDownTimer(countdownMillis, 1000L, HWLoginCodeActivity.this);
                countDownTimer.start();

            }
        });

        viewModel.verifySuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The input is cleared before navigating, and this activity is not finished here.
                mVerifyCodeVc.cleanCode();
                Navigator.getInstance().openMain(HWLoginCodeActivity.this);
            }
        });
    }

    public static SplashCountDownTimer getCountDownTimer(HWLoginCodeActivity hwLoginCodeActivity) {
        return hwLoginCodeActivity.countDownTimer;
    }

    public static SplashCountDownTimer setCountDownTimer(HWLoginCodeActivity hwLoginCodeActivity, SplashCountDownTimer countDownTimer) {
        return hwLoginCodeActivity.countDownTimer = countDownTimer;
    }

    public static int getCountdownMillis(HWLoginCodeActivity hwLoginCodeActivity) {
        return hwLoginCodeActivity.countdownMillis;
    }
}
