/*
 * Bridges the home screen and HWNewbHomeRepository. Its public methods forward requests to the
 * repository, and onSuccess and onError route each response by its tag URL into one of the
 * LiveData fields below, parsing JSON on the way. Success and failure for claiming one star,
 * claiming all stars and signing in go to separate fields, so the UI must observe both fields of
 * each pair to tell the outcomes apart. Errors for home info, platform and user totals and sign-in
 * info are only logged.
 */
package com.jy.hotwheel.newb.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.PlatformBusInfo;
import com.jy.hotwheel.account.model.UserBusInfo;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.newb.model.FloatStar;
import com.jy.hotwheel.newb.model.NewbReceiveAll;
import com.jy.hotwheel.newb.model.NewbRecords;
import com.jy.hotwheel.newb.model.SignInSuccess;
import com.jy.hotwheel.newb.model.SingInContent;
import com.jy.hotwheel.newb.repository.HWNewbHomeRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.Logger;
import app.net.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介: 响应网络请求，处理数据并更新UI
 */

public class HWNewbHomeViewModel extends HWBaseViewModel<HWNewbHomeRepository> {
    /**
     * Holds the raw data field of the home info response as a string, not as a parsed model.
     */
    public MutableLiveData<String> homeData = new MutableLiveData<>();
    public MutableLiveData<PlatformBusInfo> platformBusInfo = new MutableLiveData<>();
    public MutableLiveData<UserBusInfo> userBusInfo = new MutableLiveData<>();
    public MutableLiveData<NewbRecords> nbRecords = new MutableLiveData<>();
    /**
     * receiveResult gets the boolean data of a single-star claim; receiveFailed is set to true
     * when that request fails.
     */
    public MutableLiveData<Boolean> receiveResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> receiveFailed = new MutableLiveData<>();
    /**
     * receiveAllError receives a fresh empty NewbReceiveAll on failure, while receiveAllResult
     * receives the parsed data on success.
     */
    public MutableLiveData<NewbReceiveAll> receiveAllResult = new MutableLiveData<>();
    public MutableLiveData<NewbReceiveAll> receiveAllError = new MutableLiveData<>();
    public MutableLiveData<SingInContent> signInContent = new MutableLiveData<>();
    public MutableLiveData<SignInSuccess> signInResult = new MutableLiveData<>();
    public MutableLiveData<SignInSuccess> signInError = new MutableLiveData<>();

    public HWNewbHomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Nothing happens when a request starts; no loading state is set from here.
     */
    @Override
    public void onBegin(TagParam tag) {

    }

    /**
     * @see HWNewbHomeRepository#reportFloatStar(FloatStar)
     */
    public void reportFloatStar(FloatStar floatStar) {
        repository.reportFloatStar(floatStar);
    }

    //领取所有浮星
    public void requestReceiveAll() {
        repository.requestReceiveAll();
    }

    //平台总数统计
    public void loadPlatformBusInfo() {
        repository.loadPlatformBusInfo();
    }

    public void loadHomeInfo() {
        repository.loadHomeInfo();
    }

    //用户总数统计
    public void loadUserBusInfo() {
        repository.loadUserBusInfo();
    }

    //签到
    public void signIn() {
        repository.signIn();
    }

    //加载签到信息
    public void loadSignInfo() {
        repository.loadSignInfo();
    }

    @Override
    public void onError(int errCode, String errMsg, TagParam tag) {
        Logger.debug("HWNewbHomeViewModelF", "onError " + errCode + " " + errMsg + " " + tag.getTag());
        String tagStr = tag.getTag();
        // A failed record load posts null, so observers of nbRecords must treat null as the
        // failure case.
        if (tagStr.equals(ApiUrls.HOME_NB_RECORDS)) {
            nbRecords.setValue(null);
        } else if (tagStr.equals(ApiUrls.HOME_NB_RECEIVE)) {
            receiveFailed.setValue(true);
        } else if (tagStr.equals(ApiUrls.HOME_NB_RECEIVE_ALL)) {
            receiveAllError.setValue(new NewbReceiveAll());
        } else if (tagStr.equals(ApiUrls.HOME_SIGN_IN_CLICK)) {
            // A sign-in failure posts null rather than an object, unlike the claim-all failure.
            signInError.setValue(null);
        }
    }

