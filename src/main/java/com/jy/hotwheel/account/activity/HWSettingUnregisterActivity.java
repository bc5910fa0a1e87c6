/*
 * Shows the account-unregister notice. The user must tick an agreement checkbox before the confirm
 * button moves on to verification. agreed is the only state: it is mirrored into the selected
 * state of both the checkbox image and the confirm button, and checked again when confirm is
 * pressed. Other taps open the notice web page or jump to the account screen, with tracking events
 * sent on ticking and on viewing the account.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.ToastUtils;

public class HWSettingUnregisterActivity extends HWBaseLifeCycleActivity {
    @BindView(R.id.ivRead)
    public ImageView ivRead;
    @BindView(R.id.tvNotice)
    public TextView tvNotice;
    @BindView(R.id.tvBtnOK)
    public TextView tvBtnOK;

    private boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_setting_unregister);
        // Reset on each creation, so a recreated screen needs the box ticked again.
        agreed = false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("账户注销");
    }

    @Override
    @OnClick({R.id.tvNotice, R.id.ivRead, R.id.tvBtnOK, R.id.tvGoToAccount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNotice:
                Navigator.getInstance().openShowWebView(this, "http://www.newsportal.example/article/2022/02/a00b69c008601b8b.html");
                break;
            case R.id.ivRead:
                // Toggles agreed. The tracking event fires only on the change from unticked to
                // ticked, so ticking twice after unticking sends two events and unticking sends
                // none.
                if (agreed) {
                    agreed = false;
                    ivRead.setSelected(agreed);
                    tvBtnOK.setSelected(agreed);
                } else {
                    agreed = true;
                    ivRead.setSelected(agreed);
                    tvBtnOK.setSelected(agreed);
                    BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_CancellationNotice");
                }
                break;
            case R.id.tvBtnOK:
                // The button's selected look is only visual. This check is what blocks moving on
                // while unticked, showing a warning toast instead.
                if (agreed) {
                    Navigator.getInstance().openUnregisterVerify(this);
                } else {
                    ToastUtils.showWarning("请先阅读云帆账户注销须知");
                }
                break;
            case R.id.tvGoToAccount:
                Navigator.getInstance().openMainAccount(this);
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_CheckTheAccount");
                break;
        }
    }
}
