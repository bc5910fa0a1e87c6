/*
 * SMS verification screen that logs in with the phone number passed in the "phone" extra. onCreate
 * shows a masked hint, starts a three-minute countdown and focuses a hidden input field. The six
 * code boxes only mirror that hidden field: tapping any box focuses it, and each edit is rendered
 * into the boxes. When the text reaches six characters, it is posted to the login endpoint. A
 * parsed user detail is handed to the login manager. isCounting and countDownTimer are shared
 * between the countdown callbacks and the resend path. A resend is allowed only after onFinish. A
 * successful resend restarts the countdown.
 */
package com.jy.hotwheel.aanew.model.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.main.util.SplashCountDownTimer;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.FormatUtils;
import app.util.ToastUtils;
import app.net.ApiUrls;
import app.net.RequestParams;

import org.json.JSONException;

public class XmHarmonyOsLoginSmsCodeActivity extends YBaseActivity implements SplashCountDownTimer.OnCountDownListenner {
    /**
     * 3 * 60 * 1000 = 180000 ms, counted down in 1000 ms ticks.
     */
    private static final int countdownDurationMs = 3 * 60 * 1000;
    /**
     * Colors are ARGB ints with full alpha.
     */
    private static final int colorSelected = 0xFF9000FF;
    private static final int colorUnselected = 0xFFBBBBBB;
    private static final int colorError = 0xFFFF0054;

    private TextView phoneHintView;
    private EditText hiddenCodeInput;
    private TextView codeView1;
    private TextView codeView2;
    private TextView codeView3;
    private TextView codeView4;
    private TextView codeView5;
    private TextView codeView6;
    private View underline1;
    private View underline2;
    private View underline3;
    private View underline4;
    private View underline5;
    private View underline6;
    private TextView errorView;
    private TextView countdownView;
    private ImageView backButton;

    private SplashCountDownTimer countDownTimer;
    /**
     * True from startCountdown until onFinish; resend clicks are ignored while it is set.
     */
    private boolean isCounting = false;
    /**
     * Never null after onCreate, since a missing extra is replaced by "".
     */
    private String phoneNumber = "";

    private void initViews() {
        phoneHintView = findViewById(R.id.tvPhoneHint);
        hiddenCodeInput = findViewById(R.id.etHiddenCode);
        codeView1 = findViewById(R.id.tvCode1);
        codeView2 = findViewById(R.id.tvCode2);
        codeView3 = findViewById(R.id.tvCode3);
        codeView4 = findViewById(R.id.tvCode4);
        codeView5 = findViewById(R.id.tvCode5);
        codeView6 = findViewById(R.id.tvCode6);
        underline1 = findViewById(R.id.viewLine1);
        underline2 = findViewById(R.id.viewLine2);
        underline3 = findViewById(R.id.viewLine3);
        underline4 = findViewById(R.id.viewLine4);
        underline5 = findViewById(R.id.viewLine5);
        underline6 = findViewById(R.id.viewLine6);
        errorView = findViewById(R.id.tvError);
        countdownView = findViewById(R.id.tvCountdown);
        backButton = findViewById(R.id.ivBack);
    }

