/*
 * Fetches the user's saved address list with a GET to ADDRESS_LIST that carries no parameters. The
 * constructor passes its ICallback to BaseRepository, and the request reports to the inherited
 * callback field.
 */
package com.jy.hotwheel.belvivan.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWAddressManageRepository extends BaseRepository {
    @Keep
    public HWAddressManageRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void getAddressList() {
        Map<String, Object> map = RequestParams.newInstance()
                .toMap();
        String host = ApiUrls.ADDRESS_LIST;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host, map, tagParam, callback);
    }
}
