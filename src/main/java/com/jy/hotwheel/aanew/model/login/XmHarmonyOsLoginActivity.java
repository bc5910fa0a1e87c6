/*
 * Phone-number login screen that requests an SMS code and then opens the code-entry screen. Each
 * edit runs through a text watcher whose callback shows or hides the clear button and enables the
 * get-code button only for a valid number. Tapping get-code strips spaces from the number. If the
 * agreement box is checked, the code is requested at once; otherwise a privacy dialog is shown
 * first. requestSmsCode validates the number again and posts it to the send-SMS endpoint. Success
 * navigates onward with that number.
 */
package com.jy.hotwheel.aanew.model.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyLoginDialog;
import com.jy.hotwheel.common.editutils.TextChangeCallback;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.util.MoneyParser;
import app.util.ToastUtils;
import app.common.DialogUtils;
import app.common.Navigator;
import app.phone.format.PhoneTextWatcher;
import app.net.ApiUrls;
import app.net.RequestParams;

import org.json.JSONException;

public class XmHarmonyOsLoginActivity extends YBaseActivity{

    private EditText phoneInput;
    private ImageView cleanButton;
    private TextView getSmsCodeButton;
    private CheckBox agreeCheckBox;
    private ImageView backButton;
    private TextView registerProtocolView;
    private TextView privacyProtocolView;

    private void initViews() {
        phoneInput = findViewById(R.id.etInputPhone);
        cleanButton = findViewById(R.id.ivCleanCode);
        getSmsCodeButton = findViewById(R.id.flGetSMSCode);
        agreeCheckBox = findViewById(R.id.cb_agree);
        backButton = findViewById(R.id.ivBack);
        registerProtocolView = findViewById(R.id.tv_register_protocol);
        privacyProtocolView = findViewById(R.id.tv_privacy_protocol);
        // The get-code button starts disabled until the watcher reports a valid number.
        setGetCodeEnabled(false);
    }

    private void bindListeners() {
        PhoneTextWatcher textWatcher = new PhoneTextWatcher();
        phoneInput.addTextChangedListener(textWatcher);
        textWatcher.setCallback(new TextChangeCallback() {
            @Override
            public void onTextChanged(String str, boolean isPhone) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the field does not
                // shift when it appears.
                cleanButton.setVisibility(str.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Re-evaluated on every edit, so deleting a digit from a number the validator
                // accepted disables the button again.
                setGetCodeEnabled(MoneyParser.isValidPhone(str));
            }
        });
        cleanButton.setOnClickListener(v -> onCleanClick(v));
        getSmsCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed before validating and sending, e.g. "138 0000 0000" becomes
                // "13800000000".
                String phoneNum = phoneInput.getText().toString().replace(" ", "");
                if (agreeCheckBox.isChecked()) {
                    requestSmsCode(phoneNum);
                } else {
                    // Without agreement the request waits for the dialog; only onConfirm
                    // continues, using the number captured at click time.
                    YPrivacyLoginDialog dialog = new YPrivacyLoginDialog(new YPrivacyLoginDialog.OnPrivacyListenner() {
                        @Override
                        public void onConfirm() {
                            // Checking the box here also fires the checked-change listener below,
                            // so that event is reported as well as the one on the next line.
                            agreeCheckBox.setChecked(true);
                            DialogUtils.reportEvent(2, "鸿蒙登录");
                            requestSmsCode(phoneNum);
                        }

                        @Override
                        public void onDisagree() {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "privacy_dialog");
                }
            }
        });
        backButton.setOnClickListener(v -> onBackClick(v));
        // Only checking the box reports an event; unchecking does nothing.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DialogUtils.reportEvent(2, "注册登录页登录按钮上方");
            }
        });
        registerProtocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openShowWebView(XmHarmonyOsLoginActivity.this, "https://m.portal.example/app/protocol/user-register-protocol");
            }
        });
        privacyProtocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openShowWebView(XmHarmonyOsLoginActivity.this, "https://m.portal.example/app/protocol/user-privacy-protocol");
            }
        });
    }

    private void onCleanClick(View v) {
        phoneInput.setText("");
    }

    private void onBackClick(View v) {
        finish();
    }

    private void setGetCodeEnabled(boolean enabled) {
        getSmsCodeButton.setEnabled(enabled);
        // A disabled button is drawn at 20% opacity.
        getSmsCodeButton.setAlpha(enabled ? 1.0f : 0.2f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        // The layout must be set before initViews looks up views, and initViews must run before
        // bindListeners uses the fields.
        setContentView(R.layout.xm_login_harmony_activity);
        initViews();
        bindListeners();
    }

    public void requestSmsCode(String phoneNum) {
        // The check is repeated so a direct call with a bad number shows a toast instead of
        // sending a request.
        if (MoneyParser.isValidPhone(phoneNum)) {
            String url = ApiUrls.sendSmsUrl;
            String body = RequestParams.newInstance().put("phoneNum", phoneNum).toJsonString();
            // onBegin shows the loading indicator, and both onError and onSuccess hide it again.
            JYOkHttp.post(url, body, new TagParam.Builder(url).intervalLimit(0).build(), new ICallback() {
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
                    // The response body is not read; success alone moves on, passing the
                    // space-free number.
                    Navigator.getInstance().openHarmonySmsCodeWithPhone(XmHarmonyOsLoginActivity.this, phoneNum);
                }
            });
        } else {
            ToastUtils.show("请输入正确的手机号");
        }
    }
}
