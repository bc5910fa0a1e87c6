/*
 * Loads invite-friend info and checks an order's status, both as GET requests built with
 * RequestParams and sent through JYOkHttp. Both replies arrive on the one ICallback passed in at
 * construction. Each request carries a TagParam built from its own URL, which is what a shared
 * callback has to tell the two replies apart.
 */
package com.jy.hotwheel.vip.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWInviteFriendRepository extends BaseRepository {

    @Keep
    public HWInviteFriendRepository(ICallback callback) {
        super(callback);
    }

    public void fetchInviteFriendInfo() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.INVITE_FRIEND_INFO;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void queryOrder(String orderId) {
        Map<String, Object> params = RequestParams.create()
                .put("orderId", orderId)
                .toMap();
        String url = ApiUrls.ORDER_STATUS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }
}
