/*
 * Holds only phone verification for the settings screen, sent by GET to VERIFY_PHONE.
 */
package com.jy.hotwheel.account.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import core.library.app.data.repository.BaseRepository;

import java.util.Map;

/**
 * describe: 设置
 */
public class HWSettingRepository extends BaseRepository {
    @Keep
    public HWSettingRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void verifyPhone() {
        // The phone number is read from HWLoginManager when the call is made. The request matches
        // verifyPhone in HWPersonalCenterRepository, with a tag that has no intervalLimit.
        Map<String, Object> params = RequestParams.newInstance()
                .put("phone", HWLoginManager.getInstance().getPhoneNum())
                .put("verifyCode", "123456")
                .toMap();
        String url = ApiUrls.VERIFY_PHONE;
        JYOkHttp.get(url, params, new TagParam.Builder(url).build(), callback);
    }
}
