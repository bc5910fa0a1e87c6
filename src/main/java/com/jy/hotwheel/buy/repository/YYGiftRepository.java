/*
 * Requests the gift detail for one product over HTTP GET and hands the result to the httpcore
 * callback that BaseRepository holds.
 */
package com.jy.hotwheel.buy.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class YYGiftRepository extends BaseRepository {

    @Keep
    public YYGiftRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void loadGift(int carId) {
        String url = ApiUrls.GIFT_DETAIL;
        TagParam tag = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();

//        默认的params
        Map<String ,Object> params = RequestParams.newInstance()
                .put("productId",carId)
                .toMap();
        // carId goes out as the query parameter productId, and the request tag is built from the
        // same GIFT_DETAIL URL.
        JYOkHttp.get(url,params, tag,httpcore);
    }

}
