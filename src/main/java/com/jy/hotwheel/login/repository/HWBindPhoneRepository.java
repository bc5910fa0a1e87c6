/*
 * Sends bind-phone, version-check and verification-code requests as JSON POST bodies built with
 * RequestParams. Each request is tagged by its URL, and the given ICallback is handed to
 * BaseRepository.
 */
package com.jy.hotwheel.login.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.util.AppInfo;
import app.net.ApiUrls;
import app.net.RequestParams;

public class HWBindPhoneRepository extends BaseRepository {

    @Keep
    public HWBindPhoneRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }


    /**
     * Posts the same PHONE_LOGIN body as the phone login and also passes token to JYOkHttp.post;
     * the phone number goes along as the tag's extra.
     */
    public  void bindPhone(String phoneNum, String verifyCode, String inviteCode, String  token) {

        String params = RequestParams.newInstance()
                .put("phoneNum", phoneNum)
                .put("verifyCode", verifyCode)
                .put("inviteCode", inviteCode)
                .toJsonString();

        JYOkHttp.post(ApiUrls.PHONE_LOGIN,  params, new TagParam.Builder(ApiUrls.PHONE_LOGIN).extra(phoneNum).build(), entryTag, token);
    }

    public  void checkVersion() {

        // Sends the app's version name read from the application context. This tag and
        // sendBindCode's set intervalLimit(0), but bindPhone's does not.
        String params = RequestParams.newInstance()
                .put("version", AppInfo.getVersionName(HotWheelApplication.getInstance().getApplicationContext()))
                .toJsonString();
        JYOkHttp.post(ApiUrls.VERSION_CHECK,  params, new TagParam.Builder(ApiUrls.VERSION_CHECK).intervalLimit(0).build(), entryTag);
    }

    public  void sendBindCode(final String phoneNum) {

        String params = RequestParams.newInstance()
                .put("phoneNum", phoneNum)
                .toJsonString();
        JYOkHttp.post(ApiUrls.SEND_VERIFY_CODE,  params, new TagParam.Builder(ApiUrls.SEND_VERIFY_CODE).intervalLimit(0).build(), entryTag);
    }
}
