/*
 * Issues the search feature's network requests: the keyword list, hot words, three variants of the
 * goods result query, keyword suggestions and the default search word. Each call returns at once
 * and delivers its response to the callback passed to the constructor. Each request is tagged with
 * its URL constant and, where given, a caller value such as the load type. The three result
 * queries URL-encode the keyword as UTF-8, build a GET map of filters and paging, then send it.
 * They differ in endpoint, page size and whether searchType is included.
 */
package com.jy.hotwheel.search.repository;

import androidx.annotation.Keep;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class YSearchRepository extends BaseRepository {
    /**
     * Used only by getSearchResults; the by-type and sorted queries send a page size of 30
     * instead, so the same pageIndex covers different items between them.
     */
    private final static int DEFAULT_PAGE_SIZE = 10;

    @Keep
    public YSearchRepository(ICallback ICallback) {
        super(ICallback);
    }

    /**
     * 获取关键词列表
     */
    public void postWordList() {
        // Only the parameters from RequestParams.newInstance() are posted.
        String jsonString = RequestParams.newInstance().toJsonString();
        JYOkHttp.post(
                ApiUrls.WORD_LIST,
                jsonString,
                new TagParam.Builder(ApiUrls.WORD_LIST).intervalLimit(0).build(),
                callback
        );
    }

    /**
     * 获取热搜词
     */
    public void getHotWords(int i) {
        // The caller's i is not sent as a query parameter; it only goes into the request tag.
        Map<String, Object> map = RequestParams.newInstance().toMap();
        JYOkHttp.get(
                ApiUrls.HOT_WORDS,
                map,
                new TagParam.Builder(ApiUrls.HOT_WORDS).intervalLimit(0).param(i).build(),
                callback
        );
    }

    /**
     * @param kayword      搜索关键字
     * @param sortType     排序类型
     * @param isCoupon     是否有优惠券
     * @param channelId    平台Id
     * @param pageIndex    页码
     * @param isOwner      是否货主商品
     * @param isSubsidy    是否跟单福利
     * @param giveRecommend   同款
     * @param loadType     加载类型
     */
    public void getSearchResults(String kayword, int sortType, boolean isCoupon, int channelId, int pageIndex, boolean isOwner, boolean isSubsidy,boolean giveRecommend, int loadType) {
        String keyword;
        try {
            // URLEncoder encodes form-style, so "red shoe" becomes "red+shoe" and non-ASCII
            // characters become %XX bytes of their UTF-8 form. The encoded text, not the raw
            // keyword, goes into the map. A null kayword makes encode throw.
            keyword = URLEncoder.encode(kayword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run;
            // wrapping the checked exception keeps it out of the method signature.
            throw new RuntimeException(e);
        }
        Map<String, Object> map = RequestParams.newInstance()
                .put("keyWord", keyword)
                .put("sortType", sortType)
                .put("coupon", isCoupon)
                .put("channelId", channelId)
                .put("pageIndex", pageIndex)
                .put("pageSize", DEFAULT_PAGE_SIZE)
                .put("owner", isOwner)
                .put("subsidy", isSubsidy)
                .put("giveRecommend", giveRecommend)
                .toMap();
        // loadType is kept in the tag only, not sent as a query parameter.
        JYOkHttp.get(
                ApiUrls.SEARCH_RESULTS,
                map,
                new TagParam.Builder(ApiUrls.SEARCH_RESULTS).intervalLimit(0).param(loadType).build(), callback
        );
    }

    /**
     * 搜索结果接口
     *
     * @param kayword      搜索关键字
     * @param sortType     排序类型
     * @param isCoupon     是否有优惠券
     * @param channelId    平台Id
     * @param pageIndex    页码
     * @param isOwner      是否货主商品
     * @param isSubsidy    是否跟单福利
     * @param giveRecommend   同款
     * @param loadType     加载类型
     * @param searchType   搜索类型
     */
    public void getSearchResultsByType(String kayword, int sortType, boolean isCoupon, int channelId, int pageIndex, boolean isOwner, boolean isSubsidy,boolean giveRecommend, int loadType, int searchType) {
        String keyword;
        try {
            // Same encoding step as getSearchResults.
            keyword = URLEncoder.encode(kayword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // Identical to getSearchResults apart from the page size of 30 and the extra searchType
        // parameter; both hit the SEARCH_RESULTS endpoint.
        Map<String, Object> map = RequestParams.newInstance()
                .put("keyWord", keyword)
                .put("sortType", sortType)
                .put("coupon", isCoupon)
                .put("channelId", channelId)
                .put("pageIndex", pageIndex)
                .put("pageSize", 30)
                .put("owner", isOwner)
                .put("subsidy", isSubsidy)
                .put("giveRecommend", giveRecommend)
                .put("searchType", searchType)
                .toMap();
        JYOkHttp.get(
                ApiUrls.SEARCH_RESULTS,
                map,
                new TagParam.Builder(ApiUrls.SEARCH_RESULTS).intervalLimit(0).param(loadType).build(), callback
        );
    }

    /**
     * 查询搜索结果列表筛选的接口
     *
     * @param kayword      搜索关键字
     * @param sortType     排序类型
     * @param isCoupon     是否有优惠券
     * @param channelId    平台Id
     * @param pageIndex    页码
     * @param isOwner      是否货主商品
     * @param isSubsidy    是否跟单福利
     * @param giveRecommend   同款
     * @param loadType     加载类型
     */
    public void getSortedSearchResults(String kayword, int sortType, boolean isCoupon, int channelId, int pageIndex, boolean isOwner, boolean isSubsidy,boolean giveRecommend, int loadType) {
        String keyword;
        try {
            keyword = URLEncoder.encode(kayword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // Same parameters as getSearchResults but with a page size of 30, sent to
        // SORTED_SEARCH_RESULTS instead.
        Map<String, Object> map = RequestParams.newInstance()
                .put("keyWord", keyword)
                .put("sortType", sortType)
                .put("coupon", isCoupon)
                .put("channelId", channelId)
                .put("pageIndex", pageIndex)
                .put("pageSize", 30)
                .put("owner", isOwner)
                .put("subsidy", isSubsidy)
                .put("giveRecommend", giveRecommend)
                .toMap();
        JYOkHttp.get(
                ApiUrls.SORTED_SEARCH_RESULTS,
                map,
                new TagParam.Builder(ApiUrls.SORTED_SEARCH_RESULTS).intervalLimit(0).param(loadType).build(), callback
        );
    }


    // 获取【猜你想搜】的词汇
    public void getSuggestions(String kayword) {
        // Unlike the result queries, the keyword is passed as given, without URL encoding.
        Map<String, Object> map = RequestParams.newInstance()
                .put("keyWord", kayword)
                .toMap();
        JYOkHttp.get(
                ApiUrls.SEARCH_SUGGESTIONS,
                map,
                new TagParam.Builder(ApiUrls.SEARCH_SUGGESTIONS).intervalLimit(0).build(), callback
        );
    }

    public void getDefaultSearchWord() {
        // The parameter map is null and no RequestParams instance is built, so the request carries
        // no query parameters from this code.
        JYOkHttp.get(
                ApiUrls.DEFAULT_SEARCH_WORD,
                null,
                new TagParam.Builder(ApiUrls.DEFAULT_SEARCH_WORD).intervalLimit(0).build(), callback
        );
    }
}
