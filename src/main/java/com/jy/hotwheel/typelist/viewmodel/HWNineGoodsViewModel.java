/*
 * Loads the goods for the nine-grid section and publishes them on goods. loadData asks the
 * repository for them; onSuccess parses only results tagged ApiUrls.NINE_GOODS into a list of
 * HWHomeGood, and nothing is published on begin or error, so observers keep the last list.
 */
package com.jy.hotwheel.typelist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.typelist.repository.HWNineGoodsRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;

import java.util.List;

/**
 * 九宫格商品
 */
public class HWNineGoodsViewModel extends HWBaseViewModel<HWNineGoodsRepository> {


    /**
     * 九宫商品
     */
    public MutableLiveData<List<HWHomeGood>> goods = new MutableLiveData<>();

    public HWNineGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(TagParam tagParam, String result) {
        if (tagParam == null) {
            return;
        }
        // Any other tag is ignored, so goods changes only for this request.
        if (tagParam.getTag().equals(ApiUrls.NINE_GOODS)) {
            parseGoods(result);
        }

    }

    @Override
    public void onBegin(TagParam tagParam) {
    }

    @Override
    public void onError(int status, String erroMsg, TagParam tagParam) {
    }

    private void parseGoods(String json) {
        List<HWHomeGood> arrayList = ApiResponse.parse(json, HWHomeGood.class).mDataAsList;
        // The new list replaces the previous value rather than being appended; setValue requires
        // the main thread.
        goods.setValue(arrayList);
    }

    public void loadData() {

        repository.fetchNineGoods();
    }

}
