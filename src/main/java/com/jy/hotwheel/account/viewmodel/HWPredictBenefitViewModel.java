/*
 * Loads a predicted benefit summary for a time range and publishes the parsed BenefitModel on
 * benefitLiveData when a reply with the matching tag arrives. Errors are only logged, so observers
 * keep their last value.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.BenefitModel;
import com.jy.hotwheel.account.repository.HWPredictBenefitRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

public class HWPredictBenefitViewModel extends HWBaseViewModel<HWPredictBenefitRepository> {
    public MutableLiveData<BenefitModel> benefitLiveData = new MutableLiveData<>();

    public HWPredictBenefitViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The parameters arrive end first, then start, but are passed to the repository as start, then
     * end.
     */
    public void loadBenefit(String endTime, String startTime) {
        repository.loadPredictBenefit(startTime, endTime);
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        Logger.debug("HWPredictBenefitViewModelF", errCode + "   " + message);
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        Logger.debug("HWPredictBenefitViewModelS", response);
        if (tagParam == null) {
            return;
        }
        String value = tagParam.getTag();
        if (value.equals(ApiUrls.TAG_PREDICT_BENEFIT)) {
            BenefitModel benefitInfo = ApiResponse.parse(response, BenefitModel.class).mData;
            // Published exactly as parsed, with no null check.
            benefitLiveData.setValue(benefitInfo);
        }

    }
}
