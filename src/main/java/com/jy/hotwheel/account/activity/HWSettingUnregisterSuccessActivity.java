/*
 * Shows the screen confirming that the account was closed. The title bar's left button, the OK
 * button and the hardware back key each call logoutAndOpenMain, so every way out of this screen
 * logs out and opens the main screen.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;

public class HWSettingUnregisterSuccessActivity extends HWBaseLifeCycleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_setting_unregister_success);
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("注销成功");
        // The title bar's left button runs the same logout as OK instead of the base class's
        // default action.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HWLoginManager.getInstance().logoutAndOpenMain(HWSettingUnregisterSuccessActivity.this);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick(R.id.tvBtnOK)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnOK:
                HWLoginManager.getInstance().logoutAndOpenMain(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the default finish never runs and only the logout path
        // leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HWLoginManager.getInstance().logoutAndOpenMain(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
