/*
 * Loads the user's saved collects and removes selected ones through the repository, then turns
 * tagged replies into LiveData updates. A collect-list reply is published whole on
 * collectListLiveData. A cancel reply shows a toast through the base class's toast LiveData and
 * sets collectCancelledLiveData to true. Errors and request starts get no handling.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.CollectInfo;
import com.jy.hotwheel.account.repository.HWCollectManageRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class HWCollectManageViewModel extends HWBaseViewModel<HWCollectManageRepository> {
    public MutableLiveData<ArrayList<CollectInfo>> collectListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> collectCancelledLiveData = new MutableLiveData<>();


    public HWCollectManageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Joins the ids with commas in list order. For example, ids a, b and c give "a,b,c", and a
     * single item gives just its id. delList must hold at least one item, because get(0) is called
     * on both branches.
     */
    public void deleteCollects(List<CollectInfo> delList) {
        String collectIds="";
        if (delList.size() == 1) {
            collectIds=delList.get(0).getId();
        } else {
            collectIds=delList.get(0).getId();
            for (int i = 1; i <= delList.size()-1; i++) {
                collectIds=collectIds+","+delList.get(i).getId();
            }
        }
        repository.removeCollects(collectIds);
    }

    public void loadCollects(){
        repository.loadCollects();
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        if (tagParam==null){
            return;
        }
        String value = tagParam.getTag();
        if(value.equals(ApiUrls.TAG_COLLECT_LIST)){
            // The parsed list is cast to ArrayList to fit the LiveData's element type.
            ArrayList<CollectInfo> collections=(ArrayList<CollectInfo>) ApiResponse.parse(response, CollectInfo.class).mDataAsList;
            collectListLiveData.setValue(collections);
        } else if(value.contains(ApiUrls.TAG_COLLECT_CANCEL)){
            toastLiveData().setValue(R.string.toast_cancel_collect);
            collectCancelledLiveData.setValue(true);

        }
    }
}
