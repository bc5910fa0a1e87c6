/*
 * Form screen that collects a name and an ID card number, validates them, and hands them to
 * BaoFuPayManager to request a bind URL. A failed check shows an inline tip under its field, and
 * typing into that field hides the tip again. The static payCallbackReached flag is cleared during
 * setup. Once another screen sets it, this activity finishes on its next resume, and the card list
 * screen's onResume picks up the same flag.
 */
package com.jy.hotwheel.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.pay.BaoFuPayManager;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.regex.Pattern;

import org.json.JSONException;

public class YBaoFuCardsAddActivity extends HWBaseLifeCycleActivity {
    public static final String DATA_KEY = "DATA";
    /**
     * Accepts 15 to 18 characters: a leading digit from 1 to 9, then 13 to 16 digits, then one
     * letter or digit. For example, 18 characters is 1 + 16 + 1. Pattern.matches requires the
     * whole input to match.
     */
    private static String idCardRegex = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";
    @BindView(R.id.editName)
    public EditText editName;
    @BindView(R.id.editTextIdCard)
    public EditText editTextIdCard;
    @BindView(R.id.flInputNameTip)
    public FrameLayout flInputNameTip;
    @BindView(R.id.flIdCardTip)
    public FrameLayout flIdCardTip;
    @BindView(R.id.tvIdCardTip)
    public TextView tvIdCardTip;

    /**
     * Checks stop at the first failure, so only one tip shows at a time: empty name first, then
     * empty ID, then ID format.
     */
    private boolean validateInput() {
        // Concatenating with the empty string turns the Editable into a String before the check.
        if (FormatUtils.isEmptyOrNull("" + editName.getText())) {
            flInputNameTip.setVisibility(View.VISIBLE);
            return false;
        }
        if (FormatUtils.isEmptyOrNull("" + editTextIdCard.getText())) {
            flIdCardTip.setVisibility(View.VISIBLE);
            tvIdCardTip.setText("请输入身份证号");
            return false;
        }
        // For example, a 14-character number or one starting with 0 reaches this branch and gets
        // the format error text.
        if (!Pattern.matches(idCardRegex, "" + editTextIdCard.getText())) {
            flIdCardTip.setVisibility(View.VISIBLE);
            tvIdCardTip.setText("身份证信息错误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Posts the ID number and name as JSON to the add endpoint. The success handler only hides
     * loading and logs the response.
     */
    private void submitCard() {
        String params = RequestParams.newInstance()
                .put("idCardNo", "" + editTextIdCard.getText())
                .put("userName", "" + editName.getText())
                .toJsonString();
        String URL = ApiUrls.BAOFU_CARD_ADD;
        TagParam tagParam = new TagParam.Builder(URL)
                .intervalLimit(0)
                .build();
        JYOkHttp.post(URL, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
                toggleLoading(true);
            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {
                toggleLoading(false);
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                toggleLoading(false);
                LogUtil.d("dev", "json=+\n" + response);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // Clears the flag so that a leftover value does not close this screen on its first
        // onResume.
        WebViewBaoFuActivity.payCallbackReached = false;
        setupStatusBar(true);
        titleBar.setTitle("请填写信息");
        editName.setFocusable(true);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip is hidden only once the field is non-empty. Clearing the field again
                // does not bring the tip back; only validateInput shows it.
                if (s.length() > 0) {
                    flInputNameTip.setVisibility(View.GONE);
                }
            }
        });
        editTextIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides any ID tip, whether it was the empty or the format message.
                if (s.length() > 0) {
                    flIdCardTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tvOK})
    public void onClick(View view) {
        // The manager receives the raw ID and name text only after every validation check passes.
        if (view.getId() == R.id.tvOK && validateInput()) {
            BaoFuPayManager.getInstance()
                    .requestBindUrl(this,
                            editTextIdCard.getText() + "",
                            editName.getText() + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_baofu_add_card);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning here after another screen has set the flag closes the form.
        if (WebViewBaoFuActivity.payCallbackReached) {
            finish();
        }
    }
}
