/*
 * Fetches the new-VIP info with a parameterless GET to ApiUrls.NEW_VIP_INFO. The reply goes to the
 * ICallback given at construction.
 */
package com.jy.hotwheel.vip.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWNewVipRepository extends BaseRepository {

    @Keep
    public HWNewVipRepository(ICallback callback) {
        super(callback);
    }

    public void fetchNewVipInfo() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.NEW_VIP_INFO;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }
}
