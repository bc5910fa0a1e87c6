/*
 * Logs in with a phone number and verification code and requests that code, each as a JSON POST
 * body tagged by its URL.
 */
package com.jy.hotwheel.login.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

public class HWLoginPhoneRepository extends BaseRepository {

    @Keep
    public HWLoginPhoneRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    /**
     * inviteCode goes into the body as given, while token is passed to JYOkHttp.post as a separate
     * argument rather than inside the JSON.
     */
    public  void loginByPhone(String phoneNum, String verifyCode, String inviteCode, String  token) {

        String params = RequestParams.newInstance()
                .put("phoneNum", phoneNum)
                .put("verifyCode", verifyCode)
                .put("inviteCode", inviteCode)
                .toJsonString();

        JYOkHttp.post(ApiUrls.PHONE_LOGIN,  params, new TagParam.Builder(ApiUrls.PHONE_LOGIN).extra(phoneNum).build(), entryTag, token);
    }

    public  void sendLoginCode(final String phoneNum) {

        String params = RequestParams.newInstance()
                .put("phoneNum", phoneNum)
                .toJsonString();
        // Tagged with intervalLimit(0) and no phone-number extra.
        JYOkHttp.post(ApiUrls.SEND_VERIFY_CODE,  params, new TagParam.Builder(ApiUrls.SEND_VERIFY_CODE).intervalLimit(0).build(), entryTag);
    }
}
