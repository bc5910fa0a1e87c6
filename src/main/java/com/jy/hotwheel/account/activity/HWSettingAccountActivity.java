/*
 * Shows the account-and-security page: the avatar, the nickname and a masked phone number taken
 * from the login manager's cached user detail. One row opens the unregister-reason screen. A
 * page-show event is tracked in onCreate, and initData does nothing.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.request.SingletonLoader;
import app.util.FormatUtils;

public class HWSettingAccountActivity extends HWBaseLifeCycleActivity {
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tvNickname)
    public TextView nicknameTv;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_setting_account);
        BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_Show");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("账户与安全");
        // The detail is read synchronously from memory. When no user is cached it is null, and the
        // views keep whatever the layout defines.
        UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
        if (userDetail != null) {
            SingletonLoader.getInstance().load(userDetail.getAvatarUrl())
                    .into(ivAvatar).placeholder(R.mipmap.account_avatar_default)
                    .loadWithContext(getApplicationContext());
            nicknameTv.setText(userDetail.getNickName());
            // The number goes through FormatUtils.maskPhoneNumber before display instead of being
            // shown in full.
            tvPhone.setText(FormatUtils.maskPhoneNumber(userDetail.getPhoneNum()));
        }
    }

    @OnClick(R.id.fl_unregister)
    @Override
    public void onClick(View v) {
        // fl_unregister is the only view wired to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.fl_unregister:
                Navigator.getInstance().openUnregisterReason(this);
                break;
        }
    }
}
