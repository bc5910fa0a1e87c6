/*
 * Backs the search screen: loads hot keywords, history, banners and goods through the repository
 * and routes each response by URL tag, with the tag's int telling which kind of load it answers.
 * search() first asks for a typed result. handleSearchType then either posts it as exact goods or,
 * for a refresh whose searchType is 2, switches to fuzzy mode and requests goods and suggestions.
 * pageIndex is shared by all goods requests: the keyword and filter setters reset it to 1, and
 * only handleGoodsList advances it. There are two loading signals: the base getLoading() and
 * loadingLiveData for the search dialog.
 */
package com.jy.hotwheel.search.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.talvirex.model.YModuleBannerBean;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;
import com.jy.hotwheel.search.model.YYSearchBannerBean;
import com.jy.hotwheel.search.model.YYSearchHistRecommendBean;
import com.jy.hotwheel.search.model.YYSearchKeyWordBean;
import com.jy.hotwheel.search.repository.YSearchRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索相关的ViewModel
 */
public class YSearchViewModel extends HWBaseViewModel<YSearchRepository> {

    /**
     * Tag values passed with each request and read back via tag.getInt() to choose where the
     * response is posted.
     */
    private static final int TYPE_REFRESH = 1;              //刷新
    private static final int TYPE_LOAD_MORE = 2;              //上拉加载更多
    /**
     * Goods responses with this tag go to moreGoodsLiveData with a has-more flag; goods responses
     * with any other tag go to goodsListLiveData.
     */
    private static final int TYPE_LOAD_LAST = 3;             //加载下一页
    /**
     * Keyword responses with this tag publish searchKeywords itself; any other value publishes a
     * copy as history.
     */
    private static final int TYPE_KEYWORDS = 11;              //请求关键词
    private static final int TYPE_BANNER = 12;                //请求轮播图
    //页码
    private int pageIndex = 1;
    //排序
    private int sortType = 0;
    //是否仅显示券
    private boolean couponOnly = false;
    //渠道
    private int channelId = 3;
    //内购
    private boolean ownerOnly = false;
    //补贴
    private boolean subsidyOnly = false;
    //搜索类型 true模糊搜索 false精确搜索
    private boolean fuzzyMatch = false;
    //关键词
    private String keyword;
    /**
     * This list is reused and posted by reference to keywordsLiveData; historyKeywordsLiveData
     * receives a copy.
     */
    public List<String> searchKeywords = new ArrayList<>();
    public MutableLiveData<String> defaultKeywordLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> keywordsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> historyKeywordsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<YYSearchBannerBean>> centerBannersLiveData = new MutableLiveData<>();
    public MutableLiveData<YYSearchKeyWordBean> keywordRecordLiveData = new MutableLiveData<>();

    //顶部广告栏数据
    public MutableLiveData<YYYTopBannerModel> topBannerLiveData = new MutableLiveData<>();

    /**
     * Result of the typed search in exact mode; may be null.
     */
    public MutableLiveData<HWGoodsListCat> goodsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    //同时返回搜索类型的商品数据
    public MutableLiveData<HWGoodsListCat> typeGoodsLiveData = new MutableLiveData<>();

    //下拉刷新
    public MutableLiveData<List<HWHomeGood>> goodsListLiveData = new MutableLiveData<>();
    //是否有更多
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    //更多商品加载完成
    public MutableLiveData<List<HWHomeGood>> moreGoodsLiveData = new MutableLiveData<>();
    //历史搜索推荐数据
    public MutableLiveData<HWHomeGood> historyRecommendLiveData = new MutableLiveData<>();

