/*
 * Fetches invite-a-friend data through HWInviteFriendRepository and publishes only the share page
 * URL from an APP_DOWNLOAD_PAGE reply, through inviteSharePageUrl. Replies with any other tag, or
 * with no tag, change nothing. Errors are classified by ErrorClassifier and shown to the user as a
 * toast.
 */
package com.jy.hotwheel.vip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.vip.model.AppDownloadInfo;
import com.jy.hotwheel.vip.repository.HWInviteFriendRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.ErrorClassifier;
import app.util.Logger;
import app.util.ToastUtils;

import org.json.JSONException;

public class HWInviteFriendViewModel extends HWBaseViewModel<HWInviteFriendRepository> {

    /**
     * Holds only the URL, not the whole AppDownloadInfo; onSuccess sets it, so it must run on the
     * main thread.
     */
    public MutableLiveData<String> inviteSharePageUrl = new MutableLiveData<>();

    public HWInviteFriendViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestInviteInfo(){
        repository.fetchInviteFriendInfo();
    }

    @Override
    public void onSuccess(TagParam tagParam, String responseBody) throws JSONException {
        if (tagParam == null)
            return;
        String tag = tagParam.getTag();
        if (tag.equals(ApiUrls.APP_DOWNLOAD_PAGE)) {
            Logger.debug("APP_DOWNLOAD_PAGE", "onSuccess " + responseBody);
            ApiResponse<AppDownloadInfo> parser = ApiResponse.parse(responseBody, AppDownloadInfo.class);
            AppDownloadInfo mData = parser.mData;
            // mData must be present, since its getter is called on it without a check.
            inviteSharePageUrl.setValue(mData.getInviteSharePageUrl());
        }
    }

    @Override
    public void onBegin(TagParam param) {

    }

    @Override
    public void onError(int code, String errorMsg, TagParam tagParam) {
        Logger.debug("WX_PAY_RESULT", "onError " + code + "  " + errorMsg);
        ErrorClassifier.handleError(code, errorMsg, tagParam);
        // The raw error message is shown, whatever the request tag.
        ToastUtils.show(errorMsg);
    }
}
