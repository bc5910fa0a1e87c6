/*
 * Shows a failure screen titled 登录失败 under a light status bar setup. Its one handled button calls
 * ShareUtils.launchMiniProgramWithPath with a null path, and any other click is ignored.
 */
package com.jy.hotwheel.login.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;

/**
 * 登录失败界面
 *
 */
public class HWLoginFailedActivity extends HWBaseLifeCycleActivity {

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("登录失败");
    }

    @OnClick(R.id.btn_goto_update)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_goto_update) {
            ShareUtils.launchMiniProgramWithPath(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);

        setContentView(R.layout.hw_activity_login_failed);
    }
}