    /**
     * Search dialog state: search(showDialog) sets it true, and a typed-search or goods-list
     * response or a typed-search error sets it false.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();


    public YSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 处理商品列表
     *
     * @param jsonObject
     */
    private void handleGoodsList(String jsonObject, int loadMore) {
        ApiResponse parse = ApiResponse.parse(jsonObject, HWGoodsListCat.class);
        HWGoodsListCat mData = (HWGoodsListCat) parse.mData;
        // A null payload posts null to goodsListLiveData and leaves pageIndex unchanged, so the
        // next request asks for the same page again.
        if (mData != null) {
            // Advanced for every parsed page, empty or not; e.g. a load-last response for page 3
            // moves it to 4.
            this.pageIndex++;
            if (loadMore == TYPE_LOAD_LAST) {
                //更多商品列表
                moreGoodsLiveData.setValue(mData.getList());
                //是否有更多
                if (mData.getList() != null && mData.getList().size() > 0) {
                    hasMoreLiveData.setValue(true);
                } else {
                    hasMoreLiveData.setValue(false);
                }
            } else {
                //刷新商品列表
                goodsListLiveData.setValue(mData.getList());
            }
        } else {
            goodsListLiveData.setValue(null);
        }
    }

    /**
     * 处理热门搜索关键词+搜索历史
     *
     * @param jsonObject
     */
    private void handleKeywordRecords(TagParam tagParam, String jsonObject) {
        Logger.error("GOODS_KEYWORDS_RECORDS", jsonObject);
        ApiResponse resParse = ApiResponse.parse(jsonObject, YYSearchKeyWordBean.class);
        YYSearchKeyWordBean mData = (YYSearchKeyWordBean) resParse.mData;
        if (mData == null) return;
        //热门搜索关键词
        if (mData.getSearchLogs() != null && mData.getSearchLogs().size() > 0) {
            // The shared list is cleared and refilled only when the response has entries, so an
            // empty response leaves the earlier keywords in place.
            searchKeywords.clear();
            for (YYSearchKeyWordBean.SearchLog keyWordBean : mData.getSearchLogs()) {
                searchKeywords.add(keyWordBean.getContent());
            }
            if (tagParam.getInt() == TYPE_KEYWORDS) {
                keywordsLiveData.setValue(searchKeywords);
            } else {
                // A copy is posted, so a later clear or refill of searchKeywords does not change
                // the history list already handed to observers.
                historyKeywordsLiveData.setValue(new ArrayList<>(searchKeywords));
            }
        }
        //默认关键词
        defaultKeywordLiveData.setValue(mData.getDefaultKeyWord());
        //轮播图
        if (mData.getCenterBanners() != null && mData.getCenterBanners().size() > 0) {
            centerBannersLiveData.setValue(mData.getCenterBanners());
        }
        //返回默认的关键词数据
        keywordRecordLiveData.setValue(mData);
    }

    /**
     * 处理搜索类型
     *
     * @param jsonObject
     */
    private void handleSearchType(String jsonObject, int loadType) {
        ApiResponse resParse = ApiResponse.parse(jsonObject, HWGoodsListCat.class);
        HWGoodsListCat mData = (HWGoodsListCat) resParse.mData;
        // Fuzzy mode is chosen only for a TYPE_REFRESH response with searchType 2. Any other
        // search type, a null payload or a non-refresh tag sets exact mode and posts mData, which
        // may be null.
        if (loadType == TYPE_REFRESH && mData != null && mData.getSearchType() == 2) {
            //查询为模糊
            setFuzzy(true);
            typeGoodsLiveData.setValue(mData);
            //加载更多商品数据
            requestGoods();
            //联想词
            requestSuggestions();
        } else {
            setFuzzy(false);
            goodsLiveData.setValue(mData);
        }
    }


    /**
     * 设置关键词
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // This setter and the filter setters below reset paging to page 1 without sending a
        // request; the next search or page load uses the new value.
        pageIndex = 1;
        this.keyword = keyword;
    }

    /**
     * 是否仅看内购
     *
     * @param ownerOnly
     */
    public void setOwnerOnly(boolean ownerOnly) {
        pageIndex = 1;
        this.ownerOnly = ownerOnly;
    }

    /**
     * 设置排序类型-复用
     *
     * @param sortType
     */
    public void setSortType(int sortType) {
        pageIndex = 1;
        this.sortType = sortType;
    }

    /**
     * 是否仅看补贴-复用
     *
     * @param subsidyOnly
     */
    public void setSubsidyOnly(boolean subsidyOnly) {
        pageIndex = 1;
        this.subsidyOnly = subsidyOnly;
    }

