/*
 * Requests subsidy records through HWFetchSubsidyRecordsRepository and receives the replies in the
 * onBegin, onSuccess and onError callbacks. onSuccess logs every reply body and then matches only
 * the FETCH_SUBSIDY_RECORDS tag. onError logs the error and passes it to ErrorClassifier without
 * showing anything to the user.
 */
package com.jy.hotwheel.vip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.vip.repository.HWFetchSubsidyRecordsRepository;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.ErrorClassifier;
import app.util.Logger;

import java.util.List;

import org.json.JSONException;

public class HWFetchSubsidyRecordsViewModel extends HWBaseViewModel<HWFetchSubsidyRecordsRepository> {

    public MutableLiveData<List<ShareManageModel>> shareRecords = new MutableLiveData<>();
    public MutableLiveData<List<ShareManageModel>> subsidyRecords = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    private int page = 1;

    public HWFetchSubsidyRecordsViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestRecords(){
        repository.fetchSubsidyRecords();
    }

    @Override
    public void onBegin(TagParam param) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String responseBody) throws JSONException {
        // Logged before the null check, so even untagged replies appear in the log.
        Logger.debug("HWFetchSubsidyRecordsViewModelS", responseBody);
        if (tagParam == null)
            return;
        String tag = tagParam.getTag();
        if (tag.equals(ApiUrls.FETCH_SUBSIDY_RECORDS)) {

        }
    }

    @Override
    public void onError(int code, String errorMsg, TagParam tagParam) {
        // tagParam must be non-null here, because getTag is called on it before any check, unlike
        // in onSuccess.
        Logger.debug("HWFetchSubsidyRecordsViewModelF", "onError " + code + " " + errorMsg + " " + tagParam.getTag());
        String tag = tagParam.getTag();
        // Errors are only classified and logged; no toast is shown, unlike the purchase and invite
        // view models.
        ErrorClassifier.handleError(code, errorMsg, tagParam);
    }

}
