/*
 * Sends a single GET to LOGIN_BY_CODE carrying the given code.
 */
package com.jy.hotwheel.login.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWLoginRepository extends BaseRepository {

    @Keep
    public HWLoginRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public  void loginByCode(String tempcode) {

        // Sent as a query map rather than a JSON body; the tag sets neither an extra nor an
        // interval limit.
        Map<String, Object> params = RequestParams.newInstance()
                .put("code", tempcode)
                .toMap();
        JYOkHttp.get(ApiUrls.LOGIN_BY_CODE, params, new TagParam.Builder(ApiUrls.LOGIN_BY_CODE).build(), entryTag);

    }
}
