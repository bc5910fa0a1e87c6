/*
 * Sends the home screen's network requests. Each method builds its query map or JSON body, tags
 * the request with its own API URL through a TagParam, and passes the inherited callback to
 * JYOkHttp, so whoever receives the response can tell the calls apart by that tag. Every request
 * sets intervalLimit to 0. No method returns a value; results arrive only through the callback.
 */
package com.jy.hotwheel.newb.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.newb.model.FloatStar;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

/**
 * 简介: 各种网络请求
 */

public class HWNewbHomeRepository extends BaseRepository {
    @Keep
    public HWNewbHomeRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void reportFloatStar(FloatStar floatStar) {
        // The JSON body carries the star's type as bubblesType and its id as id.
        String param = RequestParams.newInstance().put("bubblesType", floatStar.getStarType())
                .put("id", floatStar.getStarId()).toJsonString();
        // The star itself rides on the tag as extra, so it reaches the callback together with the
        // response.
        JYOkHttp.post(ApiUrls.HOME_NB_RECEIVE, param, new TagParam.Builder(ApiUrls.HOME_NB_RECEIVE).intervalLimit(0).extra(floatStar).build(), callback);
    }

    //领取所有浮星
    public void requestReceiveAll() {
        JYOkHttp.post(ApiUrls.HOME_NB_RECEIVE_ALL, null, new TagParam.Builder(ApiUrls.HOME_NB_RECEIVE_ALL).intervalLimit(0).build(), callback);
    }

    //平台总数统计
    public void loadPlatformBusInfo() {
        Map<String, Object> param = RequestParams.newInstance().toMap();
        JYOkHttp.get(ApiUrls.HOME_PLATFORM_BUS_INFO, param, new TagParam.Builder(ApiUrls.HOME_PLATFORM_BUS_INFO)
                .intervalLimit(0)
                .build(), callback);
    }

    public void loadHomeInfo() {
        Map<String, Object> param = RequestParams.newInstance().toMap();
        JYOkHttp.get(ApiUrls.HOME_INFO, param, new TagParam.Builder(ApiUrls.HOME_INFO)
                .intervalLimit(0)
                .build(), callback);
    }

    //用户总数统计
    public void loadUserBusInfo() {
        Map<String, Object> param = RequestParams.newInstance().toMap();
        JYOkHttp.get(ApiUrls.HOME_USER_BUS_INFO, param, new TagParam.Builder(ApiUrls.HOME_USER_BUS_INFO)
                .intervalLimit(0)
                .build(), callback);
    }

    //签到
    public void signIn() {
        JYOkHttp.post(ApiUrls.HOME_SIGN_IN_CLICK, null, new TagParam.Builder(ApiUrls.HOME_SIGN_IN_CLICK).intervalLimit(0).build(), callback);
    }

    //签到信息
    public void loadSignInfo() {
        // Unlike the other GET calls, no parameter map is built and null is passed.
        JYOkHttp.get(ApiUrls.HOME_SIGN_INFO, null, new TagParam.Builder(ApiUrls.HOME_SIGN_INFO).intervalLimit(0).build(), callback);
    }

    //新币领取记录
    public void loadNbRecords() {
        // This is a fixed first page of 100 rows, so at most the first 100 records are fetched
        // here; page-by-page loading is done by the records repository.
        Map<String, Object> param = RequestParams.newInstance().put("pageSize", 100)
                .put("pageIndex", 1).toMap();
        JYOkHttp.get(ApiUrls.HOME_NB_RECORDS, param, new TagParam.Builder(ApiUrls.HOME_NB_RECORDS)
                .intervalLimit(0)
                .build(), callback);
    }

}
