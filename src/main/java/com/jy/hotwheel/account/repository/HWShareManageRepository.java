/*
 * Creates share links, records share purchases and lists shareable items. createShareLink and
 * shareGoods send JSON string bodies by POST. The two list methods send query maps by GET and
 * carry loadType on the tag, not in the query. loadShareItemsByCategory goes through getOnThread.
 * Every call reports through the inherited callback.
 */
package com.jy.hotwheel.account.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import core.library.app.data.repository.BaseRepository;

import java.util.Map;

/**
 * describe: 分享管理模块
 */
public class HWShareManageRepository extends BaseRepository {
    @Keep
    public HWShareManageRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void createShareLink(String goodsId) {
        // The body is the JSON form of an empty parameter set; the goods id travels only in the
        // URL.
        String params = RequestParams.newInstance()
                .toJsonString();
        String url = ApiUrls.CREATE_SHARE_LINK;

        // goodsId is joined straight onto CREATE_SHARE_LINK, so the tag and the request share one
        // per-goods string; goodsId "88" gives CREATE_SHARE_LINK + "88".
        TagParam param = new TagParam.Builder(url + goodsId).build();

        JYOkHttp.post(url + goodsId, params, param, callback);
    }

    // 分享模块：分享购买
    public void shareGoods(ShareManageModel goods, boolean isCopy) {
        String content;
        if (goods.getChannel() == 1) {
            content = "https://" + goods.getMaterialUrl();
        } else {
            content = goods.getGoodsId();
        }
        // orderBuyType is always 2 here; only channel and content depend on the goods.
        String params = RequestParams.newInstance()
                .put("orderBuyType", 2)
                .put("channel", goods.getChannel())
                .put("content", content)
                .toJsonString();
        String url = ApiUrls.SHARE_GOODS;
        // isCopy is never sent to the server. It rides on the tag through extra, so whoever reads
        // the tag in the callback can see it.
        JYOkHttp.post(url, params, new TagParam.Builder(url).intervalLimit(0)
                .extra(isCopy).build(), callback);
    }

    // 分享模块列表
    public void loadShareList(int pageIndex, int loadType) {
        // The page number is sent as pageNum, while loadShareItemsByCategory uses pageIndex; both
        // ask for 10 items per page.
        Map<String, Object> params = RequestParams.newInstance()
                .put("pageSize", 10)
                .put("pageNum", pageIndex)
                .toMap();
        String url = ApiUrls.SHARE_LIST;
        JYOkHttp.get(url, params, new TagParam.Builder(url)
                .intervalLimit(0)
                .param(loadType)
                .build(), callback);
    }

    public void loadShareItemsByCategory(String id, int sortType, int coupon, int channelId, int pageIndex, int loadType) {
        // id is sent under the key catId. loadType goes only into the tag, so it is not part of
        // the query.
        Map<String, Object> params = RequestParams.newInstance()
                .put("catId", id)
                .put("sortType", sortType)
                .put("coupon", coupon)
                .put("channelId", channelId)
                .put("pageSize", 10)
                .put("pageIndex", pageIndex)
                .toMap();

        String url = ApiUrls.SHARE_ITEMS;
        JYOkHttp.getOnThread(url, params, new TagParam.Builder(url)
                .intervalLimit(0)
                .param(loadType)
                .build(), callback);
    }

}
