/*
 * Builds JSON request bodies for three link-conversion endpoints and posts them with JYOkHttp,
 * handing each reply to the callback passed to the constructor through BaseRepository. Each
 * request is tagged with its endpoint constant, and the receiving callback compares that tag to
 * tell the replies apart.
 */
package com.jy.hotwheel.transferlink.repository;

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

public class HWTransferLinkRepository extends BaseRepository {
    @Keep
    public HWTransferLinkRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    /**
     * Sends a fixed reqType of 2 with the url as goodsUrl; the reply comes back tagged with
     * ApiUrls.SHORT_URL.
     */
    public void requestShortUrl(String url) {
        String params = RequestParams.newInstance().put("reqType", 2).put("goodsUrl", url).toJsonString();
        JYOkHttp.post(ApiUrls.SHORT_URL, params, new TagParam.Builder(ApiUrls.SHORT_URL).build(), callback);
    }

    public void requestGoodsLink(HWHomeGood homeGood, int orderBuyType) {
        String sourceId;
        // channel 1 is linked by its material url, the others by goods id
        if (homeGood.getChannelId() == 1) {
            sourceId = "https://"+homeGood.getMaterialUrl();
        } else {
            sourceId = homeGood.getGoodsId();
        }

        // The TagParam also carries orderBuyType and the shop name, which travel with the request
        // to the callback that receives the reply.
        String params = RequestParams.newInstance().put("orderBuyType", orderBuyType)
                .put("channel", homeGood.getChannelId())
                .put("content", sourceId)
                .toJsonString();
        JYOkHttp.post(ApiUrls.GOODS_LINK, params,
                new TagParam.Builder(ApiUrls.GOODS_LINK)
                        .intervalLimit(0)
                        .param(orderBuyType)
                        .extra(homeGood.getShopName())
                        .build(),
                callback);
    }

    public void requestMaterialLinks(ArrayList<String> urls){
        // All urls go in one request under materialUrls; the view model matches the returned links
        // to them by position.
        String params = RequestParams.newInstance().put("materialUrls", urls).toJsonString();
        Logger.error("transferLink",params);
        JYOkHttp.post(ApiUrls.MATERIAL_LINKS, params, new TagParam.Builder(ApiUrls.MATERIAL_LINKS).build(), callback);
    }
}
