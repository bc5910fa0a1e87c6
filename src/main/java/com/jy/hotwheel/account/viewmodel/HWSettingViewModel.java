/*
 * Backs a settings screen. loadSettings starts a repository request, and a reply tagged as
 * settings is parsed into a UserDetail and published on userDetailLiveData. Replies without a tag
 * are dropped, and errors are only logged.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.repository.HWSettingRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

public class HWSettingViewModel extends HWBaseViewModel<HWSettingRepository> {
    public MutableLiveData<UserDetail> userDetailLiveData = new MutableLiveData<>();

    public HWSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSettings() {
        // No value is returned; the reply is routed by its tag in onSuccess.
        repository.verifyPhone();
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        Logger.debug("HWSettingViewModelF", errCode + "   " + message);
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        Logger.debug("HWSettingViewModelS", response);
        if (tagParam == null) {
            return;
        }
        String value = tagParam.getTag();
        if (value.equals(ApiUrls.TAG_SETTINGS)) {
            UserDetail userDetail = ApiResponse.parse(response, UserDetail.class).mData;
            userDetailLiveData.setValue(userDetail);
        }
    }
}
