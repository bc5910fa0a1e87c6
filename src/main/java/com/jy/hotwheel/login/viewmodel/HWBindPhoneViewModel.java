/*
 * Drives the bind-phone screen. parseIntent takes the token from the passed user, sendVerifyCode
 * and bindPhone forward to the repository, and the callbacks turn results into LiveData by tag. A
 * PHONE_LOGIN response is treated as the bind result, with a loading dialog shown from onBegin
 * until success or error. parseIntent must run before bindPhone for the token to be sent.
 */
package com.jy.hotwheel.login.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.login.activity.HWBindPhoneActivity;
import com.jy.hotwheel.login.repository.HWBindPhoneRepository;
import com.jy.okhttp.common.TagParam;

import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorCodes;
import app.util.Logger;
import app.util.ToastUtils;

/**
 * 微信登录后绑定手机号：请求都带上微信登录账号的 token
 */
public class HWBindPhoneViewModel extends HWBaseViewModel<HWBindPhoneRepository> {

    /**
     * 验证码已发送，页面开始倒计时
     */
    public MutableLiveData<Boolean> countDownStartData = new MutableLiveData<>();
    /**
     * 绑定成功后的用户
     */
    public MutableLiveData<UserDetail> bindSuccessData = new MutableLiveData<>();
    /**
     * 账号已申请注销
     */
    public MutableLiveData<Boolean> unRegisterData = new MutableLiveData<>();

    /**
     * Stays empty when the intent has no user or the user has no openId, and is then sent empty.
     */
    private String token = "";

    public HWBindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * "token" 里是微信登录返回的用户，它的 openId 就是请求用的 token
     */
    public void parseIntent(Intent intent) {
        UserDetail user = intent.getParcelableExtra(HWBindPhoneActivity.TOKEN_KEY);
        if (user != null && user.getOpenId() != null) {
            token = user.getOpenId();
        }
    }

    /**
     * 上报当前版本
     */
    public void loadData() {
        // The version check's result is only logged, and its errors are ignored.
        repository.checkVersion();
    }

    public void sendVerifyCode(String phoneNum) {
        repository.sendBindCode(phoneNum);
    }

    public void bindPhone(String phoneNum, String verifyCode, String inviteCode) {
        repository.bindPhone(phoneNum, verifyCode, inviteCode, token);
    }

    @Override
    public void onBegin(TagParam tag) {
        // Only the bind request shows the loading dialog; sending a code does not.
        if (tag != null && ApiUrls.PHONE_LOGIN.equals(tag.getTag())) {
            getLoadDialogLiveData().setValue(true);
        }
    }

    @Override
    public void onSuccess(TagParam tag, String json) {
        if (tag == null) {
            return;
        }
        String url = tag.getTag();
        // tag.getTag() is assumed non-null for any non-null tag.
        if (url.equals(ApiUrls.SEND_VERIFY_CODE)) {
            countDownStartData.setValue(true);
        } else if (url.equals(ApiUrls.PHONE_LOGIN)) {
            Logger.debug("PHONE_LOGIN", json);
            getLoadDialogLiveData().setValue(false);
            // A null mData shows a retry toast and posts no user.
            UserDetail userDetail = ApiResponse.parse(json, UserDetail.class).mData;
            if (userDetail != null) {
                bindSuccessData.setValue(userDetail);
            } else {
                ToastUtils.show("绑定失败，请重试");
            }
        } else if (url.equals(ApiUrls.VERSION_CHECK)) {
            Logger.debug("VERSION_CHECK", json);
        }
    }

    @Override
    public void onError(int statusCode, String msg, TagParam tag) {
        if (tag == null) {
            return;
        }
        String url = tag.getTag();
        if (url.equals(ApiUrls.VERSION_CHECK)) {
            // 版本上报失败不打扰用户
            return;
        }
        if (url.equals(ApiUrls.PHONE_LOGIN)) {
            getLoadDialogLiveData().setValue(false);
            // A locked-account code goes to unRegisterData without a toast; other bind errors fall
            // through to the toast.
            if (statusCode == ErrorCodes.ERROR_ACCOUNT_LOCKED) {
                unRegisterData.setValue(true);
                return;
            }
        }
        // The server message is shown for every other error, including failed code sends.
        ToastUtils.show(msg);
    }
}
