/*
 * Runs phone-plus-code login. parseIntent picks up the register token stored by HWLoginViewModel,
 * sendVerifyCode and login forward to the repository, and responses are routed by tag to
 * verifyCodeSent or userDetail. The loading dialog is shown from onBegin for PHONE_LOGIN and
 * hidden on its success or error.
 */
package com.jy.hotwheel.login.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.login.repository.HWLoginPhoneRepository;
import com.jy.okhttp.common.TagParam;

import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;
import app.util.ToastUtils;

/**
 * 手机号 + 短信验证码登录
 */
public class HWLoginPhoneViewModel extends HWBaseViewModel<HWLoginPhoneRepository> {

    /**
     * 验证码已发送，页面开始倒计时
     */
    public MutableLiveData<Boolean> verifyCodeSent = new MutableLiveData<>();
    /**
     * 登录成功的用户
     */
    public MutableLiveData<UserDetail> userDetail = new MutableLiveData<>();

    /**
     * Null when no register token is stored; passed to loginByPhone as is.
     */
    private String token;

    public HWLoginPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 登录请求带上微信登录留下的注册 token（没有时不带）
     */
    public void parseIntent(Intent intent) {
        // The intent is not read; the token comes from HWLoginManager, where HWLoginViewModel
        // stores the openId of a WeChat user without a phone number.
        token = HWLoginManager.getInstance().getRegisterToken();
    }

    public void sendVerifyCode(String phoneNum) {
        repository.sendLoginCode(phoneNum);
    }

    public void login(String phoneNum, String verifyCode, String inviteCode) {
        repository.loginByPhone(phoneNum, verifyCode, inviteCode, token);
    }

    @Override
    public void onBegin(TagParam tag) {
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
        if (url.equals(ApiUrls.SEND_VERIFY_CODE)) {
            verifyCodeSent.setValue(true);
        } else if (url.equals(ApiUrls.PHONE_LOGIN)) {
            Logger.debug("PHONE_LOGIN", json);
            getLoadDialogLiveData().setValue(false);
            // Unlike HWLoginCodeViewModel, the user is not saved here; observers of userDetail
            // receive it.
            UserDetail detail = ApiResponse.parse(json, UserDetail.class).mData;
            if (detail != null) {
                userDetail.setValue(detail);
            } else {
                ToastUtils.show("登录失败，请重试");
            }
        }
    }

    @Override
    public void onError(int statusCode, String msg, TagParam tag) {
        if (tag != null && ApiUrls.PHONE_LOGIN.equals(tag.getTag())) {
            getLoadDialogLiveData().setValue(false);
        }
        // Every error shows the server message; only PHONE_LOGIN also hides the dialog.
        ToastUtils.show(msg);
    }
}