    /**
     * Each branch compares the tag with one API URL. setValue must run on the main thread, so
     * responses have to be delivered there.
     */
    @Override
    public void onSuccess(TagParam tag, String response) throws JSONException {
        // A null tag cannot be routed, so the response is dropped.
        if (tag == null) return;
        String tagStr = tag.getTag();
        if (tagStr.equals(ApiUrls.HOME_INFO)) {
            JSONObject json = new JSONObject(response);
            // optString yields an empty string when data is missing, so observers never get null
            // from this branch.
            homeData.setValue(json.optString("data"));
        } else if (tagStr.equals(ApiUrls.HOME_PLATFORM_BUS_INFO)) {
            Logger.debug("HOME_PLATFORM_BUS_INFO", response);
            // ApiResponse.parse maps the body into the given class, and the payload is read from
            // mData; the other model-typed branches follow the same pattern.
            ApiResponse<PlatformBusInfo> parser = ApiResponse.parse(response, PlatformBusInfo.class);
            PlatformBusInfo platformBusInfo = parser.mData;
            this.platformBusInfo.setValue(platformBusInfo);
        } else if (tagStr.equals(ApiUrls.HOME_USER_BUS_INFO)) {
            Logger.debug("HOME_USER_BUS_INFO", response);
            ApiResponse<UserBusInfo> parser = ApiResponse.parse(response, UserBusInfo.class);
            UserBusInfo userBusInfo = parser.mData;
            this.userBusInfo.setValue(userBusInfo);
        } else if (tagStr.equals(ApiUrls.HOME_NB_RECORDS)) {
            Logger.debug("HOME_NB_RECORDS", response);
            ApiResponse<NewbRecords> parser = ApiResponse.parse(response, NewbRecords.class);
            NewbRecords records = parser.mData;
            nbRecords.setValue(records);
        } else if (tagStr.equals(ApiUrls.HOME_NB_RECEIVE)) {
            Logger.debug("HOME_NB_RECEIVE", response);
            JSONObject json = new JSONObject(response);
            // optBoolean gives false when data is missing or is not a boolean, so a malformed
            // reply looks the same as a false result.
            receiveResult.setValue(json.optBoolean("data"));
        } else if (tagStr.equals(ApiUrls.HOME_NB_RECEIVE_ALL)) {
            Logger.debug("HOME_NB_RECEIVE_ALL", response);
            ApiResponse<NewbReceiveAll> parser = ApiResponse.parse(response, NewbReceiveAll.class);
            NewbReceiveAll receiveAll = parser.mData;
            receiveAllResult.setValue(receiveAll);
        } else if (tagStr.equals(ApiUrls.HOME_SIGN_INFO)) {
            Logger.debug("HOME_SIGN_INFO", response);
            ApiResponse<SingInContent> parser = ApiResponse.parse(response, SingInContent.class);
            SingInContent singInContent = parser.mData;
            signInContent.setValue(singInContent);
        } else if (tagStr.equals(ApiUrls.HOME_SIGN_IN_CLICK)) {
            Logger.debug("HOME_SIGN_IN_CLICK", response);
            ApiResponse<SignInSuccess> parser = ApiResponse.parse(response, SignInSuccess.class);
            SignInSuccess signInSuccess = parser.mData;
            signInResult.setValue(signInSuccess);
        }
    }


    /**
     * Loads the first 100 NB records in one request; the result arrives in nbRecords.
     */
    public void loadNbRecords() {
        repository.loadNbRecords();
    }
}
