/*
 * Pages through orders at ORDERS, either all of them or filtered by orderState. Both methods use
 * the same URL and put the caller's loadType on the tag, so the tag names the load type but not
 * the page or the state.
 */
package com.jy.hotwheel.account.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import core.library.app.data.repository.BaseRepository;

import java.util.Map;

/**
 * describe: 订单管理
 */
public class HWOrdersRepository extends BaseRepository {

    /**
     * Page size shared by both methods; changing it changes every order request here.
     */
    private static final int pageSize = 10;

    @Keep
    public HWOrdersRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void loadOrders(int pageIndex, int loadType) {
        Map<String, Object> params = RequestParams.newInstance()
                .put("pageIndex", pageIndex)
                .put("pageSize", pageSize)
                .toMap();
        String url = ApiUrls.ORDERS;
        JYOkHttp.get(url, params, new TagParam.Builder(url)
                .param(loadType)
                .intervalLimit(0)
                .build(), callback);
    }

    /**
     * Same as loadOrders plus orderState. With an equal loadType, the tag from either method is
     * identical, because the state and page are not part of it.
     */
    public void loadOrdersByState(int pageIndex, int orderState, int loadType) {
        Map<String, Object> params = RequestParams.newInstance()
                .put("pageIndex", pageIndex)
                .put("pageSize", pageSize)
                .put("orderState", orderState)
                .toMap();

        String url = ApiUrls.ORDERS;
        JYOkHttp.get(url, params, new TagParam.Builder(url)
                .param(loadType)
                .intervalLimit(0)
                .build(), callback);
    }

}
