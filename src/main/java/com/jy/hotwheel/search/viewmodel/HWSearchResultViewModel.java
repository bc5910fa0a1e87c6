/*
 * Drives the search results screen. search() and requestSearch() send goods queries through the
 * repository using the current filters and page, and onSuccess/onError route each response by its
 * URL tag into LiveData. The tag's int marks a first page versus a later page, so
 * handleGoodsResult posts a whole HWGoodsListCat for the first page and only the next list plus a
 * has-more flag after that. The filter setters only record state and reset paging to page 1; a new
 * request must follow them. Button searches also reorder and save the keyword history in
 * selectedKeywords, which loadSelectedKeywords fills from storage.
 */
package com.jy.hotwheel.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.model.HWTaobaoQuery;
import com.jy.hotwheel.search.repository.HWSearchResultRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.Logger;
import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面ViewModel
 */
public class HWSearchResultViewModel extends HWBaseViewModel<HWSearchResultRepository> {
    //默认页码，查询使用
    private static final int DEFAULT_PAGE_TAG_A = 1;
    /**
     * Sent as the request tag value for pages after the first; in handleShortUrlResult this tag
     * leads to opening or sharing rather than copy-only handling.
     */
    private static final int LOAD_MORE = 2;              //上拉加载更多，点击分页等
    /**
     * Next page to request; every successful goods response increments it, and search() and every
     * filter setter reset it to 1.
     */
    private int pageIndex = DEFAULT_PAGE_TAG_A;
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
    //关键词
    private String keyword;
    //数据
    public MutableLiveData<HWGoodsListCat> goodsListLiveData = new MutableLiveData<>();    //首次加载结果
    /**
     * Later pages only: receives just the goods of the latest extra page, not an accumulated list.
     */
    public MutableLiveData<List<HWHomeGood>> goodsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();           //是否还有更多

    /**
     * Search history, most recent first; search() and moveToTop() save the whole list through the
     * repository after each change.
     */
    private List<String> selectedKeywords = new ArrayList<>();

    //拉取商品作唯一推广打开淘宝
    public MutableLiveData<Boolean> taobaoQueryLiveData = new MutableLiveData<>();
    //生成渠道分享
    public MutableLiveData<HWShortUrlModel> shortUrlLiveData = new MutableLiveData<>();
    //生成渠道分享-仅作复制
    public MutableLiveData<HWShortUrlModel> shortUrlResultLiveData = new MutableLiveData<>();
    /**
     * Set when a goods search or short-link request fails with error code 50001; other errors for
     * those tags go to errorLiveData.
     */
    public MutableLiveData<Boolean> errorSoldOutLiveData = new MutableLiveData<>();

    //其他错误
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    public HWSearchResultViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 处理商品列表
     *
     * @param jsonObject
     * @param pageIndex
     */
    private void handleGoodsResult(String jsonObject, int pageIndex) {

        Logger.error("handleSearchResult", jsonObject);
        ApiResponse parse = ApiResponse.parse(jsonObject, HWGoodsListCat.class);
        HWGoodsListCat mData = (HWGoodsListCat) parse.mData;
        // The parameter pageIndex is the request tag (1 for the first page, 2 for later pages),
        // while this.pageIndex is the page counter, which advances on every parsed response, empty
        // or not. Example: search() asks for page 1 with tag 1, success moves the counter to 2, so
        // requestSearch() next asks for page 2 with tag 2.
        this.pageIndex++;
        if (pageIndex == DEFAULT_PAGE_TAG_A) {
            // A first page with no list gets an empty one, so observers of goodsListLiveData can
            // read the list without a null check.
            if (mData.getList() == null) {
                mData.setList(new ArrayList<>());
            }
            goodsListLiveData.setValue(mData);
        } else {
            // An empty or missing later page posts only hasMore=false and leaves goodsLiveData
            // unchanged.
            if (mData.getList() != null && mData.getList().size() > 0) {
                goodsLiveData.setValue(mData.getList());
                hasMoreLiveData.setValue(true);
            } else {
                hasMoreLiveData.setValue(false);
            }
        }
    }

