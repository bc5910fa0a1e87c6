/*
 * Loads a paged list of HWFqbtModel items. loadPage requests the current page, onSuccess sends
 * results tagged ApiUrls.WX_MOMENTS_LIST to parseResponse, and the first page goes to
 * momentsLiveData while each later page goes to moreLiveData along with a has-more flag.
 */
package com.jy.hotwheel.typelist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.typelist.model.HWFqbtModel;
import com.jy.hotwheel.typelist.repository.HWWXMomentsListRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

import java.util.List;

public class HWWXMomentsListViewModel extends HWBaseViewModel<HWWXMomentsListRepository> {

    private static final int LOAD_TYPE_REFRESH = 1;
    private static final int LOAD_TYPE_MORE = 2;

    /**
     * Rises by one after every parsed response and nothing here sets it back, so only the first
     * loadPage on an instance is sent as a refresh.
     */
    private int pageIndex = 1;

    public MutableLiveData<List<HWFqbtModel>> momentsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<HWFqbtModel>> moreLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();

    public HWWXMomentsListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onSuccess(TagParam tagParam, String result) {

        if (tagParam == null) {
            return;
        }

        if (tagParam.getTag().equals(ApiUrls.WX_MOMENTS_LIST)) {
            parseResponse(result, tagParam.getInt());
        }

    }

    @Override
    public void onError(int status, String erroMsg, TagParam tagParam) {

    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    /**
     * 显然1 刷新逻辑，2 加载更多
     */
    public void loadPage() {
        if (pageIndex == 1) {
            repository.fetchMoments(pageIndex, LOAD_TYPE_REFRESH);
        } else {
            repository.fetchMoments(pageIndex, LOAD_TYPE_MORE);
        }
    }


    private void parseResponse(String json, int loadType) {
        Logger.logString("WXMomentsList", json);
        Logger.logInt("WXMomentsList", loadType);
        List<HWFqbtModel> arrList = ApiResponse.parse(json, HWFqbtModel.class).mDataAsList;
        // Advanced before the list is checked, so an empty page still moves to the next index;
        // e.g. page 3 returning nothing leaves pageIndex at 4.
        pageIndex += 1;
        if (loadType == LOAD_TYPE_REFRESH) {  //刷新
            momentsLiveData.setValue(arrList);
        } else {
            // A null or empty later page only reports hasMore=false; moreLiveData keeps its
            // previous list.
            if (arrList != null && arrList.size() > 0) {
                moreLiveData.setValue(arrList);
                hasMoreLiveData.setValue(true);
            } else {
                hasMoreLiveData.setValue(false);
            }
        }
    }

}
