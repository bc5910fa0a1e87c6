/*
 * Issues the benefit screen's network calls through JYOkHttp: a summary, the benefit, a paged
 * goods list and a paged order list. Each method builds a parameter map with RequestParams, tags
 * the request with its own URL and passes the callback held by BaseRepository, so results arrive
 * through that callback instead of as return values.
 */
package com.jy.hotwheel.advertise.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.util.Logger;
import app.util.CountDownFormatter;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWMainBenefitRepository extends BaseRepository {

    /**
     * Page size sent by both paged calls, so the goods list and the order list each request 10
     * rows per page.
     */
    private static final int pageSize=10;

    @Keep
    public HWMainBenefitRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void loadSummary() {
        Map<String, Object> map=RequestParams.newInstance()
                .toMap();
        JYOkHttp.get(ApiUrls.SUMMARY_URL, map, new TagParam.Builder(ApiUrls.SUMMARY_URL)
                .intervalLimit(0)
                .build(), callback);
    }

    public void loadBenefit() {
        Map<String, Object> map = RequestParams.newInstance()
                .toMap();
        JYOkHttp.get(ApiUrls.BENEFIT_URL, map,
                new TagParam.Builder(ApiUrls.BENEFIT_URL)
                        .intervalLimit(0)
                        .build(),
                callback);
    }

    /**
     * 获取 goods list
     * @param catId
     * @param sortType
     * @param coupon
     * @param channelId
     * @param page
     * @param loadType
     */
    public void loadGoodsList(String catId, int sortType, int coupon, int channelId, int page, int loadType) {
        // The page is sent as pageIndex. loadType is not put in this map; it is attached to the
        // request tag through param instead.
        Map<String, Object> map = RequestParams.newInstance()
                .put("catId",catId)
                .put("sortType",sortType)
                .put("coupon",coupon)
                .put("channelId",channelId)
                .put("pageSize",pageSize)
                .put("pageIndex",page)
                .toMap();
        // Uses getOnThread, while the other three calls in this class use get.
        JYOkHttp.getOnThread(ApiUrls.GOODS_LIST_URL, map,
                new TagParam.Builder(ApiUrls.GOODS_LIST_URL)
                        .intervalLimit(0)
                        .param(loadType)
                        .build(),
                callback);
    }

    /**
     * 获取 orders
     * @param page
     * @param loadType
     */
    public void loadOrders(int page, int loadType) {
        // Logs the same begin and end times that the request below sends, together with the page,
        // under the requestOrders tag.
        Logger.debug("requestOrders",CountDownFormatter.getBeginTime()+"   "+CountDownFormatter.getEndTime(0)+"   "+page);
        // The time window comes from CountDownFormatter, with 0 passed for the end time, and
        // orderState is always -1; only page and loadType change from call to call.
        Map<String, Object> map = RequestParams.newInstance()
                .put("pageIndex",page)
                .put("pageSize",pageSize)
                .put("beginTime", CountDownFormatter.getBeginTime())
                .put("endTime",CountDownFormatter.getEndTime(0))
                .put("orderState",-1)
                .toMap();
        JYOkHttp.get(ApiUrls.ORDERS_URL, map,
                new TagParam.Builder(ApiUrls.ORDERS_URL)
                        .param(loadType)
                        .intervalLimit(0)
                        .build(),
                callback);
    }
}
