/*
 * Lets a user pick or type the three base URLs the app talks to, API, AI studio and H5, and store
 * them in HostConfig. initData fills the fields and title from HostConfig's current values, and
 * initViews registers this activity for radio changes. Each radio preset overwrites all three
 * fields. The confirm button checks all three trimmed fields, saves them and closes. The fields
 * stay editable, so what is saved is whatever text they hold at confirm time, preset or not.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.common.HostConfig;

public class HWChangeHostActivity extends HWBaseLifeCycleActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_change_host)
    public RadioGroup mChangeHostRg;
    @BindView(R.id.tv_change_host_title)
    public TextView mHostTitleTv;
    @BindView(R.id.et_change_host_user_input_url)
    public EditText inputEt;
    @BindView(R.id.et_change_host_ai_url)
    public EditText inputNewEt;
    @BindView(R.id.et_change_host_user_input_h5_url)
    public EditText inputH5Et;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_host_layout);
    }

    @Override
    public void initData() {
        // The title formats the current_environments string resource with HostConfig's debug info.
        mHostTitleTv.setText(getString(R.string.current_environments, HostConfig.getInstance().getDebugInfo()));
        inputEt.setText(HostConfig.getInstance().getApiUrl());
        inputNewEt.setText(HostConfig.getInstance().getAiStudioUrl());
        inputH5Et.setText(HostConfig.getInstance().getH5Url());
    }

    @Override
    public void initViews() {
        super.initViews();
        mChangeHostRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("切换环境");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group id check ignores events from any other RadioGroup; an unknown checked id
        // leaves the fields untouched.
        if (group.getId() == R.id.rg_change_host) {
            switch (checkedId) {
                case R.id.rb_change_host_test_first:
                    inputEt.setText("https://api-test2.app.example");
                    inputNewEt.setText("https://aistudio-test.app.example");
                    inputH5Et.setText("https://m-test2.app.example");
                    break;
                case R.id.rb_change_host_test_second:
                    inputEt.setText("https://api-test.app.example");
                    inputNewEt.setText("https://aistudio-test.app.example");
                    inputH5Et.setText("https://m-test.app.example");
                    break;
                case R.id.rb_change_host_test_3:
                    inputEt.setText("http://10.107.253.63:3000");
                    inputNewEt.setText("https://aistudio-test.app.example");
                    inputH5Et.setText("https://m-test2.app.example");
                    break;
                case R.id.rb_change_host_release:
                    inputEt.setText("https://api.app.example/hot-wheel");
                    inputNewEt.setText("https://aistudio.app.example");
                    inputH5Et.setText("https://m.app.example");
                    break;
            }
        }
    }

    @OnClick({R.id.bt_change_host_user_confirm})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_change_host_user_confirm) {
            // Any field that is empty after trimming, including one holding only spaces, aborts
            // with a toast and keeps the screen open with nothing saved.
            if (TextUtils.isEmpty(inputEt.getText().toString().trim())
                    || TextUtils.isEmpty(inputH5Et.getText().toString().trim())
                    || TextUtils.isEmpty(inputNewEt.getText().toString().trim())) {
                showToastText("选择环境呀！");
                return;
            }

            // Argument order is API, AI studio, H5, which differs from the order of the emptiness
            // check above; the same trimmed values that passed the check are saved.
            HostConfig.getInstance().saveHosts(inputEt.getText().toString().trim(),inputNewEt.getText().toString().trim(), inputH5Et.getText().toString().trim());
            finish();
        }
    }
}
