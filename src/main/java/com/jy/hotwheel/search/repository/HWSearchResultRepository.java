/*
 * Serves the search result page: it queries goods by keyword with filters and reports a buy action
 * for a chosen goods item. It loads and saves SearchHistoryCache by the same rules as the search
 * page repository. Both network calls post a JSON body and put the load type or buy type into the
 * request tag. Responses go to the callback passed to the constructor.
 */
package com.jy.hotwheel.search.repository;

import android.text.TextUtils;

import androidx.annotation.Keep;

import core.library.app.data.repository.BaseRepository;
import app.util.JsonUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.search.history.SearchHistoryCache;

import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import java.util.List;

public class HWSearchResultRepository extends BaseRepository {
    /**
     * Fixed page size sent with every searchGoods call, so callers page only through pageIndex.
     */
    private static final int RESULT_PAGE_SIZE = 30;

    @Keep
    public HWSearchResultRepository(ICallback ICallback) {
        super(ICallback);
    }

    /**
     * 获取搜索历史记录
     *
     * @return 历史记录
     */
    public List<String> loadSearchHistory() {
        String history = SearchHistoryCache.getHistory();
        // Null or empty cache text returns null, not an empty list.
        if (!TextUtils.isEmpty(history)) {
            return JsonUtils.toStringList(history);
        }
        return null;
    }

    public void postBuyAction(HWHomeGood goods, int type) {
        String content = 1 == goods.getChannelId()
                ? "https://" + goods.getMaterialUrl()
                : goods.getGoodsId();
        String jsonString = RequestParams.newInstance()
                .put("orderBuyType", type)
                .put("channel", goods.getChannelId())
                .put("content", content)
                .toJsonString();

        JYOkHttp.post(
                ApiUrls.BUY_ACTION,
                jsonString,
                new TagParam.Builder(ApiUrls.BUY_ACTION)
                        .intervalLimit(0)
                        .param(type)
                        .extra(goods.getShopName())
                        .build(),
                callback
        );
    }

    /**
     * 保存历史记录
     *
     * @param historys 历史
     */
    public void saveSearchHistory(List<String> historys) {
        // Null clears the stored history, and a non-null list is stored as JSON.
        if (historys == null) {
            SearchHistoryCache.clearHistory();
            return;
        }
        SearchHistoryCache.addHistory(JsonUtils.toJson(historys));
    }


    /**
     * 查询商品列表
     *
     * @param kayword     搜索关键字
     * @param sort        排序类型
     * @param orderBuy    下单方式
     * @param channel     平台ID
     * @param pageIndex   当前加载页
     * @param cpsAttr     cps类型属性
     * @param subsidy     跟单福利
     * @param loadType    加载类型
     */
    public void searchGoods(String kayword, int sort, boolean orderBuy, int channel, int pageIndex, boolean cpsAttr, boolean subsidy, int loadType) {
        // The body holds channel, keyword, page index, page size, sort type and the coupon, owner
        // and subsidy filters.
        String jsonString = RequestParams.newInstance()
                .put("channel", channel)
                .put("keyWord", kayword)
                .put("pageIndex", pageIndex)
                .put("pageSize", RESULT_PAGE_SIZE)
                .put("sortType", sort)
                .put("coupon", orderBuy)
                .put("owner", cpsAttr)
                .put("subsidy", subsidy)
                .toJsonString();
        // The body maps orderBuy to "coupon" and cpsAttr to "owner". loadType never reaches the
        // server and travels only in the request tag.
        JYOkHttp.post(
                ApiUrls.SEARCH_GOODS,
                jsonString,
                new TagParam.Builder(ApiUrls.SEARCH_GOODS)
                        .intervalLimit(0)
                        .param(loadType)
                        .build(),
                callback
        );

    }

}
