/*
 * Backs the travel product screen. applyIntentExtras reads the product ID and the open-VIP flag,
 * then requestDetail or reloadDetail asks the repository for that product's detail, and
 * reloadProducts asks it for the travel config. The repository's results come back through
 * onSuccess and onError, which route on the TagParam tag and publish the result to the matching
 * LiveData. applyIntentExtras should run before any detail request, because productId is 0 until
 * it does.
 */
package com.jy.hotwheel.buy.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.buy.repository.YYTravelRepository;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;
import com.jy.okhttp.common.AbstractModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class YYTravelViewModel extends HWBaseViewModel<YYTravelRepository> {

    /**
     * 产品数据刷新
     */
    public MutableLiveData<YYTravelDetailBean> detailLiveData = new MutableLiveData<>();
    /**
     * This is set to false when the error code is 8003, and to true when any other error comes
     * back for the TRAVEL_DETAIL request.
     */
    public MutableLiveData<Boolean> vipRequiredLiveData = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<List<YYTravelProductBean>> productListLiveData = new MutableLiveData<>();

    public int productId = 0;
    private boolean openVip = false;

    public YYTravelViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestDetail() {
        repository.loadTravelDetail(productId);
    }

    public void applyIntentExtras(Intent intentData) {
        // A missing extra falls back to productId 0 and openVip false.
        productId = intentData.getIntExtra("productId", 0);
        openVip = intentData.getBooleanExtra("isOpenVip", false);
    }

    public boolean isOpenVip() {
        return openVip;
    }

    /**
     * This makes the same repository call as requestDetail, using whatever productId is currently
     * held.
     */
    public void reloadDetail() {
        repository.loadTravelDetail(productId);
    }

    public void reloadProducts() {
        repository.loadTravelConfig();
    }

    public void setOpenVip(boolean openVipBack) {
        openVip = openVipBack;
    }

    /**
     * Nothing is published when a request starts.
     */
    @Override
    public void onBegin(TagParam tag) {

    }

    /**
     * @param code     错误码
     * @param message  错误信息
     * @param tagParam Tag 参数
     */
    @Override
    public void onError(int code, String message, TagParam tagParam) {
        Logger.error("ERROR", code + "   " + message);
        // Every error is logged and its message shown as a toast, including code 8003.
        ToastUtils.showToast(message);
        // Code 8003 is checked before the tag, so it publishes false no matter which request
        // failed, even when tagParam is null.
        if (code == 8003) {
            vipRequiredLiveData.setValue(false);
            return;
        }
        if (tagParam == null) {
            return;
        }
        String action = tagParam.getTag();
        if (action.equals(ApiUrls.TRAVEL_DETAIL)) //获取 产品数据失败 要打开 vip弹框
        {
            vipRequiredLiveData.setValue(true);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String data) throws JSONException {
        if (tagParam == null) {
            return;
        }
        String action = tagParam.getTag();
        if (action.equals(ApiUrls.TRAVEL_DETAIL)) {
            Logger.error("GET_TRAVEL_DETAIL", data);
            ApiResponse parser = ApiResponse.parse(data, YYTravelDetailBean.class);
            YYTravelDetailBean bean = (YYTravelDetailBean) parser.mData;
            // postValue hands the bean to the main thread asynchronously, so observers receive it
            // after this method has returned.
            detailLiveData.postValue(bean);
        } else if (action.equals(ApiUrls.OPEN_TRAVEL_VIP)) {
            ApiResponse parser = ApiResponse.parse(data, AbstractModel.class);
            // setValue delivers the message synchronously and must be called on the main thread.
            messageLiveData.setValue(parser.mMessage);
        } else if (action.equals(ApiUrls.TRAVEL_PRODUCT)) {
            ApiResponse parser = ApiResponse.parse(data, YYTravelProductBean.class);
            YYTravelProductBean bean = (YYTravelProductBean) parser.mData;
            // The single parsed product is wrapped in a one-element list, because this LiveData
            // publishes a list.
            List<YYTravelProductBean> result = new ArrayList<>();
            result.add(bean);
            productListLiveData.postValue(result);
        }
    }
}
