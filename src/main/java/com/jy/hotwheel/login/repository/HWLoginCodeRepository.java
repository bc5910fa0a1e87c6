/*
 * Posts a phone-number registration and a code request as JSON bodies; the registration shares the
 * PHONE_LOGIN endpoint with the other phone repositories.
 */
package com.jy.hotwheel.login.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

public class HWLoginCodeRepository extends BaseRepository {

    @Keep
    public HWLoginCodeRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }


    /**
     * Sends the same body as loginByPhone but passes no token argument.
     */
    public void registerByCode(String phoneNum, String verifyCode, String inviteCode) {
        String params = RequestParams.newInstance()
                .put("phoneNum", phoneNum)
                .put("verifyCode", verifyCode)
                .put("inviteCode", inviteCode)
                .toJsonString();

        JYOkHttp.post(ApiUrls.PHONE_LOGIN,  params, new TagParam.Builder(ApiUrls.PHONE_LOGIN).extra(phoneNum).build(), entryTag);
    }

    public  void sendRegisterCode(final String phoneNum) {

        String params = RequestParams.newInstance()
                .put("phoneNum", phoneNum)
                .toJsonString();

        // Unlike the other send-code methods, this tag carries the phone number as its extra
        // instead of setting intervalLimit(0).
        JYOkHttp.post(ApiUrls.SEND_VERIFY_CODE,  params, new TagParam.Builder(ApiUrls.SEND_VERIFY_CODE).extra(phoneNum).build(), entryTag);


    }

}
