/*
 * Issues the VIP screen's network calls. Each method builds a TagParam whose tag is the endpoint
 * URL and sends the request through JYOkHttp to the callback given to the constructor; that tag is
 * how the view model routes each reply. Reads use GET with no parameters or a query map, while the
 * pay and report calls POST a JSON string. The account-info and VIP-info queries run only when
 * HWLoginManager reports a logged-in user.
 */
package com.jy.hotwheel.mainvip.repository;

import androidx.annotation.Keep;

import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import core.library.app.data.repository.BaseRepository;

import java.util.Map;

public class YYYVipRepository extends BaseRepository {

    @Keep
    public YYYVipRepository(ICallback callback) {
        super(callback);
    }

    public void queryOrder(String orderId) {
        // orderId travels as a query parameter of the GET, not in a request body.
        Map<String, Object> query = RequestParams.newInstance()
                .put("orderId", orderId)
                .toMap();


        String url = ApiUrls.PAY_RESULT;
        JYOkHttp.get(url, query, new TagParam.Builder(url)
                .intervalLimit(0)
                .build(), callback);
    }

    public void queryHasParent() {
        String url = ApiUrls.HAS_PARENT;
        JYOkHttp.get(url, null, new TagParam.Builder(url)
                .intervalLimit(0)
                .build(), callback);
    }

    public void createWxPay( int  openType) {
        // payType is a fixed string "5", while openType is passed as the caller's int.
        String param = RequestParams.newInstance()
                .put("openType", openType)
                .put("payType", "5")
                .toJsonString();

        String url = ApiUrls.WX_PAY_INFO;
        JYOkHttp.post(url, param, new TagParam.Builder(url)
                .intervalLimit(0)
                .build(), callback);
    }

    public void reportActivity(String url, int advId) {
        String param = RequestParams.newInstance()
                .put("activityUrl", url)
                .put("channelId", advId)
                .toJsonString();

        // Named url2 because the parameter url is the activity address sent in the body, not the
        // endpoint.
        String url2 = ApiUrls.ACTIVITY_REPORT;
        JYOkHttp.post(url2, param, new TagParam.Builder(url2)
                .intervalLimit(0)
                .build(), callback);
    }


    public void queryPlatformBus() {
        String url = ApiUrls.PLATFORM_BUS_INFO;
        JYOkHttp.get(url, null, new TagParam.Builder(url)
                .intervalLimit(0)
                .build(), callback);
    }

    // get account info
    public void queryAccountInfo() {
        // When logged out the method returns without sending anything, so the callback gets
        // neither success nor error.
        boolean loggedIn = HWLoginManager.getInstance().isLoggedIn();
        if (loggedIn) {
            String url = ApiUrls.ACCOUNT_USER_INFO;
            JYOkHttp.get(url, null, new TagParam.Builder(url)
                    .intervalLimit(0)
                    .build(), callback);
        }
    }


    public void queryVipInfo() {

        // Same login guard as queryAccountInfo: no request and no callback when logged out.
        boolean loggedIn = HWLoginManager.getInstance().isLoggedIn();
        if (loggedIn) {
            String url = ApiUrls.VIP_INFO;
            JYOkHttp.get(url, null, new TagParam.Builder(url)
                    .intervalLimit(0)
                    .build(), callback);
        }
    }

    public void queryVipDetail() {
        String url = ApiUrls.VIP_DETAIL;
        JYOkHttp.get(url, null, new TagParam.Builder(url)
                .intervalLimit(0)
                .build(), callback);
    }
}
