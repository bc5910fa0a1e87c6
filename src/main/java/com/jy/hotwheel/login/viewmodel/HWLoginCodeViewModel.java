/*
 * Holds the phone number and invite code from the intent, sends a register code to that number,
 * and submits the entered code with both. Success on SEND_VERIFY_CODE starts the countdown. A
 * PHONE_LOGIN response with a user is saved through HWLoginManager before verifySuccessLiveData
 * fires. parseIntent must run first, or phoneNum is null when a request is sent.
 */
package com.jy.hotwheel.login.viewmodel;

import android.content.Intent;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.login.repository.HWLoginCodeRepository;
import com.jy.okhttp.common.TagParam;

import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;
import app.util.ToastUtils;

/**
 * 输入验证码页：向 intent 里的手机号发送验证码，输满后用验证码注册/登录
 */
public class HWLoginCodeViewModel extends HWBaseViewModel<HWLoginCodeRepository> {

    /**
     * 验证码已发送，页面开始倒计时
     */
    public MutableLiveData<Boolean> countdownStartLiveData = new MutableLiveData<>();
    /**
     * 验证通过，用户已保存
     */
    public MutableLiveData<Boolean> verifySuccessLiveData = new MutableLiveData<>();

    private String phoneNum;
    private String inviteCode;

    public HWLoginCodeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 读取 "phoneNum"（可带空格，发送前去掉）和 "inviteCode"
     */
    public void parseIntent(Intent intent) {
        String phone = intent.getStringExtra("phoneNum");
        // A missing extra becomes "" and spaces are stripped, e.g. "1 2 3" becomes "123".
        phoneNum = phone == null ? "" : phone.replace(" ", "");
        // May be null; it is passed on unchanged.
        inviteCode = intent.getStringExtra("inviteCode");
    }

    public void sendVerifyCode() {
        repository.sendRegisterCode(phoneNum);
    }

    public void checkVerifyCode(String verifyCode) {
        repository.registerByCode(phoneNum, verifyCode, inviteCode);
    }

    /**
     * No loading dialog on this screen.
     */
    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tag, String json) {
        if (tag == null) {
            return;
        }
        String url = tag.getTag();
        if (url.equals(ApiUrls.SEND_VERIFY_CODE)) {
            countdownStartLiveData.setValue(true);
        } else if (url.equals(ApiUrls.PHONE_LOGIN)) {
            Logger.debug("PHONE_LOGIN", json);
            UserDetail userDetail = ApiResponse.parse(json, UserDetail.class).mData;
            if (userDetail == null) {
                ToastUtils.show("验证失败，请重试");
                return;
            }
            // The user is saved before the LiveData fires, so observers already see the stored
            // login.
            HWLoginManager.getInstance().saveUserDetail(userDetail);
            verifySuccessLiveData.setValue(true);
        }
    }

    @Override
    public void onError(int statusCode, String msg, TagParam tag) {
        // Every error, for any tag, shows the server message.
        ToastUtils.show(msg);
    }
}
