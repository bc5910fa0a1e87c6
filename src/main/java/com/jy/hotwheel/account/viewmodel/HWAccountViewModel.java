/*
 * Keeps the signed-in user's account info for the UI. The repository's replies come back through
 * onSuccess and onError and are routed by their tag. An account-info reply is parsed into userData
 * and published on userLiveData. When the error classifier returns type 3 for error 11052 on that
 * request, both are set to null. userDetailLiveData is filled from the login manager's cached
 * detail rather than from a request.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.UserData;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.repository.HWAccountRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorClassifier;
import app.util.Logger;
import app.util.ToastUtils;

public class HWAccountViewModel extends HWBaseViewModel<HWAccountRepository> {
    public MutableLiveData<UserData> userLiveData=new MutableLiveData<>();
    /**
     * Last account info parsed or cleared, which getUserData returns synchronously. It changes
     * only together with userLiveData, so direct readers and observers see the same value.
     */
    private UserData userData;
    public MutableLiveData<UserDetail> userDetailLiveData=new MutableLiveData<>();
    public HWAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public UserData getUserData() {
        return userData;
    }


    /**
     * Ends the session in the login manager, then fetches account info: without a session the
     * reply is error 11052, on which onError drops userData and publishes null.
     */
    public void logout(){
        HWLoginManager.getInstance().logout();
        repository.fetchAccountInfo();
    }

    public void loadUserDetail() {

        // Reads the login manager's cached detail with no network call. setValue runs on the
        // calling thread, which MutableLiveData requires to be the main thread.
        userDetailLiveData.setValue(HWLoginManager.getInstance().getUserDetail());
    }


    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        Logger.debug("HWAccountViewModelS","onError "+errCode+" "+message+" "+tagParam.getTag());
        String tag = tagParam.getTag();
        int errorType = ErrorClassifier.handleError(errCode, message, tagParam);
        // 2: show the message, 3: drop the cached account info on error 11052
        switch (errorType) {
            case 2:
                ToastUtils.showToast(message);
                break;
            case 3:
                // Any other error under type 3, and every other error type, is ignored.
                if(tag.equals(ApiUrls.TAG_ACCOUNT_INFO)&&errCode==11052){
                    userData=null;
                    userLiveData.setValue(null);
                }
                break;
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        Logger.debug("HWAccountViewModelS",response);
        // A reply without a tag can't be routed, so it is dropped.
        if (tagParam==null){
            return;
        }
        if(tagParam.getTag().equals(ApiUrls.TAG_ACCOUNT_INFO)){
            // Replaces the cached account info and publishes it, so getUserData returns the new
            // value at once.
            userData= ApiResponse.parse(response,UserData.class).mData;
            userLiveData.setValue(userData);
        }

    }

    @Override
    public void onBegin(TagParam tag) {

    }
}
