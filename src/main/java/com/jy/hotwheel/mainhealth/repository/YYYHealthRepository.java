/*
 * Sends the health page's network requests through JYOkHttp, and every result goes to the callback
 * passed to the constructor. Each request is tagged with its own ApiUrls constant, and
 * cancelFoodRequest cancels by that same constant. Most calls are GETs built from default
 * RequestParams, two of them adding locationType, while jumpToActivity posts a JSON body instead.
 */
package com.jy.hotwheel.mainhealth.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

/**
 * 健康首页（YYYHealthViewModel）的请求，tag 即 ViewModel 比对的 ApiUrls 常量
 */
public class YYYHealthRepository extends BaseRepository {

    @Keep
    public YYYHealthRepository(ICallback callback) {
        super(callback);
    }

    /**
     * Builds a tag keyed by the URL with intervalLimit set to 0; every request in this class uses
     * it.
     */
    private static TagParam tag(String url) {
        return new TagParam.Builder(url).intervalLimit(0).build();
    }

    public void requestHomeData() {
        JYOkHttp.get(ApiUrls.GET_HEALTH_HOMEPAGE, RequestParams.newInstance().toMap(), tag(ApiUrls.GET_HEALTH_HOMEPAGE), callback);
    }

    /**
     * 康旅行页数据（唯一调用方 YTravelFragment.upData → loadInventory，结果走 GET_HEALTH_TRAVEL → travelLiveData）
     */
    public void requestInventory() {
        JYOkHttp.get(ApiUrls.GET_HEALTH_TRAVEL, RequestParams.newInstance().toMap(), tag(ApiUrls.GET_HEALTH_TRAVEL), callback);
    }

    /**
     * 健康商品位：按 locationType 取类目及类目下的商品
     */
    public void requestFoodCategory(int locationType) {
        Map<String, Object> params = RequestParams.newInstance().put("locationType", locationType).toMap();
        JYOkHttp.get(ApiUrls.GET_HEALTH_PRODUCT_LOCATION, params, tag(ApiUrls.GET_HEALTH_PRODUCT_LOCATION), callback);
    }

    /**
     * Cancels by the product-location URL, which is the tag that requestFoodCategory gives its
     * requests.
     */
    public void cancelFoodRequest() {
        JYOkHttp.cancelTag(ApiUrls.GET_HEALTH_PRODUCT_LOCATION);
    }

    public void requestInviteData() {
        JYOkHttp.get(ApiUrls.GET_HEALTH_INVITE, RequestParams.newInstance().toMap(), tag(ApiUrls.GET_HEALTH_INVITE), callback);
    }

    public void requestSceneModules(int locationType) {
        Map<String, Object> params = RequestParams.newInstance().put("locationType", locationType).toMap();
        JYOkHttp.get(ApiUrls.GET_SCENE_MODULE, params, tag(ApiUrls.GET_SCENE_MODULE), callback);
    }

    /**
     * 活动链接转链，结果按 channelId 打开
     */
    public void jumpToActivity(String activityUrl, int channelId) {
        // Unlike the GET calls, the parameters here are serialised into a JSON body holding
        // activityUrl and channelId.
        String body = RequestParams.newInstance()
                .put("activityUrl", activityUrl)
                .put("channelId", channelId)
                .toJsonString();
        JYOkHttp.post(ApiUrls.GET_CHANGE_LINK, body, tag(ApiUrls.GET_CHANGE_LINK), callback);
    }
}
