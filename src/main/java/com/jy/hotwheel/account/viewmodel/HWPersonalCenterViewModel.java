/*
 * Feeds a personal center screen. refreshUserDetail republishes the login manager's cached user
 * detail, and loadPersonalCenter asks the repository for data that comes back through onSuccess.
 * Only a reply tagged as tutor WeChat info is used: its WeChat string is published on
 * tutorWechatLiveData. Errors are only logged.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.TutorWechat;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.repository.HWPersonalCenterRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

public class HWPersonalCenterViewModel extends HWBaseViewModel<HWPersonalCenterRepository> {
    public MutableLiveData<UserDetail> userDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tutorWechatLiveData = new MutableLiveData<>();

    public HWPersonalCenterViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPersonalCenter() {
        // No value is returned; the reply is routed by its tag in onSuccess.
        repository.fetchPersonalInfo();
    }

    public void refreshUserDetail(){
        // A synchronous read of the login manager's cache, so it must be called on the main thread
        // for setValue.
        userDetailLiveData.setValue(HWLoginManager.getInstance().getUserDetail());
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
        if (value.equals(ApiUrls.TAG_TUTOR_WECHAT)) {
            TutorWechat tutorWechat = ApiResponse.parse(response, TutorWechat.class).mData;
            // Only the WeChat string is published, not the model. The parsed payload must not be
            // null, because its getter is called directly.
            tutorWechatLiveData.setValue(tutorWechat.getTutorWechat());
        }
    }
}
