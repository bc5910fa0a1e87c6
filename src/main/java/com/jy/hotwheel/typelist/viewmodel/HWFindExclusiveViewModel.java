/*
 * Fetches the goods shown as exclusive on the discovery page and hands them to observers through
 * goods. loadData starts the request through the repository; when a result reaches onSuccess
 * tagged with ApiUrls.FIND_EXCLUSIVE, the JSON is parsed into a list of HWHomeGood and set on
 * goods, while begin and error events leave it untouched.
 */
package com.jy.hotwheel.typelist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.typelist.repository.HWFindExclusiveRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;

import java.util.List;

/**
 * 发现页面的专供商品
 */
public class HWFindExclusiveViewModel extends HWBaseViewModel<HWFindExclusiveRepository> {

    /**
     * 专供商品
     */
    public MutableLiveData<List<HWHomeGood>> goods = new MutableLiveData<>();

    public HWFindExclusiveViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(TagParam tagParam, String result) {
        // A null tag can't be matched to a request, so the result is dropped.
        if (tagParam == null) {
            return;
        }
        if (tagParam.getTag().equals(ApiUrls.FIND_EXCLUSIVE)) {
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
        // LiveData.setValue must run on the main thread, so this result has to be delivered there.
        goods.setValue(arrayList);
    }

    public void loadData() {
        repository.fetchExclusiveGoods();
    }

}
