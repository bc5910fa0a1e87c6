/*
 * Loads the personal center information and verifies the logged-in phone number, both by GET
 * through the inherited callback.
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
 * describe: 个人中心首页信息获取
 */
public class HWPersonalCenterRepository extends BaseRepository {

    @Keep
    public HWPersonalCenterRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void fetchPersonalInfo() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.PERSONAL_INFO;
        // The tag has no intervalLimit here, whereas the requests in HWAccountRepository set
        // intervalLimit(0).
        JYOkHttp.get(url, params,
                new TagParam.Builder(url).build(), callback);
    }

    public void verifyPhone() {
        // The phone number is taken from HWLoginManager when the call is made, so it is empty or
        // stale only if the login state is.
        Map<String, Object> params = RequestParams.newInstance()
                .put("phone", HWLoginManager.getInstance().getPhoneNum())
                .put("verifyCode", "123456")
                .toMap();
        String url = ApiUrls.VERIFY_PHONE;
        // Same URL and values as verifyPhone in HWAccountRepository, but without intervalLimit(0)
        // on the tag.
        JYOkHttp.get(url, params, new TagParam.Builder(url).build(), callback);
    }
}
