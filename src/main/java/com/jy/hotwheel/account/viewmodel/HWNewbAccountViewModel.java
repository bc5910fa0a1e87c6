/*
 * Drives a newcomer account screen. Each public request method starts one repository fetch, and
 * onSuccess routes the tagged replies into separate LiveData fields. A newcomer-info reply is
 * cached in userInfo, published, and then starts the withdraw-status request, so that status
 * follows the info it belongs to. onError clears the cached info on account-info error 11052 when
 * the classifier returns RESULT_OTHER. For change-link errors it raises one of three flags or
 * shows the message.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.HWUserChannelInfo;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.account.model.WithdrawStatusModel;
import com.jy.hotwheel.account.repository.HWNewbAccountRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.talvirex.model.YYYUrlChangeModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorClassifier;
import app.util.LiveDataUtils;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.List;

public class HWNewbAccountViewModel extends HWBaseViewModel<HWNewbAccountRepository> {
    public MutableLiveData<HWUserChannelInfo> channelInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<NewbAccountUserInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> withdrawStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<List<HWBannerModel>> bannerLiveData = new MutableLiveData<>();
    /**
     * This flag and the two below are only ever set to true, once per matching change-link error;
     * nothing in this class resets them to false.
     */
    public MutableLiveData<Boolean> verifyFailedLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifyLimitLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> tokenExpiredLiveData = new MutableLiveData<>();
    public MutableLiveData<YYYUrlChangeModel> changeLinkLiveData = new MutableLiveData<>();
    /**
     * Latest newcomer info, kept in step with userInfoLiveData. It is set on a newcomer-info reply
     * and cleared on account-info error 11052.
     */
    private NewbAccountUserInfo userInfo;

    public HWNewbAccountViewModel(@NonNull Application application) {
        super(application);
    }


    private void handleBannerData(String response) {
        Logger.debug("handleBannerData", response);
        List<HWBannerModel> bannerList = ApiResponse.parse(response, HWBannerModel.class).mDataAsList;
        LiveDataUtils.setLiveData(bannerLiveData, bannerList);
    }

    public void loadUserInfo(){
        repository.fetchNewbInfo();
    }
    public void requestChannelInfo(String activityUrl,int channelId) {
        // Sends the activity URL and channel id; the result comes back through onSuccess or
        // onError.
        repository.submitActivity(activityUrl,channelId);
    }

    public void requestUserInfo() {
        Log.d("testuser", "requestUserInfo====");
        repository.fetchNewbBenefits();
    }

    public void requestWithdrawStatus() {
        repository.fetchNewbTasks();
    }

    public void requestBanners() {
        repository.fetchNewbRewards();
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        Logger.debug("HWNewbAccountViewModelF", "onError " + errCode + " " + message + " " + tagParam.getTag());
        String tag = tagParam.getTag();
        // the error classifier is only consulted for account info requests
        if (tag.equals(ApiUrls.TAG_ACCOUNT_INFO) && ErrorClassifier.handleError(errCode, message, tagParam) == ErrorClassifier.RESULT_OTHER && errCode == 11052) {
            // The field and the LiveData are both cleared, so synchronous readers and observers
            // agree.
            userInfo=null;
            userInfoLiveData.setValue(null);
        }
        // Tested separately from the first check, so a change-link error reaches this switch
        // whatever the classifier returns.
        if(tag.equals(ApiUrls.TAG_CHANGE_LINK)) {
            // Codes 9010, 9011 and 11052 each raise their own flag, and any other code shows the
            // server message as a toast. For example, 9011 sets only verifyLimitLiveData.
            switch (errCode) {
                case 9010:
                    verifyFailedLiveData.setValue(true);
                    break;
                case 9011:
                    verifyLimitLiveData.setValue(true);
                    break;
                case 11052:
                    tokenExpiredLiveData.setValue(true);
                    break;
                default:
                    ToastUtils.showToast(message);

            }
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        Logger.debug("HWNewbAccountViewModelS", response);
        if (tagParam == null) {
            return;
        }
        String value = tagParam.getTag();
        if (value.equals(ApiUrls.TAG_BANNERS)) {
            handleBannerData(response);
        }
        if(value.equals(ApiUrls.TAG_NEWB_INFO)){
            userInfo=ApiResponse.parse(response,NewbAccountUserInfo.class).mData;
            userInfoLiveData.setValue(userInfo);
            // the withdraw status is asked after the user info, so its dialog shows the amount just loaded
            requestWithdrawStatus();
        } else if (value.equals(ApiUrls.TAG_WITHDRAW_STATUS)) {
            WithdrawStatusModel statusModel = ApiResponse.parse(response, WithdrawStatusModel.class).mData;
            // Only the boolean withdrawal state is published. The parsed payload must not be null
            // here, because its method is called directly.
            withdrawStatusLiveData.setValue(statusModel.isWithdrawalState());
        } else if (value.equals(ApiUrls.TAG_CHANNEL_INFO)) {
            Logger.debug("UserChannelInfo", response);
            HWUserChannelInfo channelInfo = ApiResponse.parse(response, HWUserChannelInfo.class).mData;
            channelInfoLiveData.setValue(channelInfo);
        }
        else if (value.equals(ApiUrls.TAG_CHANGE_LINK)) {
            YYYUrlChangeModel changeModel = ApiResponse.parse(response, YYYUrlChangeModel.class).mData;
            Logger.debug("GET_CHANGE_LINK", response);
            changeLinkLiveData.setValue(changeModel);
        }
    }
}
