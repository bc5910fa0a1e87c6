/*
 * Runs the phone check that comes before closing the account. It shows the logged-in user's masked
 * phone number and asks the server to send an SMS code. After a successful send it runs a
 * 60-second countdown on the resend button. It then posts the typed code for checking and, when
 * the server accepts it, opens HWUnRegisterDialog with that code. The counting flag blocks repeat
 * send requests; it becomes true on a successful send and on each tick, and false on finish and on
 * destroy. When the dialog reports an action back through onUnregisterAction, the typed code is
 * cleared.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.dialog.HWUnRegisterDialog;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.util.SplashCountDownTimer;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.ToastUtils;

import org.json.JSONException;

public class HWSettingUnregisterVerifyActivity extends HWBaseLifeCycleActivity implements SplashCountDownTimer.OnCountDownListenner, HWUnRegisterDialog.MyDialogFragment_Listener {
    @BindView(R.id.tvBtnOK)
    public TextView tvBtnOK;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvBtnGetVerify)
    public TextView tvBtnGetVerify;
    @BindView(R.id.etVerify)
    public EditText etVerify;
    /**
     * Created in initData and cancelled and nulled in onDestroy.
     */
    private SplashCountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, paired with a 1000 ms tick in initData.
     */
    private int timeoutMillis = 60000;
    /**
     * While true, taps on the resend button are ignored.
     */
    private boolean counting = false;
    /**
     * Stays at its initial value when no user detail is available, and both requests then send
     * that value.
     */
    private  String phoneNumber = "";
    /**
     * Created on the first successful check and reused for later ones.
     */
    private HWUnRegisterDialog unRegisterDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_setting_unregister_verify);
    }


    @Override
    public void initWidgets() {
        titleBar.setTitle("手机号验证");
    }

    @Override
    public void initData() {
        UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
        if(userDetail != null) {
            phoneNumber = userDetail.getPhoneNum();
            // Only the masked form is displayed; the unmasked number is kept for the requests.
            tvPhone.setText(FormatUtils.maskPhoneNumber(phoneNumber));
        }

       counting = false;
       countDownTimer = new SplashCountDownTimer(timeoutMillis, 1000, this);
        // The OK button looks enabled whenever the raw text is non-empty; it reads etVerify rather
        // than s, which holds the same text.
        etVerify.addTextChangedListener(new TextWatcher() { //监听输入
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!FormatUtils.isEmptyOrNull(etVerify.getText().toString())) { //输入非空
                    tvBtnOK.setSelected(true);
                } else {
                    tvBtnOK.setSelected(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Posts the phone number and code as JSON; the dialog opens only on success, and errors show
     * the server's message.
     */
    private void submitVerifyCode(String verifyCode) {
        TagParam tagParam = new TagParam.Builder(ApiUrls.VERIFY_CODE_URL).build();
        String jsonString = RequestParams.newInstance()
                .put("phoneNum", phoneNumber)
                .put("smsCode", verifyCode)
                .toJsonString();
        JYOkHttp.post(ApiUrls.VERIFY_CODE_URL, jsonString, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tagParam, String data) throws JSONException {
                if (null == unRegisterDialog) {
                    unRegisterDialog = new HWUnRegisterDialog();
                }
                // Dismisses a copy that is still showing before showing it again, so show is not
                // called on a dialog that is already up.
                if (unRegisterDialog.getDialog() != null && unRegisterDialog.getDialog().isShowing()) {
                    unRegisterDialog.dismiss();
                }
                Bundle bundle = new Bundle();
                // The checked code goes to the dialog under KEY_DATA.
                bundle.putString("KEY_DATA", verifyCode);
                unRegisterDialog.setArguments(bundle);
                unRegisterDialog.show(getSupportFragmentManager(), "unRegister");
            }

            @Override
            public void onError(int statusCode, String error_msg, TagParam tagParam) {
                ToastUtils.show(error_msg);
            }
        });

    }

    /**
     * The three parameters are unused. Clearing the text also fires the watcher, which deselects
     * OK.
     */
    @Override
    public void onUnregisterAction(int position, int tag, int tag2) {
        if (etVerify != null) {
            etVerify.setText("");
        }
    }

    private void requestVerifyCode() {

        TagParam tagParam = new TagParam.Builder(ApiUrls.SEND_CODE_URL).build();
        String jsonString = RequestParams.newInstance()
                .put("phoneNum", phoneNumber)
                .toJsonString();
        JYOkHttp.post(ApiUrls.SEND_CODE_URL, jsonString, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tagParam, String data) throws JSONException {
                // The countdown starts only after the server accepts the send. A failed send
                // leaves counting false, so the user can tap again.
                countDownTimer.start();
                ToastUtils.show("短信验证码已发送至你的手机");
                counting = true;
            }

            @Override
            public void onError(int statusCode, String error_msg, TagParam tagParam) {
                ToastUtils.show(error_msg);
            }
        });
    }

    @Override
    @OnClick({R.id.tvBtnOK, R.id.tvBtnGetVerify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnOK:
                // The check trims the input but the watcher does not. For example, input of two
                // spaces enables OK, yet tapping it shows the invalid-code toast.
                if(FormatUtils.isEmptyOrNull(etVerify.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的验证码");
                } else {
                    submitVerifyCode(etVerify.getText().toString().trim());
                    BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_VerificationCode");
                }
                break;
            case R.id.tvBtnGetVerify:
                // Drops resend taps while a countdown is running.
                if (!counting) {
                    requestVerifyCode();
                    BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_TheCancellation");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destroy; the null check covers a
        // destroy before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            counting = false;
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59500 ms shows as 59s.
        int second = (int) (millisUntilFinished / 1000);
        tvBtnGetVerify.setText("已发送" + second + "s");
        tvBtnGetVerify.setTextColor(getResources().getColor(R.color.grey_999999));
        // Keeps counting true for every tick of the countdown.
        counting = true;

    }

    @Override
    public void onFinish() {
        // Restores the resend label and color and re-enables sending.
        tvBtnGetVerify.setText("重新发送");
        tvBtnGetVerify.setTextColor(getResources().getColor(R.color.purple_7800FE));
        counting = false;
    }

}
