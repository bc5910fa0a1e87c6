/*
 * Issues the buy-VIP network calls: loading purchase info, checking an order's status and starting
 * a payment. Each method builds its parameters with RequestParams, takes its endpoint from ApiUrls
 * and hands the request to JYOkHttp with a TagParam built from that URL. Every reply goes to the
 * one ICallback passed to the constructor.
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

public class HWBuyVipRepository extends BaseRepository {

    @Keep
    public HWBuyVipRepository(ICallback callback) {
        super(callback);
    }

    public void fetchBuyVipInfo() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.BUY_VIP_INFO;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void queryOrder(String orderId) {
        Map<String, Object> params = RequestParams.create()
                .put("orderId", orderId)
                .toMap();
        String url = ApiUrls.ORDER_STATUS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void requestPayment() {
        // Unlike the two GET calls, payment sends its parameters as a JSON string body rather than
        // as a query map.
        String body = RequestParams.create().put("payType", "2").toJsonString();
        String url = ApiUrls.VIP_PAY;
        JYOkHttp.post(url, body, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }
}