    private void bindListeners() {
        backButton.setOnClickListener(v -> onBackClick(v));
        // One listener is shared by the hidden field and all six boxes, so a tap anywhere on the
        // row focuses the hidden field.
        View.OnClickListener focusClick = v -> onCodeBoxClick(v);
        hiddenCodeInput.setOnClickListener(focusClick);
        codeView1.setOnClickListener(focusClick);
        codeView2.setOnClickListener(focusClick);
        codeView3.setOnClickListener(focusClick);
        codeView4.setOnClickListener(focusClick);
        codeView5.setOnClickListener(focusClick);
        codeView6.setOnClickListener(focusClick);
        countdownView.setOnClickListener(v -> onResendClick(v));
        hiddenCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Input longer than six characters is truncated and the cursor moved to the end.
                // The setText call triggers this method again with six characters, which then
                // renders and submits; pasting "1234567" ends up submitting "123456".
                if (text.length() > 6) {
                    hiddenCodeInput.setText(text.substring(0, 6));
                    hiddenCodeInput.setSelection(6);
                } else {
                    // Any edit clears an earlier error message.
                    hideError();
                    renderCode(text);
                    // Submitting happens exactly at six characters; clearing the field for a
                    // resend never reaches this branch.
                    if (text.length() == 6) {
                        submitCode(text);
                    }
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCodeBoxClick(View v) {
        hiddenCodeInput.requestFocus();
        showSoftKeyboard();
    }

    private void onResendClick(View v) {
        if (!isCounting) {
            resendCode();
        }
    }

    private void submitCode(String code) {
        verifyCode(phoneNumber, code, "");
    }

    private void renderCode(String code) {
        // Both arrays run left to right, so index i matches character i of the code.
        TextView[] texts = new TextView[]{codeView1, codeView2, codeView3, codeView4, codeView5, codeView6};
        View[] lines = new View[]{underline1, underline2, underline3, underline4, underline5, underline6};
        for (int i = 0; i < 6; i++) {
            if (i < code.length()) {
                texts[i].setText(String.valueOf(code.charAt(i)));
                // Only the underline under the last entered character is highlighted. For "123",
                // index 2 gets colorSelected and the rest colorUnselected; for an empty code,
                // every underline is unselected.
                if (i == code.length() - 1) {
                    lines[i].setBackgroundColor(colorSelected);
                } else {
                    lines[i].setBackgroundColor(colorUnselected);
                }
            } else {
                texts[i].setText("");
                lines[i].setBackgroundColor(colorUnselected);
            }
        }
    }

    private void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        errorView.setVisibility(View.INVISIBLE);
    }

    private void startCountdown() {
        // The previous timer is cancelled so that a restarted countdown and an old one do not both
        // write to countdownView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isCounting = true;
        countDownTimer = new SplashCountDownTimer(countdownDurationMs, 1000, this);
        countDownTimer.start();
        // The label stays grey and unclickable until onFinish restores it.
        countdownView.setTextColor(getResources().getColor(R.color.grey_999999));
        countdownView.setClickable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        setContentView(R.layout.xm_login_harmony_sms_code_activity);
        phoneNumber = getIntent().getStringExtra("phone");
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        initViews();
        bindListeners();
        showPhoneHint(phoneNumber);
        startCountdown();
        // Posting delays focus and the keyboard request until the view is attached, after onCreate
        // returns.
        hiddenCodeInput.post(() -> focusCodeInput());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(hiddenCodeInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void focusCodeInput() {
        hiddenCodeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(hiddenCodeInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showPhoneHint(@Nullable String phone) {
        String formattedPhone = maskPhone(phone);
        if (!FormatUtils.isEmptyOrNull(formattedPhone)) {
            phoneHintView.setText("请输入 " + formattedPhone + " 收到的\n短信验证码");
        }
    }

    private String maskPhone(String phoneNum) {
        // Inputs that are null or shorter than 11 characters are returned unchanged.
        if (phoneNum == null || phoneNum.length() < 11) {
            return phoneNum;
        }
        // Spaces are stripped before masking. "13812345678" and "138 1234 5678" both become "138
        // **** 5678", and any digits after the eleventh are dropped.
        String digits = phoneNum.replace(" ", "");
        // A spaced string can fall below 11 digits, e.g. "138 123 456" has 9, so the original is
        // returned unmasked.
        if (digits.length() < 11) {
            return phoneNum;
        }
        String prefix = digits.substring(0, 3);
        String suffix = digits.substring(7, 11);
        return prefix + " **** " + suffix;
    }

    private void resendCode() {
        // Clearing the field runs the text watcher, which empties all six boxes.
        hiddenCodeInput.setText("");
        hideError();
        sendSmsCode(phoneNumber);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 179500 ms shows 179s.
        int remainingSeconds = (int) (millisUntilFinished / 1000);
        countdownView.setText("有效期 " + remainingSeconds + "s");
    }

    @Override
    public void onFinish() {
        // Clearing the flag lets onResendClick send again.
        isCounting = false;
        countdownView.setText("获取验证码");
        countdownView.setTextColor(getResources().getColor(R.color.purple_9000ff));
        countdownView.setClickable(true);
    }

    /**
     * On error, the error label and a toast are shown, and the entered code stays in place until
     * the user edits it, which hides the error. On success with null data, only the loading
     * indicator is hidden and the screen stays open.
     */
    public void verifyCode(String phoneNum, String vCode, String inviteCode) {
        String url = ApiUrls.loginUrl;
        // The inviteCode argument is ignored; a fixed code is always sent.
        String requestBody = RequestParams.newInstance().put("phoneNum", phoneNum).put("verifyCode", vCode).put("inviteCode", "23187822").toJsonString();
        JYOkHttp.post(url, requestBody, new TagParam.Builder(url).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                showError();
                ToastUtils.show(msg);
                toggleLoading(false);
            }

            @Override
            public void onSuccess(TagParam tagParam, String json) throws JSONException {
                toggleLoading(false);
                // The JSON is parsed into a response wrapper, and only its user detail payload is
                // used.
                UserDetail data = ApiResponse.parse(json, UserDetail.class).mData;
                if (data != null) {
                    HWLoginManager.getInstance().loginAndStartTarget(XmHarmonyOsLoginSmsCodeActivity.this, data, HWMainActivity.class);
                }
            }
        });
    }

    public void sendSmsCode(String phoneNum) {
        String url = ApiUrls.sendSmsUrl;
        String requestBody = RequestParams.newInstance().put("phoneNum", phoneNum).toJsonString();
        JYOkHttp.post(url, requestBody, new TagParam.Builder(url).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                toggleLoading(false);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(TagParam tagParam, String json) throws JSONException {
                toggleLoading(false);
                ToastUtils.show("验证码已发送");
                // The countdown restarts only after the server accepts. On error, isCounting stays
                // false, so the user can tap resend again.
                startCountdown();
            }
        });
    }

}
