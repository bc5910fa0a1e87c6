/*
 * Builds and sends the detail screen's network requests through JYOkHttp, tagging each with its
 * ApiUrls constant so the single callback given to the constructor can tell the responses apart.
 * Methods only compose a JSON body or a query map and fire the call. Results arrive later in that
 * callback and are never returned. The share and query calls also put the action type and an extra
 * object in the TagParam, so the callback can read them back.
 */
package com.jy.hotwheel.detail.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.util.Logger;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HWDetailRepository extends BaseRepository
{
    @Keep
    public HWDetailRepository(ICallback httpcoreCallback){
        super(httpcoreCallback);
    }

    /**
     * The product id is appended straight to the URL path, so id 42 gives GIFT_DETAIL + "42". The
     * tag stays the bare constant, so the response still matches GIFT_DETAIL.
     */
    public void requestGiftDetail(int productId){
        TagParam param = new TagParam.Builder(ApiUrls.GIFT_DETAIL).intervalLimit(0).build();
        JYOkHttp.get(ApiUrls.GIFT_DETAIL + productId, null, param, callback);
    }

    public void requestGoodsByIds(String goods){
        // goodsIds is sent as a JSON list, so the single id string becomes a one-element list.
        List<String> strings = new ArrayList<>();
        strings.add(goods);
        String body = RequestParams.newInstance().put("goodsIds", strings).toJsonString();
        JYOkHttp.post(ApiUrls.GOODS_BY_IDS, body, new TagParam.Builder(ApiUrls.GOODS_BY_IDS).intervalLimit(0).build(), callback);
    }

    public void requestGoodsInfo(String goodsid,String channelId){
        Logger.debug("requestGoodInfo",goodsid+"   "+channelId);
        String body = RequestParams.newInstance().put("goodsSign",goodsid).put("channel",channelId).toJsonString();
        JYOkHttp.post(ApiUrls.GOODS_INFO, body, new TagParam.Builder(ApiUrls.GOODS_INFO).intervalLimit(0).build(),callback);
    }

    public void searchGoods(String channelId,String title,String goodsId){
        String body = RequestParams.newInstance().put("channel",channelId).put("keyWord",title).put("goodsSign",goodsId).toJsonString();
        JYOkHttp.post(ApiUrls.GOODS_SEARCH, body, new TagParam.Builder(ApiUrls.GOODS_SEARCH).intervalLimit(0).build(), callback);
    }

    public void requestGoodsList(String catid,int sortType,int couponVaule,String channelId,int isTodayValue){
        // Paging is fixed at page 1 with 10 items, so only the first page is requested.
        Map<String, Object> map = RequestParams.newInstance().put("catId", catid).put("sortType", sortType).put("coupon", couponVaule).put("channelId", channelId).put("pageSize", 10).put("pageIndex", 1).toMap();
        // Unlike the other requests, this one sends the map as GET query parameters through
        // getOnThread.
        JYOkHttp.getOnThread(ApiUrls.GOODS_LIST, map, new TagParam.Builder(ApiUrls.GOODS_LIST).intervalLimit(0).build(), callback);
    }

    public void requestGoodsDetail(String goodsId,String channelId){
        String body = RequestParams.newInstance().put("channelId",channelId).put("goodsId",goodsId).toJsonString();
        JYOkHttp.post(ApiUrls.GOODS_DETAIL, body, new TagParam.Builder(ApiUrls.GOODS_DETAIL).intervalLimit(0).build(), callback);
    }

    public void generateShareShortUrl(HWHomeGood goods,int type){
        String content;
        // channel 1 shares the material url, the others the goods id
        if(goods.getChannelId()==1){
            content = "https://"+goods.getMaterialUrl();
        }else{
            content = goods.getGoodsId();
        }
        String body = RequestParams.newInstance().put("orderBuyType", type).put("channel", goods.getChannelId()).put("content", content).toJsonString();
        // The action type and the shop name travel in the TagParam, so the success handler can
        // read them back with getInt() and mExtra.
        JYOkHttp.post(ApiUrls.GENERATE_SHARE_SHORT_URL, body, new TagParam.Builder(ApiUrls.GENERATE_SHARE_SHORT_URL).intervalLimit(0).param(type).extra(goods.getShopName()).build(), callback);
    }

    public void requestTaobaoQuery(HWHomeGood goods,int type){
        // The whole goods object travels as the extra, so the handler can go on to share it once
        // the query returns.
        JYOkHttp.get(ApiUrls.TAOBAO_QUERY, null, new TagParam.Builder(ApiUrls.TAOBAO_QUERY).param(type).extra(goods).build(), callback);
    }

}