    /**
     * 处理短链
     */
    private void handleShortUrlResult(String jsonObject, int pageIndex, String shopname) {
        ApiResponse parse = ApiResponse.parse(jsonObject, HWShortUrlModel.class);
        HWShortUrlModel parseData = (HWShortUrlModel) parse.mData;
        // The shop name travels in the request tag's extra and is copied onto the parsed model, so
        // observers get it together with the link.
        parseData.setShopName(shopname);
        // For tag 2, channel 3 with no relation id triggers the Taobao flow instead of posting the
        // link, and any other result goes to shortUrlLiveData. Tag 1 posts only to the copy-only
        // shortUrlResultLiveData. Other tag values post nothing.
        if (pageIndex == LOAD_MORE) {
            //所有商品增加打开淘宝宝贝
            if (parseData.getChannelId() == 3 && parseData.getRelationId() == null) {
                taobaoQueryLiveData.setValue(true);
            } else {
                shortUrlLiveData.setValue(parseData);
            }
        } else if (pageIndex == DEFAULT_PAGE_TAG_A) {
            shortUrlResultLiveData.setValue(parseData);
        }
    }

    /**
     * 处理淘宝查询关系
     *
     * @param jsonObject
     */
    private void handleTaobaoQueryResult(String jsonObject) {
        ApiResponse parse = ApiResponse.parse(jsonObject, HWTaobaoQuery.class);
        HWTaobaoQuery parseData = (HWTaobaoQuery) parse.mData;
        // Only a missing relation id signals taobaoQueryLiveData; a present one posts nothing.
        if (parseData.getRelationId() == null) {
            taobaoQueryLiveData.setValue(true);
        }
    }

    /**
     * Builds a log string with a comma before every item, e.g. ["a","b"] gives ",a,b".
     */
    private String joinKeywords(List<String> list){
        String string = "";
        for(String item:list){
            string +=(","+item);
        }
        return string;
    }


    public void moveToTop(int pos){
        // List.remove throws IndexOutOfBoundsException for a position outside the history. The
        // removed keyword is reinserted at index 0 and the whole list is saved.
        String item = selectedKeywords.remove(pos);
        selectedKeywords.add(0,item);
        repository.saveSearchHistory(selectedKeywords);

        Logger.error("result111","addOrCancelSelected   " + joinKeywords(selectedKeywords));
    }

    /**
     * 对商品执行操作
     */
    public void actionOnGoods(HWHomeGood item, int action) {
        repository.postBuyAction(item, action);
    }

    public void loadSelectedKeywords() {
        // The list is replaced only when the repository returns a non-null history; a null result
        // keeps what is already held.
        if (null != repository) {
            List<String> keywords = repository.loadSearchHistory();
            if (null != keywords) {
                selectedKeywords.clear();
                selectedKeywords.addAll(keywords);
            }
        }
    }

