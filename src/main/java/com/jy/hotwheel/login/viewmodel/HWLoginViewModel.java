/*
 * Runs WeChat login in two halves. wxLogin creates and registers the WeChat API once, then sends
 * an auth request. The answer comes back through WXEntryActivity as a new intent, which
 * handleNewIntent reads and turns into loginByCode. The LOGIN_BY_CODE callbacks drive
 * loadingLiveData, userDetailLiveData and unRegisterLiveData, and other tags are ignored. The API
 * is released in release, which onCleared also calls.
 */
package com.jy.hotwheel.login.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.login.repository.HWLoginRepository;
import com.jy.hotwheel.wxapi.WXEntryActivity;
import com.jy.okhttp.common.TagParam;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorCodes;
import app.util.Logger;
import app.util.ToastUtils;

/**
 * 微信登录：拉起微信授权，WXEntryActivity 把授权 code 带回登录页（onNewIntent），再用 code 换取用户信息
 */
public class HWLoginViewModel extends HWBaseViewModel<HWLoginRepository> {

    /**
     * WXEntryActivity 放在 LOGIN_CODE_KEY 里的结果：授权成功 / 取消或拒绝
     */
    private static final int WX_AUTH_OK = 53;
    /**
     * Any other result, such as the default 0 when the key is absent, is ignored silently.
     */
    private static final int WX_AUTH_CANCEL = 54;

    public MutableLiveData<UserDetail> userDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> unRegisterLiveData = new MutableLiveData<>();

    private IWXAPI wxApi;

    public HWLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 拉起微信授权登录
     */
    public void wxLogin() {
        // Created and registered only on first use; release resets it to null so the next call
        // creates it again.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Without WeChat installed, no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "hotwheel_login";
        // sendReq gives no result here; the result arrives later through handleNewIntent.
        wxApi.sendReq(req);
    }

    /**
     * 微信授权返回：成功时用授权 code 登录
     */
    public void handleNewIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int result = intent.getIntExtra(WXEntryActivity.LOGIN_CODE_KEY, 0);
        if (result == WX_AUTH_OK) {
            String code = intent.getStringExtra(WXEntryActivity.TEMP_CODE_KEY);
            // An empty or missing code sends no request.
            if (!TextUtils.isEmpty(code)) {
                repository.loginByCode(code);
            }
        } else if (result == WX_AUTH_CANCEL) {
            ToastUtils.show("已取消微信登录");
        }
    }

    public void release() {
        if (wxApi != null) {
            // Unregister, detach, then null, so a second release does nothing.
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void onBegin(TagParam tag) {
        if (tag != null && ApiUrls.LOGIN_BY_CODE.equals(tag.getTag())) {
            loadingLiveData.setValue(true);
        }
    }

    @Override
    public void onSuccess(TagParam tag, String json) {
        // Only LOGIN_BY_CODE responses are handled; other tags return early.
        if (tag == null || !ApiUrls.LOGIN_BY_CODE.equals(tag.getTag())) {
            return;
        }
        Logger.debug("LOGIN_BY_CODE", json);
        loadingLiveData.setValue(false);
        UserDetail userDetail = ApiResponse.parse(json, UserDetail.class).mData;
        if (userDetail == null) {
            ToastUtils.show("登录失败，请重试");
            return;
        }
        // 未绑定手机号时，绑定手机号请求要带上这个账号的 token
        if (TextUtils.isEmpty(userDetail.getPhoneNum())) {
            // The openId stored here is what HWLoginPhoneViewModel.parseIntent later reads as its
            // token.
            HWLoginManager.getInstance().setRegisterToken(userDetail.getOpenId());
        }
        userDetailLiveData.setValue(userDetail);
    }

    @Override
    public void onError(int statusCode, String msg, TagParam tag) {
        if (tag == null || !ApiUrls.LOGIN_BY_CODE.equals(tag.getTag())) {
            return;
        }
        loadingLiveData.setValue(false);
        // A locked account signals unRegisterLiveData instead of a toast.
        if (statusCode == ErrorCodes.ERROR_ACCOUNT_LOCKED) {
            unRegisterLiveData.setValue(true);
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    protected void onCleared() {
        // Releases the WeChat API before the base class clears.
        release();
        super.onCleared();
    }
}
