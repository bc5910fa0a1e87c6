/*
 * Loads one gift's details. readBackData parses the productId extra, loadGiftDetail asks
 * HWDetailRepository for it, and onSuccess parses the GIFT_DETAIL response into giftDetailData,
 * switching loading on and off around the request. On error, loading is switched off and the
 * server message is shown.
 */
package com.jy.hotwheel.detail.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.detail.repository.HWDetailRepository;
import com.jy.hotwheel.home.model.HWGiftDetail;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.net.ApiUrls;

import org.json.JSONException;

public class HWGiftDetailViewModel extends HWBaseViewModel<HWDetailRepository>
{
    public MutableLiveData<HWGiftDetail> giftDetailData;


    private int productId;

    public HWGiftDetailViewModel(@NonNull Application application) {
        super(application);
        giftDetailData = new MutableLiveData<>();
    }

    @Override
    public void onBegin(TagParam tagParam) {
        Logger.debug("HWGiftDetailInfo",tagParam.getTag());
        if(tagParam.getTag().equals(ApiUrls.GIFT_DETAIL)){
            LiveDataUtils.update(getLoadingData(),true);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String s) throws JSONException {
        // Only GIFT_DETAIL responses are handled; responses with any other tag are ignored.
        if(tagParam == null)return;
        if(tagParam.getTag().equals(ApiUrls.GIFT_DETAIL)){
            Logger.debug("HWGiftDetailInfo",s);
            LiveDataUtils.update(getLoadingData(),false);
            HWGiftDetail giftDetail = ApiResponse.parse(s, HWGiftDetail.class).mData;
            giftDetailData.setValue(giftDetail);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, TagParam tagParam) {
        Logger.debug("HWGiftDetailInfo",errorCode+"   "+errorMsg);
        if(tagParam == null)return;
        LiveDataUtils.update(getLoadingData(),false);
        ToastUtils.showError(errorCode,errorMsg);
    }


    /**
     * The extra must be a decimal integer string: "42" gives 42, while a missing extra or "abc"
     * makes parseInt throw NumberFormatException.
     */
    public void readBackData(Intent intent){
        String productid = intent.getStringExtra("productId");
        productId = Integer.parseInt(productid);
    }

    public void loadGiftDetail(){
        // productId is 0 unless readBackData or setProductId has run, and in that case id 0 is
        // requested.
        repository.requestGiftDetail(productId);
    }


    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }


}
