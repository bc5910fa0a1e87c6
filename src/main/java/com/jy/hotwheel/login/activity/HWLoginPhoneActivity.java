/*
 * Phone-number login screen: the user enters a phone number, requests a verification code, types
 * the code and an optional invite code, and submits. Edits in any of the three input fields
 * re-check the phone and code to enable or disable the confirm button. Clicks go through onClick
 * to the view model. The view model's verifyCodeSent event starts a 60-second resend countdown,
 * reported back through onTick and onFinish. Its userDetail event picks the next screen from the
 * entry class and extras read in handleIntent.
 */
package com.jy.hotwheel.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.home.dialog.HWRecogniseFailedDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.login.viewmodel.HWLoginPhoneViewModel;
import com.jy.hotwheel.login.widget.HWDivisionEditText;
import com.jy.hotwheel.main.util.SplashCountDownTimer;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;

import app.common.Navigator;
import app.util.FormatUtils;
import app.util.Logger;
import app.util.MoneyParser;
import app.util.ToastUtils;

public class HWLoginPhoneActivity extends HWBaseLifeCycleActivity<HWLoginPhoneViewModel> implements SplashCountDownTimer.OnCountDownListenner, TextWatcher {

    public static final String TOKEN_KEY = "token";

    @BindView(R.id.et_login_phone_input)
    public HWDivisionEditText mInputNumEt;

    @BindView(R.id.iv_login_phone_delete)
    public ImageView mDeleteIv;

    @BindView(R.id.et_login_phone_verify)
    public EditText mVerifyEt;

    @BindView(R.id.tv_loginphone_countdown)
    public TextView countdownTv;

    @BindView(R.id.et_login_phone_invitecode)
    public EditText mInviteCodeEt;

    private SplashCountDownTimer countDownTimer;

    /**
     * Resend countdown length in milliseconds, 60000, ticked every 1000 ms by the timer started in
     * onViewModelReady.
     */
    private int countdownMillis = 60 * 1000;

    @BindView(R.id.tv_login_phone_confirm)
    public TextView mConfirmTv;

    /**
     * Screen class read from the "entry" extra; after a successful login it selects the
     * destination, and it stays null when the extra is absent.
     */
    public Class entryClass;
    private String goodId, title, channelId;


    /**
     * Copies the entry class and detail extras into fields for the userDetail observer, then hands
     * the same intent to the view model to parse.
     */
    @Override
    public void handleIntent(Intent getIntent) {
        entryClass = (Class) getIntent.getSerializableExtra("entry");
        goodId = getIntent.getStringExtra("goodid");
        title = getIntent.getStringExtra("title");
        channelId = getIntent.getStringExtra("channelid");
        viewModel.parseIntent(getIntent);
    }

