/*
 * Builds and sends the requests of the order confirmation and payment flow: creating paid, free
 * and self-pick orders, posting an order by id, paying, reading the payment result and fetching
 * payment configuration. Each call goes through JYOkHttp, is tagged with its endpoint URL, and
 * reports to the callback inherited from BaseRepository. The address-based creators copy six
 * fields of an HWAddressModel into a nested orderAddressVo map. The self-pick creators send
 * selfPick and selfPickId in its place. Variants taking payLorleVelAmount post to
 * ORDER_CREATE_GOLDEN_BEAN instead of ORDER_CREATE.
 */
package com.jy.hotwheel.belvivan.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.util.Logger;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class HWConfirmOrderRepository extends BaseRepository {

    @Keep
    public HWConfirmOrderRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }


    public void createOrder(HWAddressModel addressModel, String productCount, String productId, String skuCode
            , String couponId, String payAmount, int isChecked){
        // addressModel must be non-null because each field is read without a check; the six values
        // are nested as one orderAddressVo object rather than flattened into the body.
        Map<String,Object> orderAddressVo = new HashMap<>();
        orderAddressVo.put("receiver",addressModel.getReceiver());
        orderAddressVo.put("phone",addressModel.getPhone());
        orderAddressVo.put("province",addressModel.getProvince());
        orderAddressVo.put("city",addressModel.getCity());
        orderAddressVo.put("village",addressModel.getVillage());
        orderAddressVo.put("detail",addressModel.getDetail());

        // productCount and payAmount are sent as the caller's strings, unconverted; isChecked is
        // sent as an int.
        String jsonRequest = RequestParams.newInstance()
                .put("userCouponId",couponId)
                .put("skuId",skuCode)
                .put("productId",productId)
                .put("productCount",productCount)
                .put("payAmount",payAmount)
                .put("orderAddressVo",orderAddressVo)
                .put("isChecked",isChecked)
                .toJsonString();

        // Logs the full JSON body, address and phone included, at debug level before sending.
        Logger.debug("MARKET_ORDER_CREATE请求",jsonRequest);
        String host = ApiUrls.ORDER_CREATE;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }


    /**
     * Same body as createOrder plus payLorleVelAmount, posted to ORDER_CREATE_GOLDEN_BEAN
     * instead.
     */
    public void createOrderWithLorleVel(HWAddressModel addressModel, String productCount, String productId, String skuCode
            , String couponId, String payAmount, int isChecked, String payLorleVelAmount){
        // Same address map as createOrder, so the same non-null requirement on addressModel
        // applies.
        Map<String,Object> orderAddressVo = new HashMap<>();
        orderAddressVo.put("receiver",addressModel.getReceiver());
        orderAddressVo.put("phone",addressModel.getPhone());
        orderAddressVo.put("province",addressModel.getProvince());
        orderAddressVo.put("city",addressModel.getCity());
        orderAddressVo.put("village",addressModel.getVillage());
        orderAddressVo.put("detail",addressModel.getDetail());

        // Repeats createOrder's fields with payLorleVelAmount added last; keep the shared fields
        // in step with createOrder when either changes.
        String jsonRequest = RequestParams.newInstance()
                .put("userCouponId",couponId)
                .put("skuId",skuCode)
                .put("productId",productId)
                .put("productCount",productCount)
                .put("payAmount",payAmount)
                .put("orderAddressVo",orderAddressVo)
                .put("isChecked",isChecked)
                .put("payLorleVelAmount",payLorleVelAmount)
                .toJsonString();

        Logger.debug("MARKET_ORDER_CREATE请求",jsonRequest);
        String host = ApiUrls.ORDER_CREATE_GOLDEN_BEAN;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }


    /**
     * 免费领取
     */
    public void createFreeOrder(HWAddressModel addressModel, String productCount, String productId, String skuCode
            , String couponId, String payAmount){
        // Unlike createOrder, this body has no isChecked field, and it goes to FREE_ORDER_CREATE.
        Map<String,Object> orderAddressVo = new HashMap<>();
        orderAddressVo.put("receiver",addressModel.getReceiver());
        orderAddressVo.put("phone",addressModel.getPhone());
        orderAddressVo.put("province",addressModel.getProvince());
        orderAddressVo.put("city",addressModel.getCity());
        orderAddressVo.put("village",addressModel.getVillage());
        orderAddressVo.put("detail",addressModel.getDetail());

        String jsonRequest = RequestParams.newInstance()
                .put("userCouponId",couponId)
                .put("skuId",skuCode)
                .put("productId",productId)
                .put("productCount",productCount)
                .put("payAmount",payAmount)
                .put("orderAddressVo",orderAddressVo)
                .toJsonString();

        // Logs under a different label from the paid-order creators, which makes free-order
        // requests easy to pick out.
        Logger.debug("MARKET_FREE_GET_ORDER_CREATE",jsonRequest);
        String host = ApiUrls.FREE_ORDER_CREATE;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }



    public void createFreeOrderAlt(HWAddressModel addressModel, String productCount, String productId, String skuCode
            , String couponId, String payAmount){
        // Builds exactly the same body as createFreeOrder and differs only in its target,
        // FREE_ORDER_CREATE_ALT, so any change to the free-order body has to be made in both.
        Map<String,Object> orderAddressVo = new HashMap<>();
        orderAddressVo.put("receiver",addressModel.getReceiver());
        orderAddressVo.put("phone",addressModel.getPhone());
        orderAddressVo.put("province",addressModel.getProvince());
        orderAddressVo.put("city",addressModel.getCity());
        orderAddressVo.put("village",addressModel.getVillage());
        orderAddressVo.put("detail",addressModel.getDetail());

        String jsonRequest = RequestParams.newInstance()
                .put("userCouponId",couponId)
                .put("skuId",skuCode)
                .put("productId",productId)
                .put("productCount",productCount)
                .put("payAmount",payAmount)
                .put("orderAddressVo",orderAddressVo)
                .toJsonString();

        Logger.debug("MARKET_FREE_GET_ORDER_CREATE",jsonRequest);
        String host = ApiUrls.FREE_ORDER_CREATE_ALT;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }


    /**
     * 自提点方式创建订单
     *
     */
    public void createSelfPickOrder(String productCount, String productId, String skuCode
            , String couponId, String payAmount, int selfPickId, int isChecked){
        // No address is sent: selfPick is the constant 1 and selfPickId names the pick-up point,
        // and the request goes to the same ORDER_CREATE endpoint as createOrder.
        String jsonRequest = RequestParams.newInstance()
                .put("userCouponId",couponId)
                .put("skuId",skuCode)
                .put("productId",productId)
                .put("productCount",productCount)
                .put("payAmount",payAmount)
                .put("selfPick",1)
                .put("selfPickId",selfPickId)
                .put("isChecked",isChecked)
                .toJsonString();

        Logger.debug("MARKET_ORDER_CREATE请求",jsonRequest);
        String host = ApiUrls.ORDER_CREATE;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }


    /**
     * 自提点方式创建订单，附带金豆支付金额
     *
     */
    public void createSelfPickOrderWithLorleVel(String productCount, String productId, String skuCode
            , String couponId, String payAmount, int selfPickId, int isChecked, String payLorleVelAmount){
        // The self-pick body plus payLorleVelAmount, posted to ORDER_CREATE_GOLDEN_BEAN like
        // createOrderWithLorleVel.
        String jsonRequest = RequestParams.newInstance()
                .put("userCouponId",couponId)
                .put("skuId",skuCode)
                .put("productId",productId)
                .put("productCount",productCount)
                .put("payAmount",payAmount)
                .put("selfPick",1)
                .put("selfPickId",selfPickId)
                .put("isChecked",isChecked)
                .put("payLorleVelAmount",payLorleVelAmount)
                .toJsonString();

        Logger.debug("MARKET_ORDER_CREATE请求",jsonRequest);
        String host = ApiUrls.ORDER_CREATE_GOLDEN_BEAN;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }


    public void postOrderById(String id){
        // The order id is appended to the URL and the body is null; the tag is the bare ORDER_POST
        // URL, so it is the same for every id.
        String host = ApiUrls.ORDER_POST;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host + id,null,tagParam,callback);
    }


    public void getOrderDetail(String orderId) {
        // Sends orderId as a GET parameter; despite the method name, the endpoint is the
        // payment-result query, not order details.
        Map<String,Object> map = RequestParams.newInstance()
                .put("orderId",orderId)
                .toMap();
        // 微信支付返回后查询是否已支付：ViewModel 按 WX_PAY_RESULT 分发（data 为 boolean）
        String host = ApiUrls.WX_PAY_RESULT;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }


    public void payOrder(String orderId){
        // payType is the string "1", not an int; the body matches
        // HWOrderStatusRepository.payOrder.
        String jsonRequest = RequestParams.newInstance()
                .put("payType","1")
                .put("orderId",orderId)
                .toJsonString();
        String host = ApiUrls.PAY_ORDER;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }


    public void getPayConfig(){
        // No parameters are added, so only what RequestParams produces on its own is sent.
        String jsonRequest = RequestParams.newInstance()
                .toJsonString();
        String host = ApiUrls.PAY_CONFIG;
        // Appending the int 1 to PAY_CONFIG concatenates the digit onto the URL; the tag is built
        // from the same concatenated string, so it matches the real request URL rather than the
        // bare constant.
        TagParam tagParam = new TagParam.Builder(host + 1).intervalLimit(0).build();
        JYOkHttp.post(host + 1,jsonRequest,tagParam,callback);
    }
}
