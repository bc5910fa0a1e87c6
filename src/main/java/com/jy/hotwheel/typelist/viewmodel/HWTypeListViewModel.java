/*
 * Loads a paged list of goods for one channel, elite id and sort order. readIntentParams sets the
 * query from the launching Intent, loadGoods requests the current page, and onSuccess passes
 * results tagged ApiUrls.TYPE_LIST to parseResponse, which advances the page and publishes: the
 * first page as a whole HWGoodsListCat, later pages as plain goods lists with a has-more flag.
 * resetWithSortType returns to page one for a new sort.
 */
package com.jy.hotwheel.typelist.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.typelist.repository.HWTypeListRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;

import java.util.List;

public class HWTypeListViewModel extends HWBaseViewModel<HWTypeListRepository> {

    /**
     * Sent with each request to fetchTypeList and read back in onSuccess through tagParam.getInt()
     * to pick how the result is published.
     */
    private static final int LOAD_TYPE_REFRESH = 1;
    private static final int LOAD_TYPE_MORE = 2;

    public static final String CHANNEL_ID_KEY = "channelId";
    public static final String ELITE_ID_KEY = "eliteId";
    public static final String SORT_TYPE_KEY = "sortType";

    /**
     * Page to request next; starts at 1, goes up by one after every parsed response and returns to
     * 1 only in resetWithSortType. The other three fields are the values used when the Intent
     * lacks the matching extra.
     */
    private int pageIndex = 1;
    private int sortType = 1;
    private int channelId = 1;
    private int eliteId = 110;


    public MutableLiveData<HWGoodsListCat> categoryLiveData = new MutableLiveData<>();
    public MutableLiveData<List<HWHomeGood>> goodsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();

    public int getEliteId() {
        return eliteId;
    }

    public HWTypeListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(TagParam tagParam, String result) {

        if (tagParam == null) {
            return;
        }

        if (tagParam.getTag().equals(ApiUrls.TYPE_LIST)) {
            parseResponse(result, tagParam.getInt());
        }

    }

    @Override
    public void onError(int status, String erroMsg, TagParam tagParam) {

    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    private void parseResponse(String json, int loadType) {
        HWGoodsListCat model = ApiResponse.parse(json, HWGoodsListCat.class).mData;
        // The page advances even when the page is empty; e.g. after the first page arrives
        // pageIndex is 2, so the next loadGoods asks for page 2 as a load-more.
        pageIndex += 1;
        if (loadType == LOAD_TYPE_REFRESH) {  //刷新
            categoryLiveData.setValue(model);
        } else {
            // An empty or missing list on a later page publishes only hasMore=false, leaving
            // goodsLiveData as it was.
            if (model.getList() != null && model.getList().size() > 0) {
                List<HWHomeGood> list = model.getList();
                goodsLiveData.setValue(list);
                hasMoreLiveData.setValue(true);
            } else {
                hasMoreLiveData.setValue(false);
            }
        }
    }

    /**
     * Each extra must be a decimal string; Integer.parseInt throws NumberFormatException on
     * anything else, including a null string value.
     */
    public void readIntentParams(Intent intent) {
        if (intent.hasExtra(CHANNEL_ID_KEY)) { //是否有渠道
            String channelIdStr = intent.getStringExtra(CHANNEL_ID_KEY);
            channelId = Integer.parseInt(channelIdStr);
        }
        if (intent.hasExtra(ELITE_ID_KEY)) { //是否有 eliteId
            String eliteIdStr = intent.getStringExtra(ELITE_ID_KEY);
            eliteId = Integer.parseInt(eliteIdStr);
        }
        if (intent.hasExtra(SORT_TYPE_KEY)) { //是否有排序规则
            String sortTypeStr = intent.getStringExtra(SORT_TYPE_KEY);
            sortType = Integer.parseInt(sortTypeStr);
        }
    }


    /**
     * 显然1 刷新逻辑，2 加载更多
     */
    public void loadGoods() {
        if (pageIndex == 1) {
            repository.fetchTypeList(sortType, channelId, eliteId, pageIndex, LOAD_TYPE_REFRESH);
        } else {
            repository.fetchTypeList(sortType, channelId, eliteId, pageIndex, LOAD_TYPE_MORE);
        }
    }

    /**
     * Doesn't fetch; the next loadGoods sees page 1 and sends a refresh with the new sort.
     */
    public void resetWithSortType(int sortType) {
        pageIndex = 1;
        this.sortType = sortType;
    }
}
