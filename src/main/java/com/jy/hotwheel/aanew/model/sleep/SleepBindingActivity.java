/*
 * Collects a sleep device ID plus the user's gender, birthday, height and weight, and posts them
 * to bind the device. onCreate builds the views, wires the listeners, requests stored device info
 * to prefill the form, and shows an agreement dialog whose acceptance sets the agreed flag. Every
 * input change leads to updateConfirmButton, which recolours the confirm button using the same six
 * conditions that isInputComplete checks. On confirm, validateInput and isInputComplete gate
 * submitBinding. A successful bind opens the binding-success screen and closes this one.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.hotwheel.common.dialog.asleep.YSleepBindTipDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.sleep.DateFormatUtils;
import app.push.PushManager;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.common.Navigator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SleepBindingActivity extends YBaseActivity {

    // UI Components
    private EditText deviceIdInput;
    private TextView lookIdView;
    private TextView errorView;
    private FrameLayout maleLayout;
    private FrameLayout femaleLayout;
    private TextView birthdayView;
    private SeekBar heightSeekBar;
    private SeekBar weightSeekBar;
    private TextView heightValueView;
    private TextView weightValueView;
    private TextView confirmButton;
    private LinearLayout maleOption;
    private LinearLayout femaleOption;
    private TextView maleCheckIcon;
    private TextView femaleCheckIcon;

    /**
     * Assigned once in showBindTipDialog. Its onAgree callback is the only code that sets agreed
     * to true, so the form can't be complete until the user accepts.
     */
    private YSleepBindTipDialog bindTipDialog;

    // Form State
    private int gender = -1; // -1: unselected, 0: male, 1: female
    /**
     * Empty until chosen. It holds either the picker's dash-separated date or the server's
     * birthday string as received, and is sent unchanged in the bind request.
     */
    private String birthday = "";
    /**
     * These defaults stay until a slider moves or device info supplies a value inside its accepted
     * range. Both are sent as plain integers.
     */
    private int height = 170;
    private int weight = 60;
    private boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        setContentView(R.layout.yy_health_activity_sleep_binding);
        // initViews must run before bindListeners, because bindListeners dereferences the view
        // fields it assigns.
        initViews();
        bindListeners();
        loadDeviceInfo();
        // The device-info request and the agreement dialog start together. Each of them ends by
        // recomputing the button from the shared fields, so whichever finishes first doesn't
        // change the final state.
        showBindTipDialog();
    }

    /**
     * Initialize view components
     */
    private void initViews() {
        ImageView backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(v -> onBackClick(v));

        deviceIdInput = findViewById(R.id.etDeviceId);
        lookIdView = findViewById(R.id.tvLookId);
        errorView = findViewById(R.id.tvError);
        maleLayout = findViewById(R.id.flMale);
        femaleLayout = findViewById(R.id.flFemale);
        birthdayView = findViewById(R.id.tvBirthday);
        heightSeekBar = findViewById(R.id.sbHeight);
        weightSeekBar = findViewById(R.id.sbWeight);
        heightValueView = findViewById(R.id.tvHeightValue);
        weightValueView = findViewById(R.id.tvWeightValue);
        confirmButton = findViewById(R.id.btnConfirm);

        // Initialize gender option views
        maleOption = (LinearLayout) maleLayout.getChildAt(0);
        femaleOption = (LinearLayout) femaleLayout.getChildAt(0);
        maleCheckIcon = (TextView) maleOption.getChildAt(0);
        femaleCheckIcon = (TextView) femaleOption.getChildAt(0);

        // Set default values
        heightValueView.setText(height + "");
        weightValueView.setText(weight + "");
        heightSeekBar.setProgress(height);
        weightSeekBar.setProgress(weight);
    }

    /**
     * Bind click listeners
     */
    private void bindListeners() {
        // ID lookup link
        lookIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openShowWebView(SleepBindingActivity.this, "http://www.help-center.example/article/device-id.html");
            }
        });

        // Device ID input watcher
        deviceIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides an earlier error message and re-evaluates the button, so clearing
                // the field greys the button again.
                errorView.setVisibility(View.GONE);
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Gender selection
        maleLayout.setOnClickListener(v -> onMaleClick(v));
        femaleLayout.setOnClickListener(v -> onFemaleClick(v));

        // Birthday selection
        birthdayView.setOnClickListener(v -> onBirthdayClick(v));

        // Height slider
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Height and weight take the raw slider progress, so their range comes from the
                // SeekBar settings in the layout. A progress of 0 would fail the > 0 completeness
                // check.
                height = progress;
                heightValueView.setText(progress + "");
                updateConfirmButton();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Weight slider
        weightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                weight = progress;
                weightValueView.setText(progress + "");
                updateConfirmButton();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Confirm button
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Show bind tip dialog
     */
    private void showBindTipDialog() {
        bindTipDialog = new YSleepBindTipDialog();
        bindTipDialog.setOnBindTipDialogListener(new YSleepBindTipDialog.OnBindTipDialogListener() {
            @Override
            public void onAgree() {
                // Mark as checked
                agreed = true;
                // Reports acceptance with type 5 and the current time in milliseconds, then
                // refreshes the button. The report has no callback, so its outcome never affects
                // the form.
                reportAgreement(AGREEMENT_TYPE_SMART_DEVICE, System.currentTimeMillis(), "大健康「安逸睡」小程序绑定设备弹框");
                updateConfirmButton();
            }

            @Override
            public void onCancel() {
                // Declining leaves no way to bind: the user is sent to the main home screen and
                // this activity finishes.
                Navigator.getInstance().openMainHome(SleepBindingActivity.this);
                finish();
            }
        });
        bindTipDialog.show(getSupportFragmentManager(), "YSleepBindTipDialog");
    }

    /**
     * Handle back button click
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Handle male option click
     */
    private void onMaleClick(View view) {
        selectGender(0);
    }

    /**
     * Handle female option click
     */
    private void onFemaleClick(View view) {
        selectGender(1);
    }

    /**
     * Handle birthday selection click
     */
    private void onBirthdayClick(View view) {
        showBirthdayPicker();
    }

    /**
     * Handle confirm button click
     */
    private void onConfirmClick(View view) {
        // Every check in validateInput also appears in isInputComplete, so a failed validation is
        // always followed by the generic toast. For example, an empty device ID shows the inline
        // error and then the fill-everything toast. If only agreement is missing, validation
        // passes and only the generic toast appears.
        if (validateInput() && isInputComplete()) {
            submitBinding();
        } else if (!isInputComplete()) {
            ToastUtils.show("请完整填写所有信息");
        }
    }

    /**
     * Load device info and auto-populate form fields
     */
    private void loadDeviceInfo() {
        // The request carries only the common parameters from RequestParams, with no device ID.
        // onError does nothing, so a failed request leaves the defaults in place.
        Map<String, Object> requestParams = RequestParams.create().toMap();
        JYOkHttp.get(ApiUrls.SLEEP_DEVICE_INFO, requestParams, new TagParam.Builder(ApiUrls.SLEEP_DEVICE_INFO).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tag, String response) throws JSONException {
                parseDeviceInfo(response);
            }

            @Override
            public void onError(int errCode, String message, TagParam tag) {
            }
        });
    }

    /**
     * Parse device info response and populate form fields
     */
    private void parseDeviceInfo(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            // A missing or non-object data field leaves the form untouched.
            if (data == null) {
                return;
            }

            // Set gender
            int sex = data.optInt("sex", -1);
            // sex goes to selectGender unchanged, so any value other than -1 marks a gender as
            // chosen. A value such as 2 is stored and sent as is, but drawn with the female
            // styling.
            if (sex != -1) {
                selectGender(sex);
            }

            // Set birthday
            String birthdayStr = data.optString("birthday", "");
            // The server string is stored unchanged for the request; only the displayed text goes
            // through toChineseDate. The label is switched to the same dark colour used after
            // picking a date.
            if (!FormatUtils.isEmptyOrNull(birthdayStr)) {
                birthday = birthdayStr;
                // Format birthday for display
                String formattedBirthday = DateFormatUtils.toChineseDate(birthdayStr);
                birthdayView.setText(formattedBirthday);
                birthdayView.setTextColor(android.graphics.Color.parseColor("#333333"));
            }

            // Set height
            int heightValue = data.optInt("height", 170);
            // Out-of-range values are ignored rather than clamped: a height of 250 or 0 keeps the
            // current value. Weight accepts 1 to 120 the same way. setProgress here may also fire
            // the slider listener, which writes the field from the progress again.
            if (heightValue > 0 && heightValue <= 220) {
                height = heightValue;
                heightSeekBar.setProgress(height);
                heightValueView.setText(height + "");
            }

            // Set weight
            int weightValue = data.optInt("weight", 60);
            if (weightValue > 0 && weightValue <= 120) {
                weight = weightValue;
                weightSeekBar.setProgress(weight);
                weightValueView.setText(weight + "");
            }

            // Update confirm button state
            updateConfirmButton();

        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a body that isn't a JSON object
            // is just printed and the form keeps its defaults.
            e.printStackTrace();
        }
    }

    /**
     * Select gender and update UI
     */
    private void selectGender(int selected) {
        // gender is stored before styling so the final updateConfirmButton sees the new value. 0
        // paints male as chosen, and any other value paints female.
        gender = selected;

        LogUtil.d("debugtag", "gender===" + gender);
        if (selected == 0) {
            // Male selected
            maleOption.setBackgroundResource(R.drawable.y_health_bg_option_selected_purple);
            maleCheckIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.y_health_ic_check_circle, 0, 0, 0);
            femaleOption.setBackgroundResource(R.drawable.y_health_bg_option_grey);
            femaleCheckIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.y_health_icon_radio_unchecked, 0, 0, 0);
        } else {
            // Female selected
            maleOption.setBackgroundResource(R.drawable.y_health_bg_option_grey);
            maleCheckIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.y_health_icon_radio_unchecked, 0, 0, 0);
            femaleOption.setBackgroundResource(R.drawable.y_health_bg_option_selected_purple);
            femaleCheckIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.y_health_ic_check_circle, 0, 0, 0);
        }

        updateConfirmButton();
    }

    /**
     * Show birthday picker
     */
    private void showBirthdayPicker() {
        // 设置最小日期：1920年1月1日
        Calendar startDate = Calendar.getInstance();
        // Calendar.set changes only year, month and day, so both bounds keep the current time of
        // day. Months are zero-based, so 0 means January. The upper bound is the present moment,
        // which rules out future dates.
        startDate.set(1920, 0, 1);
        // 设置最大日期：今天
        Calendar endDate = Calendar.getInstance();
        // 设置默认选中日期：1990年1月1日
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker reports a Date that is formatted twice. The API field gets the
                // dash-separated form and the label gets the Chinese-character form, both with
                // zero-padded month and day.
                SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                birthday = apiFormat.format(date);
                String displayDate = displayFormat.format(date);
                birthdayView.setText(displayDate);
                // 选择后设置为深色字体
                birthdayView.setTextColor(android.graphics.Color.parseColor("#333333"));
                updateConfirmButton();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择出生日期")
                .setContentTextSize(20)
                .setTitleSize(18)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#8400FF"))
                .setCancelColor(Color.parseColor("#999999"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setLineSpacingMultiplier(3.0F)
                .isDialog(true)
                .setItemVisibleCount(5)
                .setOutSideCancelable(true)
                .setDate(selectedDate)  // 设置默认选中日期
                .setRangDate(startDate, endDate)  // 设置可选日期范围
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    /**
     * Validate user input
     */
    private boolean validateInput() {
        // Reports only the first missing item. An empty trimmed device ID uses the inline error
        // view; gender and birthday use toasts. Height, weight and agreement aren't checked here.
        String deviceId = deviceIdInput.getText().toString().trim();

        if (TextUtils.isEmpty(deviceId)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("请输入设备ID");
            return false;
        }

        if (gender == -1) {
            ToastUtils.show("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show("请选择出生日期");
            return false;
        }

        return true;
    }

    /**
     * Check if all required inputs are filled
     */
    private boolean isInputComplete() {
        // Uses the same six conditions as updateConfirmButton, so the button colour always matches
        // what this returns. A device ID made only of spaces trims to empty and fails.
        String deviceId = deviceIdInput.getText().toString().trim();
        return !TextUtils.isEmpty(deviceId)
                && gender != -1
                && !TextUtils.isEmpty(birthday)
                && height > 0
                && weight > 0
                && agreed;
    }

    /**
     * Update confirm button state and style
     */
    private void updateConfirmButton() {
        String deviceId = deviceIdInput.getText().toString().trim();
        boolean isComplete = !TextUtils.isEmpty(deviceId)
                && gender != -1
                && !TextUtils.isEmpty(birthday)
                && height > 0
                && weight > 0
                && agreed;

        // Only the background changes. The button stays clickable while grey, and onConfirmClick
        // repeats the checks itself.
        if (isComplete) {
            confirmButton.setBackgroundResource(R.drawable.y_health_btn_purple_rounded);
        } else {
            confirmButton.setBackgroundResource(R.drawable.y_health_btn_c4c4c4_rounded);
        }
    }

    /**
     * Show error message
     */
    private void showErrorMessage(String message) {
        // Shares errorView with the empty-ID message, and the next edit in the ID field hides it
        // again.
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }

    /**
     * Submit binding request
     */
    private void submitBinding() {
        // The trimmed ID is sent as imei alongside the form fields in a JSON body.
        String deviceId = deviceIdInput.getText().toString().trim();

        String params = RequestParams.create()
                .put("imei", deviceId)
                .put("birthday", birthday)
                .put("sex", gender)
                .put("height", height)
                .put("weight", weight)
                .toJsonString();

        JYOkHttp.post(ApiUrls.SLEEP_DEVICE_BIND, params, new TagParam.Builder(ApiUrls.SLEEP_DEVICE_BIND).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
                // Loading starts here and the old error is cleared. onSuccess and onError both
                // turn loading off before reporting.
                toggleLoading(true);
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TagParam tag, String response) throws JSONException {
                toggleLoading(false);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    // Success needs code 200 in the body, not just a delivered response. For
                    // example, a body with code 500 and message "x" shows "绑定失败，x".
                    if (code == 200) {
                        Navigator.getInstance().openSleepBindingSuccess(SleepBindingActivity.this);
                        finish();
                    } else {
                        String message = json.optString("message", "绑定失败");
                        showErrorMessage("绑定失败，" + message);
                    }
                } catch (JSONException e) {
                    // A body that isn't JSON ends here instead of propagating out of onSuccess.
                    showErrorMessage("绑定失败，数据解析错误");
                }
            }

            @Override
            public void onError(int errCode, String message, TagParam tag) {
                toggleLoading(false);
                // Failures reported by the network library show its message after the same prefix.
                showErrorMessage("绑定失败，" + message);
            }
        });
    }

    /**
     * Convert dp to px
     */
    private static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the display density and the cast truncates. For example,
        // 10.5 dp at density 3.0 gives 31.5, which is returned as 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Agreement type sent when the bind-tip dialog is accepted.
     */
    private static final int AGREEMENT_TYPE_SMART_DEVICE = 5;

    /** Report user agreement */
    public static void reportAgreement(int type, long agreeTime, String operation) {
        // The deviceId field carries the push registration ID, but only when user info exists.
        // userId is 0 when logged out; otherwise it is the account ID read through parseIntSafe.
        String deviceId = HWLoginManager.getInstance().getUserInfo() != null ? PushManager.getInstance().getRegistrationId() : "";
        int userId = !HWLoginManager.getInstance().isLogin() ? 0 :
                FormatUtils.parseIntSafe(HWLoginManager.getInstance().getUserInfo().getId());
        TagParam tagParam = new TagParam.Builder(ApiUrls.AGREEMENT_REPORT).build();
        // With a null callback, callers get no result or error from this report.
        JYOkHttp.post(ApiUrls.AGREEMENT_REPORT, RequestParams.create()
                        .put("agreeTime", agreeTime)
                        .put("content", operation)
                        .put("deviceId", deviceId)
                        .put("type", type)
                        .put("userId", userId).toJsonString(),
                tagParam, null);
    }


}
