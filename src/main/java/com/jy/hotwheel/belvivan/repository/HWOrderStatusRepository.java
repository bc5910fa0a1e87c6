/*
 * Covers actions on an existing order: confirming receipt, cancelling, paying, and reading detail,
 * status and logistics track. Confirm and cancel append the order id to the URL and post no body.
 * Payment posts a JSON body, and the reads send the id as a GET parameter. Every result goes to
 * the callback inherited from BaseRepository.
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

public class HWOrderStatusRepository extends BaseRepository {

    @Keep
    public HWOrderStatusRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }


    public void confirmOrderReceipt(String oId){
        String host = ApiUrls.CONFIRM_RECEIPT;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        // The tag is the bare CONFIRM_RECEIPT URL, so calls for different orders share one tag.
        JYOkHttp.post(host + oId,null,tagParam,callback);
    }


    public void cancelOrderRequest(String oId){
        String host = ApiUrls.CANCEL_ORDER;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        // Like confirmOrderReceipt, the id is appended to CANCEL_ORDER with a null body and an
        // untagged-by-id request.
        JYOkHttp.post(host + oId,null,tagParam,callback);
    }


    public void getOrderDetail(String orderId) {
        // This endpoint takes the id under the key orderId, whereas getOrderStatus and
        // getOrderTrack send it as oId.
        Map<String,Object> map = RequestParams.newInstance()
                .put("orderId",orderId)
                .toMap();
        String host = ApiUrls.ORDER_DETAIL;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }

    public void getOrderStatus(String orderId){
        Map<String,Object> map = RequestParams.newInstance()
                .put("oId",orderId)
                .toMap();
        String host = ApiUrls.ORDER_STATUS;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }

    public void payOrder(String oid){
        // Same body and endpoint as HWConfirmOrderRepository.payOrder, with payType as the string
        // "1".
        String jsonRequest = RequestParams.newInstance()
                .put("payType","1")
                .put("orderId",oid)
                .toJsonString();
        String host = ApiUrls.PAY_ORDER;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }

    public void getOrderTrack(String oId){
        Map<String,Object> map = RequestParams.newInstance()
                .put("oId",oId)
                .toMap();
        String host = ApiUrls.ORDER_TRACK;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }
}
