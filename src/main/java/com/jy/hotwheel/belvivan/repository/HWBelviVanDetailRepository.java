/*
 * Issues the network calls behind the product detail screen: product detail, goods list, SKU
 * lookup, banner, status, coupon claim and order submission. Each method builds its parameters
 * with RequestParams and tags the request with the endpoint URL. It then hands the request to
 * JYOkHttp with the callback inherited from BaseRepository, so results arrive asynchronously
 * rather than as return values. POSTs send JSON bodies and GETs send a parameter map.
 */
package com.jy.hotwheel.belvivan.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HWBelviVanDetailRepository extends BaseRepository {

    @Keep
    public HWBelviVanDetailRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }



    public void queryProductDetail(String productId){
        // channelId is the fixed value 7, the same value submitBelviVanOrder sends as channel.
        String jsonRequest = RequestParams.newInstance()
                .put("channelId", 7)
                .put("goodsId",productId)
                .toJsonString();
        String host = ApiUrls.PRODUCT_DETAIL;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }

    public void receiveCoupon(String couponId){
        String host = ApiUrls.ORDER_POST;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        // The coupon id is appended straight onto the ORDER_POST URL with no body, which is the
        // same endpoint that HWConfirmOrderRepository.postOrderById uses; the tag stays the bare
        // URL.
        JYOkHttp.post(host + couponId,null,tagParam,callback);
    }


    public void submitBelviVanOrder(HWBelviVanDetail.ProductSkuVosBean mCurrentSku,HWBelviVanDetail data){
        // With no current SKU, skuCode is sent as an empty string; data has no such guard and must
        // be non-null, since its product id is read unconditionally.
        String skuId = "";
        if (mCurrentSku != null){
            skuId = mCurrentSku.getSkuCode();
        }

        String jsonRequest = RequestParams.newInstance()
                .put("orderBuyType", 2)
                .put("channel", 7)
                .put("content",data.getProductId())
                .put("skuCode",skuId)
                .toJsonString();

        String host = ApiUrls.SELF_BUY_SUBMIT;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }

    public void queryGoodsList(String productId){

        // The endpoint takes a list of ids, so the single product id is wrapped in a one-element
        // list.
        List<String> ids = new ArrayList<>();
        ids.add(productId);

        String jsonRequest = RequestParams.newInstance()
                .put("goodsIds",ids)
                .toJsonString();

        String host = ApiUrls.GOODS_LIST;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }

    public void getBelviVanConfig() {
        Map<String, Object> map = RequestParams.newInstance()
                .toMap();
        // Sends the same parameterless GET to ADDRESS_LIST as getAddressList in the address
        // repositories.
        String host = ApiUrls.ADDRESS_LIST;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host, map, tagParam, callback);
    }



    public void getBelviVanBanner(){

        Map<String,Object> map = RequestParams.newInstance()
                .toMap();
        String host = ApiUrls.SELF_BUY_BANNER;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }

    public void queryProductSku(String productId,String skuCode){

        Map<String,Object> map = null;
        // productId wins whenever it is non-null, even if empty; skuCode is sent only when
        // productId is null, so when both are null the request carries a null skuCode.
        if (productId != null){
            map= RequestParams.newInstance()
                    .put("productId",productId)
                    .toMap();
        }else{
            map = RequestParams.newInstance()
                    .put("skuCode",skuCode)
                    .toMap();
        }

        String host = ApiUrls.PRODUCT_SKU;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }



    public void getBelviVanStatus(){
        Map<String,Object> map = RequestParams.newInstance()
                .toMap();
        String host = ApiUrls.SELF_BUY_STATUS;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host,map,tagParam,callback);
    }


}