    @Override
    public void initViews() {

        // One watcher serves all three fields, so an edit in any of them re-evaluates the confirm
        // button.
        mInputNumEt.addTextChangedListener(this);
        mVerifyEt.addTextChangedListener(this);
        mInviteCodeEt.addTextChangedListener(this);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        hideTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_loginphone);
    }


    @Override
    @OnClick({R.id.tv_login_phone_back, R.id.iv_login_phone_delete, R.id.tv_privacy_protocol, R.id.tv_register_protocol, R.id.tv_no_invite,
            R.id.tv_loginphone_countdown, R.id.tv_login_phone_confirm})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_no_invite:
                HWRecogniseFailedDialog dialog = new HWRecogniseFailedDialog();
                dialog.show(getSupportFragmentManager(),
                        "没有邀请码怎么办？###请联系身边已经成为云途平台共建人的好友或者网络搜索邀请码");
                break;
            case R.id.iv_login_phone_delete:
                mInputNumEt.setText("");
                break;
            case R.id.tv_login_phone_back:
                onBackPressed();
                break;
            case R.id.tv_register_protocol:
                Navigator.getInstance().openShowWebView(this,
                        "https://m.app-platform.example/app/protocol/user-register-protocol");
                break;

            case R.id.tv_privacy_protocol:
                Navigator.getInstance().openShowWebView(this,
                        "https://m.app-platform.example/app/protocol/user-privacy-protocol");
                break;
            case R.id.tv_loginphone_countdown:

                // A code is only requested for a number that passes the validity check; spaces in
                // the input are stripped before it reaches the view model.
                if (isPhoneInputValid()) {

                    String phoneNum = mInputNumEt.getText().toString().replaceAll(" ", "");
                    viewModel.sendVerifyCode(
                            phoneNum

                    );
                } else {
                    ToastUtils.show("手机号不合法");
                }

                break;
            case R.id.tv_login_phone_confirm:

                // No validation runs at this point; whether a submit can happen depends on the
                // confirm button's enabled state set in updateConfirmButton.
                String inviteCode = mInviteCodeEt.getText().toString();
                // Fall back to the default invite code when none was entered
                if (FormatUtils.isEmptyOrNull(inviteCode)) {
                    inviteCode = "23187822";
                }
                viewModel.login(mInputNumEt.getText().toString().replaceAll(" ", ""),
                        mVerifyEt.getText().toString(), inviteCode);

                break;

        }
    }

    // Hides the four digits between the spaces of a formatted phone number
    private String maskPhoneNum(String phoneNum) {

        // For "138 1234 5678" the pattern matches " 1234 " including both spaces, giving
        // "138****5678".
        return phoneNum.replaceAll("\\s\\d\\d\\d\\d\\s", "****");
    }

    /**
     * Besides returning validity, this shows the delete icon when the field has text and hides it
     * when empty, so each edit keeps that icon in sync. The validity test runs on the number with
     * spaces removed.
     */
    private boolean isPhoneInputValid() {

        String phoneNum = mInputNumEt.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            mDeleteIv.setVisibility(View.GONE);
            return false;
        } else {
            mDeleteIv.setVisibility(View.VISIBLE);
        }

        if (MoneyParser.isValidPhone(phoneNum.replaceAll(" ", ""))) {

            Logger.error("notifyConfirmStatusChange", "checkPhoneInput true" + phoneNum);
            return true;
        }
        Logger.error("notifyConfirmStatusChange", "checkPhoneInput false" + phoneNum);

        return false;
    }

    private boolean isVerifyCodeValid() {
        // Only checks that some text was entered; format and length are not checked.
        String verify = mVerifyEt.getText().toString();
        Logger.error("notifyConfirmStatusChange", "checkVerify");
        return !TextUtils.isEmpty(verify);
    }

    private boolean isInviteCodeValid() {
        String inviteCode = mInviteCodeEt.getText().toString();
        Logger.error("notifyConfirmStatusChange", "checkInviteCode " + inviteCode);
        return !TextUtils.isEmpty(inviteCode);
    }

    @Override
    public void onDestroy() {

        // Cancelled before super.onDestroy so no later onTick or onFinish call touches the
        // countdown label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The check runs on every change; the other two watcher callbacks do nothing.
        updateConfirmButton();
    }

    private void updateConfirmButton() {

        // The invite code is left out of this check because an empty one is replaced when the user
        // submits.
        if (isPhoneInputValid() && isVerifyCodeValid()) {
            mConfirmTv.setEnabled(true);
        } else {
            mConfirmTv.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFinish() {

        // Restores the countdown label to its enabled state and text so a new code can be
        // requested.
        countdownTv.setTextColor(getResources().getColor(R.color.purple_9000ff));
        countdownTv.setEnabled(true);
        countdownTv.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division rounds down, so adding one shows the seconds still pending. At 59400 ms
        // left, second is 59 and the label reads "60s"; at 400 ms it reads "1s".
        int second = (int) (millisUntilFinished / 1000);
        countdownTv.setText((second + 1) + "s");
    }

    @Override
    public void onViewModelReady() {

        // Runs on every emission whatever its Boolean value. It greys out and disables the
        // countdown label, then starts a new timer with this activity as listener, and onFinish
        // re-enables the label when time runs out.
        viewModel.verifyCodeSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                countdownTv.setTextColor(getResources().getColor(R.color.grey_c6c6c6));
                countdownTv.setEnabled(false);
                countDownTimer = new SplashCountDownTimer(countdownMillis, 1000, HWLoginPhoneActivity.this);
                countDownTimer.start();
            }
        });

        viewModel.userDetail.observe(this, new Observer<UserDetail>() {
            @Override
            public void onChanged(UserDetail userDetail) {

                // Only users with a level above 1 get in; level 1 or lower opens the login-failed
                // screen. A user who came from the goods detail or BelviVan detail screen returns
                // there with the intent's extras. Any other user goes to the entry class.
                if (userDetail.getUserLevel() > 1) {
                    if (entryClass == HWDetailActivity.class) {
                        HWLoginManager.getInstance().openHWDetail(HWLoginPhoneActivity.this, userDetail, goodId, title, channelId);
                    } else if (entryClass == HWBelviVanDetailActivity.class) {
                        HWLoginManager.getInstance().openBelviVanDetail(HWLoginPhoneActivity.this, userDetail, goodId, false);
                    } else {
                        HWLoginManager.getInstance().loginAndStartTarget(HWLoginPhoneActivity.this, userDetail, entryClass);
                    }
                } else {
                    Navigator.getInstance().openLoginFailed(HWLoginPhoneActivity.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