    @Override
    public void onBegin(TagParam tag) {
    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {
        // Loading is cleared for every error before the tag check, so a null tag still hides it.
        LiveDataUtils.setLoading(getLoading(), false);
        Logger.error("handleSearchResult","onError "+errCode + " " + msg);
        if (null == tag) {
            return;
        }
        String tagStr = tag.getTag();
        //列表出错时提示
        if (tagStr.equals(ApiUrls.GOODS_SEARCH) || tagStr.equals(ApiUrls.GENERATE_SHARE_FOR_SHORT)) {
            if (errCode == 50001) {
                errorSoldOutLiveData.setValue(true);
            } else {
                errorLiveData.setValue(true);
            }
        }
    }

    @Override
    public void onSuccess(TagParam tag, String result) {
        // Loading is hidden for every response, including untagged ones, which are then ignored.
        LiveDataUtils.setLoading(getLoading(), false);
        if (tag == null) return;
        String mTag = tag.getTag();
        //商品搜索
        if (mTag.equals(ApiUrls.GOODS_SEARCH)) {
            //返回状态
            handleGoodsResult(result, tag.getInt());
            //自定义查询关系
        } else if (mTag.equals(ApiUrls.TAOBAO_QUERY)) {
            handleTaobaoQueryResult(result);
            //渠道分享
        } else if (mTag.equals(ApiUrls.GENERATE_SHARE_FOR_SHORT)) {
            Logger.error("GENERATE_SHARE_FOR_SHORT", result);
            handleShortUrlResult(result, tag.getInt(), (String) tag.mExtra);
        }
    }

    /**
     * 搜索关键词，按当前页码加载
     */
    public void requestSearch(String jsonObject) {
        Logger.error("handleSearchResult","searchKeywords " + keyword + " " +sortType + " " + couponOnly + " " +  channelId + " " + pageIndex);
        // Only the first page shows the loading indicator. Later pages load silently and are
        // tagged LOAD_MORE, so handleGoodsResult posts them to goodsLiveData instead of
        // goodsListLiveData.
        if (pageIndex == DEFAULT_PAGE_TAG_A) {
            LiveDataUtils.setLoading(getLoading(), true);
            repository.searchGoods(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, DEFAULT_PAGE_TAG_A);
        } else {
            repository.searchGoods(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, LOAD_MORE);
        }
    }

    /**
     * 搜索关键词，返回搜索结果
     * 【仅在这个界面使用】
     *
     * @param keyword 关键词
     */
    public void search(String keyword, boolean isByButton,boolean isLoading) {
        //这个保存 需要搜索时拼接
        this.keyword = keyword;
        //加载第一页
        pageIndex = DEFAULT_PAGE_TAG_A;
        if(isLoading){
            LiveDataUtils.setLoading(getLoading(), true);
        }
        // Always page 1 with tag 1, so the result replaces the list through goodsListLiveData.
        repository.searchGoods(keyword, sortType, couponOnly, channelId, pageIndex, ownerOnly, subsidyOnly, DEFAULT_PAGE_TAG_A) ;
        // Only button searches touch history: a known keyword moves to the front via moveToTop,
        // and a new one is inserted at index 0. Either way the full list is saved, with no size
        // limit applied here.
        if (isByButton) {
            int pos = selectedKeywords.indexOf(keyword);
            if(pos>=0){
                moveToTop(pos);
            } else {
                selectedKeywords.add(0,keyword);
                repository.saveSearchHistory(selectedKeywords);
                Logger.error("result111","else   " + joinKeywords(selectedKeywords));
            }

        }
    }

    /**
     * 设置渠道--重置页
     *
     * @param channel
     */
    public void setChannel(int channel) {
        //重置
        pageIndex = DEFAULT_PAGE_TAG_A;
        // Changing the channel also clears the coupon, inner-purchase and subsidy filters, while
        // the other setters change only their own field.
        couponOnly = false;
        ownerOnly = false;
        subsidyOnly = false;
        this.channelId = channel;
    }

    /**
     * 设置排序规则-重置页
     *
     * @param sort
     */
    public void setSortType(int sort) {
        pageIndex = DEFAULT_PAGE_TAG_A;
        this.sortType = sort;
    }

    /**
     * 设置是否优惠券划选
     *
     * @param couponOnly
     */
    public void setCouponOnly(boolean couponOnly) {
        pageIndex = DEFAULT_PAGE_TAG_A;
        this.couponOnly = couponOnly;
    }

    /**
     * 设置是否内购划选
     *
     * @param ownerOnly
     */
    public void setOwnerOnly(boolean ownerOnly) {
        pageIndex = DEFAULT_PAGE_TAG_A;
        this.ownerOnly = ownerOnly;
    }

    /**
     * 设置是否补贴划选
     *
     * @param subsidyOnly
     */
    public void setSubsidyOnly(boolean subsidyOnly) {
        pageIndex = DEFAULT_PAGE_TAG_A;
        this.subsidyOnly = subsidyOnly;
    }

}