    /**
     * 获取搜索轮播图
     */
    public void loadBanners() {
        repository.getHotWords(TYPE_BANNER);
    }

    /**
     * 清除搜索历史
     */
    public void clearHistory() {
        repository.postWordList();
    }

    /**
     * 获取渠道
     *
     * @return
     */
    public int getChannel() {
        return channelId;
    }

    public boolean getCouponOnly() {
        // Reading the coupon flag also resets pageIndex to 1.
        pageIndex = 1;
        return couponOnly;
    }

    /**
     * 获取关键字
     *
     * @return
     */
    public String getKeyword() {
        // A null keyword is replaced and stored, so this never returns null.
        if (null == keyword) {
            keyword = "";
        }
        return keyword;
    }

    /**
     * 获取排序类型
     *
     * @return
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * 是否模糊搜索
     *
     * @return
     */
    public boolean isFuzzy() {
        return fuzzyMatch;
    }

    @Override
    public void onBegin(TagParam tag) {
    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {
        Logger.error("YSearchViewModel", "onError " + errCode + " " + msg + " " + tag.getTag());
        // The base indicator is cleared for every error; the dialog is cleared and errorLiveData
        // set only for the typed search.
        LiveDataUtils.setLoading(getLoading(), false);
        String mTag = tag.getTag();
        if (mTag.equals(ApiUrls.GOODS_SEARCH_TYPE)) {
            loadingLiveData.setValue(false);
            errorLiveData.setValue(true);
        } else if (mTag.equals(ApiUrls.GOODS_SEARCH_LIST) || mTag.equals(ApiUrls.DELETE_KEYWORDS_RECORDS) || mTag.equals(ApiUrls.GOODS_KEYWORDS_RECORDS)) {
            // Errors from goods list, delete and keyword requests are shown as a toast, except
            // code 50001, which stays silent. Errors for other tags are only logged.
            if (errCode != 50001) {
                ToastUtils.show(msg);
            }
        }
    }

    @Override
    public void onSuccess(TagParam tag, String result) {
        if (tag == null) return;
        // An untagged response returns before the base loading indicator is cleared.
        LiveDataUtils.setLoading(getLoading(), false);
        String mTag = tag.getTag();
        //搜索关键词清单
        if (mTag.equals(ApiUrls.GOODS_KEYWORDS_RECORDS)) {
            handleKeywordRecords(tag, result);
        } else if (mTag.equals(ApiUrls.DELETE_KEYWORDS_RECORDS)) {
            //清除搜索历史记录
            ToastUtils.show("删除成功");
            // Clearing searchKeywords in place and reposting it empties the hot keyword list; the
            // history copy posted earlier is not affected.
            searchKeywords.clear();
            keywordsLiveData.setValue(searchKeywords);
        } else if (mTag.equals(ApiUrls.GOODS_SEARCH_TYPE)) {
            loadingLiveData.setValue(false);
            //搜索商品列表
            handleSearchType(result, tag.getInt());
        } else if (mTag.equals(ApiUrls.GOODS_SEARCH_LIST)) {
            loadingLiveData.setValue(false);
            //商品列表
            handleGoodsList(result, tag.getInt());
        } else if (mTag.equals(ApiUrls.HISTORY_RECOMMEND)) {
            Log.d("devtrace", "我是历史搜索回来的--url----start-");
            //历史搜索推荐数据
            ApiResponse parse = ApiResponse.parse(result, YYSearchHistRecommendBean.class);
            YYSearchHistRecommendBean mData = (YYSearchHistRecommendBean) parse.mData;
            // Only the first recommended item is posted; an empty or missing list posts nothing.
            if (mData != null && mData.getHistoryRecommend() != null && mData.getHistoryRecommend().size() > 0) {
                //推荐数据
                historyRecommendLiveData.setValue(mData.getHistoryRecommend().get(0));
            }
            Log.d("devtrace", "我是历史搜索回来的--url----end-");
        } else if (mTag.equals(ApiUrls.TOP_BANNER)) {
            //顶部广告轮播
            ApiResponse parse = ApiResponse.parse(result, YModuleBannerBean.class);
            // The banner payload may arrive as one object or as an array, in which case its first
            // element is used. If neither is present, null is posted.
            YModuleBannerBean data = null;
            if (parse.mData != null) {
                data = (YModuleBannerBean) parse.mData;
            } else if (parse.mDataAsList != null && !parse.mDataAsList.isEmpty()) {
                data = (YModuleBannerBean) parse.mDataAsList.get(0);
            }
            topBannerLiveData.setValue(data != null ? data.toDetailBanner() : null);
        }
    }

    /**
     * 加载关键词及搜索历史
     */
    public void loadHotKeywords() {
        repository.getHotWords(TYPE_KEYWORDS);
    }

    /**
     * 请求商品列表 翻页
     */
    public void requestGoods() {
        // Always the sorted endpoint tagged TYPE_LOAD_MORE; handleGoodsList posts any goods
        // response not tagged TYPE_LOAD_LAST to goodsListLiveData.
        repository.getSortedSearchResults(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, true, TYPE_LOAD_MORE);
    }

    /**
     * 请求联想词
     */
    public void requestSuggestions() {
        repository.getSuggestions(keyword);
    }

    /**
     * 搜索关键词，返回搜索结果
     * 【仅在这个界面使用】
     *
     * @param keyword 关键词
     */
    public void search(String keyword, boolean showDialog) {
        //这个保存 需要搜索时拼接
        setKeyword(keyword);
        if (showDialog) {
            loadingLiveData.setValue(true);
        }
        // Always tagged TYPE_REFRESH at page 1 (setKeyword just reset it), which is the only case
        // where handleSearchType may switch to fuzzy mode.
        repository.getSearchResults(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, true, TYPE_REFRESH);
    }

    /**
     * 商品翻页
     */
    public void loadMoreGoods() {
        LiveDataUtils.setLoading(getLoading(), true);
        // Paging follows the mode set by the last typed search: fuzzy uses the sorted endpoint,
        // and exact asks by type with an extra argument of 1.
        if (fuzzyMatch) {
            //模糊
            repository.getSortedSearchResults(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, true, TYPE_LOAD_MORE);
        } else {
            //精确
            repository.getSearchResultsByType(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, true, TYPE_LOAD_MORE, 1);
        }
    }

    /**
     * 搜索关键词，翻页
     * 【仅在这个界面使用】
     */
    public void loadNextPage() {
        //渠道2超过5页时不再请求，返回空列表
        if (channelId == 2 && pageIndex > 5) {
            // No request is made and pageIndex does not advance, so every later call posts another
            // empty list. E.g. after pages 1 to 5 have loaded the counter is 6, and paging stops
            // here.
            moreGoodsLiveData.setValue(new ArrayList<HWHomeGood>());
        } else {
            // Tagged TYPE_LOAD_LAST, so handleGoodsList posts to moreGoodsLiveData and sets the
            // has-more flag.
            repository.getSortedSearchResults(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, true, TYPE_LOAD_LAST);
        }
    }

    /**
     * 设置渠道--重置页
     *
     * @param channel
     */
    public void setChannel(int channel) {
        //重置
        pageIndex = 1;
        // A channel change clears the inner-purchase and subsidy filters but keeps the coupon
        // filter.
        ownerOnly = false;
        subsidyOnly = false;
        this.channelId = channel;
    }

    /**
     * 设置券单选
     *
     * @param couponOnly
     */
    public void setCouponOnly(boolean couponOnly) {
        pageIndex = 1;
        this.couponOnly = couponOnly;
    }


    /**
     * 设置是否模糊搜索
     *
     * @param fuzzyMatch
     */
    public void setFuzzy(boolean fuzzyMatch) {
        // Only records the mode, which loadMoreGoods reads to choose the endpoint; unlike the
        // other setters it does not reset pageIndex.
        this.fuzzyMatch = fuzzyMatch;
    }
}
