/*
 * Issues three HTTP GET requests for travel data: the data list with only what RequestParams puts
 * in by default, the config with no parameter map, and one detail keyed by productId. Each request
 * builds its tag from its own URL. All three send their results to BaseRepository's httpcore
 * callback, so that one callback serves every request made here.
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

public class YYTravelRepository extends BaseRepository {

    @Keep
    public YYTravelRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void loadTravelData() {
        String url = ApiUrls.TRAVEL_DATA;
        TagParam tag = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();

//        默认的params
        Map<String ,Object> params = RequestParams.newInstance()
                .toMap();
        JYOkHttp.get(url,params, tag,httpcore);
    }

    public void loadTravelConfig() {
        String url = ApiUrls.TRAVEL_CONFIG;
        TagParam tag = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        // Unlike loadTravelData, no RequestParams map is built here, and the params argument is
        // null.
        JYOkHttp.get(url,null, tag,httpcore);
    }

    public void loadTravelDetail(int id) {
        String url = ApiUrls.TRAVEL_DETAIL;
        TagParam tag = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        Map<String ,Object> params = RequestParams.newInstance()
                .put("productId",id)
                .toMap();
        JYOkHttp.get(url,params, tag,httpcore);
    }
}
