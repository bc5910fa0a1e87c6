/*
 * Groups the newb requests: info, activity submission, phone verification, benefits, tasks and
 * rewards. Each call builds its values with RequestParams, tags the request by its URL with
 * intervalLimit(0), and reports through the inherited callback. fetchNewbInfo is sent with
 * getOnThread and submitActivity with POST and a JSON string body. The other four use plain GET
 * with a query map.
 */
package com.jy.hotwheel.account.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import core.library.app.data.repository.BaseRepository;

import java.util.Map;

public class HWNewbAccountRepository extends BaseRepository {
    @Keep
    public HWNewbAccountRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void fetchNewbInfo() {
        // An empty map is passed rather than null, unlike fetchAccountInfo in HWAccountRepository,
        // which sends null.
        Map<String, Object> params = RequestParams.newInstance()
                .toMap();
        String url = ApiUrls.NEWB_INFO;
        // This is the only method in the class that goes through getOnThread instead of get.
        JYOkHttp.getOnThread(url, params,
                new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    /**
     * 提交活动url
     */
    public void submitActivity(String activityUrl, int channelId) {
        // toJsonString turns both fields into the POST body, so activityUrl and channelId travel
        // in the body rather than the query.
        String params = RequestParams.newInstance()
                .put("activityUrl", activityUrl)
                .put("channelId", channelId)
                .toJsonString();
        String url = ApiUrls.SUBMIT_ACTIVITY;
        JYOkHttp.post(url, params,
                new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    /**
     * 验证手机
     */
    public void verifyNewbPhone() {
        // Sends the same URL and values as verifyPhone in HWAccountRepository, also with
        // intervalLimit(0). The phone number is read from HWLoginManager when the call is made.
        Map<String, Object> params = RequestParams.newInstance()
                .put("phone", HWLoginManager.getInstance().getPhoneNum())
                .put("verifyCode", "123456")
                .toMap();
        String url = ApiUrls.VERIFY_PHONE;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchNewbBenefits() {
        // This method and the two below differ only in their URL; each sends an empty map, and its
        // tag is keyed by that URL.
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.NEWB_BENEFITS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchNewbTasks() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.NEWB_TASKS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchNewbRewards() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.NEWB_REWARDS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

}
