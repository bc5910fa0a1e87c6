/*
 * Loads one detail record for productId through the repository and posts the parsed
 * HWBelviVanDetail to detailLiveData. readIntentParams is meant to run before requestDetail, since
 * productId otherwise stays 0. Results arrive through the onSuccess and onError callbacks, and
 * only a response tagged subsidyDetailTag is parsed and posted.
 */
package com.jy.hotwheel.buy.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.buy.repository.YYGiftRepository;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.Logger;
import app.util.ToastUtils;
import app.net.ApiUrls;

import org.json.JSONException;

public class YYGiftViewModel extends HWBaseViewModel<YYGiftRepository> {
    public MutableLiveData<HWBelviVanDetail> detailLiveData = new MutableLiveData<>();

    public int productId;
    private boolean renewLocal = false;
    /**
     * The default here is 8, but readIntentParams replaces it with 0 whenever the intent lacks the
     * openTypeLocal extra.
     */
    private int openTypeLocal = 8;
    private int fromPage = 0;

    public YYGiftViewModel(@NonNull Application application) {
        super(application);
    }

    public int getFromPage() {
        return fromPage;
    }

    public void requestDetail() {
        repository.loadGift(productId);
    }

    public int getOpenTypeLocal() {
        return openTypeLocal;
    }

    /**
     * Overwrites all four fields, each falling back to 0 or false when its extra is absent, so
     * values set earlier through the setters are lost.
     */
    public void readIntentParams(Intent data) {
        productId = data.getIntExtra("productId", 0);
        renewLocal = data.getBooleanExtra("isRenewLocal", false);
        openTypeLocal = data.getIntExtra("openTypeLocal", 0);
        fromPage = data.getIntExtra("fromPage", 0);
    }

    public boolean isRenewLocal() {
        return renewLocal;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setOpenTypeLocal(int openTypeLocal) {
        this.openTypeLocal = openTypeLocal;
    }

    public void setRenewLocal(boolean renewLocal) {
        this.renewLocal = renewLocal;
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        Logger.debug("ERROR", errCode + "   " + message);
        // The server message is shown to the user as a toast as well as logged.
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) throws JSONException {
        // A callback without a tag cannot be matched to a request, so it is ignored.
        if (tagParam == null) {
            return;
        }
        if (tagParam.getTag().equals(ApiUrls.subsidyDetailTag)) {
            Logger.debug("BILLION_SUBSIDY_DETAIL", response);
            HWBelviVanDetail data = ApiResponse.parse(response, HWBelviVanDetail.class).mData;
            // postValue rather than setValue, so this also works when the callback runs off the
            // main thread.
            detailLiveData.postValue(data);
        }
    }
}
