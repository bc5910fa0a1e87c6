/*
 * Lets a user bind a phone number using an SMS code and an optional invite code, then moves on to
 * the screen the user came from. Intent extras are read into fields and passed to the view model,
 * which then loads data. Edits in any of the three inputs re-run the phone and code checks that
 * enable the confirm button. Clicks either send the code or submit the binding through the view
 * model. Its live data drives the 60-second resend countdown, the navigation after binding and an
 * unregistered-user dialog, and onDestroy cancels the countdown.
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
import com.jy.hotwheel.account.dialog.HWUnRegisterForLoginTipDialog;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.home.dialog.HWRecogniseFailedDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.login.viewmodel.HWBindPhoneViewModel;
import com.jy.hotwheel.login.widget.HWDivisionEditText;
import com.jy.hotwheel.main.util.SplashCountDownTimer;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;

import app.util.FormatUtils;
import app.util.Logger;
import app.util.MoneyParser;
import app.util.ToastUtils;
import app.stats.BuriedTracker;

/**
 * <p>
 * 绑定手机号界面
 */
public class HWBindPhoneActivity extends HWBaseLifeCycleActivity<HWBindPhoneViewModel> implements SplashCountDownTimer.OnCountDownListenner,
        TextWatcher {

    @BindView(R.id.et_bind_phone_input)
    public HWDivisionEditText mInputNumEt;
    @BindView(R.id.iv_bind_phone_delete)
    public ImageView mDeleteIv;
    @BindView(R.id.et_bind_phone_verify)
    public EditText mVerifyEt;
    @BindView(R.id.tv_bindphone_countdown)
    public TextView countdownTv;
    @BindView(R.id.et_bind_phone_invitecode)
    public EditText mInviteCodeEt;
    @BindView(R.id.view_invite)
    public View mInviteDivider;
    @BindView(R.id.tv_bind_phone_confirm)
    public TextView mConfirmTv;
    private SplashCountDownTimer countDownTimer;

    /**
     * Resend countdown length in milliseconds; with the 1000 ms interval used when the timer is
     * built, this gives about 60 ticks.
     */
    private int countDownMillis = 60000;                //  倒数时间

    public static final String TOKEN_KEY = "token";
    /**
     * Minimum gap between two accepted confirm clicks.
     */
    private static final long DEBOUNCE_MS = 800L;
    private String goodId;
    private String title;
    private String channelId;
    private HWUnRegisterForLoginTipDialog unRegisterDialog;
    /**
     * Screen that opened this one, taken from the "entry" extra; it decides where to go after a
     * successful bind.
     */
    public Class entryClass;
    /**
     * Read only by checkInviteCode, where any non-zero value makes the invite check pass even with
     * an empty field.
     */
    private int inviteMode = 1;
    /**
     * Time of the last accepted confirm click; starting at 0 means the first click always passes
     * the debounce check.
     */
    private long lastClickTime = 0L;
    /**
     * A non-empty value from the "id" extra hides the invite code input in initWidgets.
     */
    private String inviteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);

        setContentView(R.layout.hw_activity_bindphone);
    }

    @Override
    public void handleIntent(Intent intentData) {
        // If the extra is absent this is null, and navigation after binding then falls to the
        // generic branch.
        entryClass = (Class) intentData.getSerializableExtra("entry");
        goodId = intentData.getStringExtra("goodid");
        title = intentData.getStringExtra("title");
        channelId = intentData.getStringExtra("channelid");
        inviteId = intentData.getStringExtra("id");
        // The view model reads the same intent on its own before loading.
        viewModel.parseIntent(intentData);
        viewModel.loadData();
    }

    @Override
    public void initViews() {
        // All three fields share this activity as their watcher, so any edit re-evaluates the
        // confirm button.
        mInputNumEt.addTextChangedListener(this);
        mVerifyEt.addTextChangedListener(this);
        mInviteCodeEt.addTextChangedListener(this);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        hideTitleBar();
        // 已有邀请人 id 时隐藏邀请码区域
        if(!TextUtils.isEmpty(inviteId)){
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            mInviteCodeEt.setVisibility(View.INVISIBLE);
            mInviteDivider.setVisibility(View.INVISIBLE);
        } else {
            mInviteCodeEt.setVisibility(View.VISIBLE);
            mInviteDivider.setVisibility(View.VISIBLE);
        }

        mInviteCodeEt.setHint("请填写邀请码(选填)");
    }

    @Override
    public void onViewModelReady() {
        // 验证码已发送，开始倒计时
        viewModel.countDownStartData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The send button stays disabled and grey until onFinish re-enables it; a new
                // timer is created on each event.
                countdownTv.setTextColor(getResources().getColor(R.color.grey_c6c6c6));
                countdownTv.setEnabled(false);
                countDownTimer = new SplashCountDownTimer(countDownMillis, 1000L, HWBindPhoneActivity.this);
                countDownTimer.start();
            }
        });
        // 绑定成功，按入口界面跳转
        viewModel.bindSuccessData.observe(this, new Observer<UserDetail>() {
            @Override
            public void onChanged(UserDetail userDetail) {
                // Compares class objects by reference. Detail entries open their detail page
                // without finishing this screen. Any other entry, including null, logs in, starts
                // that target and finishes.
                if(entryClass == HWDetailActivity.class){
                    HWLoginManager.getInstance().openHWDetail(HWBindPhoneActivity.this, userDetail, goodId, title, channelId);
                } else if(entryClass == HWBelviVanDetailActivity.class){
                    HWLoginManager.getInstance().openBelviVanDetail(HWBindPhoneActivity.this, userDetail, goodId, false);
                } else {
                    HWLoginManager.getInstance().loginAndStartTarget(HWBindPhoneActivity.this, userDetail, entryClass);
                    finish();
                }
            }
        });
        // 弹出未注册提示弹窗
        viewModel.unRegisterData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // One dialog instance is reused across events.
                if (unRegisterDialog == null) {
                    unRegisterDialog = new HWUnRegisterForLoginTipDialog();
                }

                // A copy that is already showing is dismissed before show is called again with
                // fresh arguments.
                if (unRegisterDialog.getDialog() != null && unRegisterDialog.getDialog().isShowing()) {
                    unRegisterDialog.dismiss();
                }

                Bundle bundle = new Bundle();
                bundle.putInt("DATA_KEY", 1);
                unRegisterDialog.setArguments(bundle);
                unRegisterDialog.show(getSupportFragmentManager(), "unRegisterBind");
            }
        });
    }

    @Override
    @OnClick({R.id.iv_bind_phone_delete, R.id.tv_bindphone_countdown, R.id.tv_bind_phone_confirm, R.id.tv_bind_phone_back,
        R.id.tv_no_invite})
    public void onClick(View v) {
        switch (v.getId()) {
            // 清空输入手机号
            case R.id.iv_bind_phone_delete:
                mInputNumEt.setText("");
                break;
            // 点击发送验证码
            case R.id.tv_bindphone_countdown:
                if(checkPhoneInput()){
                    // Spaces in the input are removed before the number is sent.
                    viewModel.sendVerifyCode(mInputNumEt.getText().toString().replaceAll(" ", ""));
                } else {
                    ToastUtils.show("手机号不合法");
                }
                // Tracked on every tap, including taps with an invalid number.
                BuriedTracker.getInstance().trackEvent("ZLHBoundPhoneNoPage", "ZLHBoundPhoneNoPage_MessageNo", null);
                break;
            // 绑定手机号，并通过登录
            case R.id.tv_bind_phone_confirm:
                long currentTime = System.currentTimeMillis();
                // Example: with an accepted click at 1000 ms, a tap at 1500 ms gives 500 < 800 and
                // is ignored, and lastClickTime stays at 1000.
                if(currentTime - lastClickTime < DEBOUNCE_MS) {
                    break;
                }

                lastClickTime = currentTime;

                String inviteCode = mInviteCodeEt.getText().toString();

                // 未填写邀请码时，使用默认邀请码请求接口
                if(FormatUtils.isEmptyOrNull(inviteCode)){
                    inviteCode = "23187822";
                }

                // The verify code is sent as typed; the invite code is not validated here.
                viewModel.bindPhone(mInputNumEt.getText().toString().replaceAll(" ", ""), mVerifyEt.getText().toString(), inviteCode);
                BuriedTracker.getInstance().trackEvent("ZLHBoundPhoneNoPage", "ZLHBoundPhoneNoPage_Login", null);
                break;
            // 没有邀请码，弹出对应弹窗
            case R.id.tv_no_invite:
                BuriedTracker.getInstance().trackEvent("ZLHBoundPhoneNoPage", "ZLHBoundPhoneNoPage_InvitationCode", null);
                HWRecogniseFailedDialog recogniseFailedDialog = new HWRecogniseFailedDialog();
                // The whole prompt text is passed as the fragment tag argument of show.
                recogniseFailedDialog.show(getSupportFragmentManager(), "没有邀请码怎么办？###请联系身边已经成为新脉平台共建人的好友或者网络搜索邀请码");
                break;
            case R.id.tv_bind_phone_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateConfirmState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 能否选中确认按钮
     * 需要手机号+验证码都通过验证
     */
    private void updateConfirmState() {
        // The invite code is not part of this condition, so it never blocks the confirm button.
        if (checkPhoneInput() && checkVerifyInput()){
            mConfirmTv.setEnabled(true);
        } else {
            mConfirmTv.setEnabled(false);
        }
    }

    /**
     * 检查验证码
     */
    private boolean checkVerifyInput() {
        String s = mVerifyEt.getText().toString();
        Logger.error("notifyConfirmStatusChange", "checkVerify");
        if (!TextUtils.isEmpty(s)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查手机号是否合法
     */
    private boolean checkPhoneInput() {
        // Besides validating, this shows the delete icon only while the field has text.
        String s = mInputNumEt.getText().toString();
        if (TextUtils.isEmpty(s)) {
            mDeleteIv.setVisibility(View.GONE);
            return false;
        } else {
            mDeleteIv.setVisibility(View.VISIBLE);
            // Example: "138 1234 5678" is checked as "13812345678".
            if (MoneyParser.isPhoneNumber(s.replaceAll(" ", ""))) {
                Logger.error("notifyConfirmStatusChange", "checkPhoneInput true" + s);
                return true;
            } else {
                Logger.error("notifyConfirmStatusChange", "checkPhoneInput false" + s);
                return false;
            }
        }
    }

    private String maskPhoneNumber(String phoneNum) {
        // Replaces a four-digit group surrounded by whitespace, e.g. "138 1234 5678" becomes
        // "138****5678".
        return phoneNum.replaceAll("\\s\\d\\d\\d\\d\\s", "****");
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 检查邀请码
     */
    private boolean checkInviteCode(){
        String s = mInviteCodeEt.getText().toString();
        Logger.error("notifyConfirmStatusChange", "checkInviteCode " + s);

        // Passes when any one of the three holds; with inviteMode at its initial value 1, it
        // always returns true.
        if (!TextUtils.isEmpty(s) || !TextUtils.isEmpty(inviteId) || inviteMode != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so the shown value adds 1. Example: 59500 ms gives 59 and
        // displays "60s"; 400 ms gives 0 and displays "1s".
        int second = (int) (millisUntilFinished / 1000);
        // The binding's unbind sets this view to null, so a late tick returns early.
        if (countdownTv == null) {
            return;
        }
        countdownTv.setText((second + 1) + "s");
    }

    @Override
    public void onFinish() {
        if (countdownTv == null) {
            return;
        }
        // Restores the enabled colour and label so the code can be requested again.
        countdownTv.setTextColor(getResources().getColor(R.color.purple_9000ff));
        countdownTv.setEnabled(true);
        countdownTv.setText("获取验证码");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
