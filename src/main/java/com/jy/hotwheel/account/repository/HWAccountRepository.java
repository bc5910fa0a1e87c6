/*
 * Sends two account requests with JYOkHttp GET, each tagged by its own URL with intervalLimit(0).
 * Results come back only through the inherited callback, which is the one handed to the
 * constructor and passed to BaseRepository.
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

public class HWAccountRepository extends BaseRepository {
    @Keep
    public HWAccountRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void fetchAccountInfo() {
        String url = ApiUrls.ACCOUNT_INFO;
        JYOkHttp.get(url, null,
                new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void verifyPhone() {
        // The phone number is read from the HWLoginManager singleton when the method runs, so it
        // follows whoever is logged in at that moment.
        Map<String, Object> params = RequestParams.newInstance()
                .put("phone", HWLoginManager.getInstance().getPhoneNum())
                .put("verifyCode", "123456")
                .toMap();
        String url = ApiUrls.VERIFY_PHONE;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }
}
