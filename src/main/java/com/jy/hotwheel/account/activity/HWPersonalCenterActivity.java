/*
 * Shows the signed-in user's profile and tutor contact, filled in from two LiveData streams on the
 * view model. initData asks the view model to refresh the user detail and load the personal center
 * data. onViewModelReady subscribes to userDetailLiveData and tutorWechatLiveData, and each
 * emission rewrites the bound views. A null or empty phone, WeChat ID or tutor WeChat is shown as
 * a fixed placeholder label instead of a blank field.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.viewmodel.HWPersonalCenterViewModel;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.request.SingletonLoader;

public class HWPersonalCenterActivity extends HWBaseLifeCycleActivity<HWPersonalCenterViewModel> {

    @BindView(R.id.iv_setting_avatar)
    public ImageView settingAvatarIv;
    @BindView(R.id.tv_setting_nickname)
    public TextView settingNicknameTv;
    @BindView(R.id.tv_setting_phonenum)
    public TextView settingPhoneNumTv;
    @BindView(R.id.tv_setting_wechat)
    public TextView settingWechatTv;
    @BindView(R.id.tv_teacher_wechat)
    public TextView tutorwechatTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_personal_center);
    }

    @Override
    public void initData() {
        // Both calls only start loading. Their results reach the screen through the observers
        // registered in onViewModelReady, not through return values.
        viewModel.refreshUserDetail();
        viewModel.loadPersonalCenter();
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("个人中心");
    }

    @Override
    public void onViewModelReady() {
        // With the activity as the owner, updates arrive only while it is at least started, and
        // the observer is dropped on destroy, so it never needs removing by hand.
        viewModel.userDetailLiveData.observe(this, new Observer<UserDetail>() {
            @Override
            public void onChanged(UserDetail userDetail) {
                // userDetail is dereferenced directly, so each emitted value must be non-null. The
                // same drawable serves as the placeholder while loading and as the error image.
                SingletonLoader.getInstance().load(userDetail.getAvatarUrl())
                        .into(settingAvatarIv).placeholder(R.mipmap.loading_default_cube)
                        .error(R.mipmap.loading_default_cube).loadWithActivity(HWPersonalCenterActivity.this);
                settingNicknameTv.setText(userDetail.getNickName());
                // TextUtils.isEmpty is true for both null and "", so either one shows the
                // placeholder label.
                if (TextUtils.isEmpty(userDetail.getPhoneNum())) {
                    settingPhoneNumTv.setText("未添加");
                } else {
                    settingPhoneNumTv.setText(userDetail.getPhoneNum());
                }
                if (TextUtils.isEmpty(userDetail.getWeChatId())) {
                    settingWechatTv.setText("未添加");
                } else {
                    settingWechatTv.setText(userDetail.getWeChatId());
                }
            }
        });
        viewModel.tutorWechatLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tutorWechat) {
                if (TextUtils.isEmpty(tutorWechat)) {
                    tutorwechatTv.setText("未添加");
                } else {
                    tutorwechatTv.setText(tutorWechat);
                }
            }
        });
    }

}
