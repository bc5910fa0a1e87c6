/*
 * Issues the main screen's network requests through JYOkHttp and hands every response to the
 * callback given to the constructor; each request's tag is built from its URL so the receiver can
 * tell responses apart.
 */
package com.jy.hotwheel.main.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWMainRepository extends BaseRepository {

    /**
     * 构造函数
     *
     * @param callback 数据回调
     */
    @Keep
    public HWMainRepository(ICallback callback) {
        super(callback);
    }

    public void convertLink(String content) {
        // Sends a JSON body with reqType fixed at 1 and goodsUrl set to the given content.
        String params = RequestParams.newInstance()
                .put("reqType", 1)
                .put("goodsUrl", content)
                .toJsonString();
        JYOkHttp.post(ApiUrls.CHANGE_LINK_NEW, params, new TagParam.Builder(ApiUrls.CHANGE_LINK_NEW).build(), callback);
    }

    public void fetchHealthTip() {
        JYOkHttp.get(ApiUrls.GET_HEALTH_CHARGE_TIP, null, new TagParam.Builder(ApiUrls.GET_HEALTH_CHARGE_TIP).build(), callback);
    }

    /**
     * 检测app最新版本
     *
     */
    public void checkAppVersion() {
        Map<String, Object> param = RequestParams.newInstance()
                .toMap();
        JYOkHttp.get(ApiUrls.APP_VERSION, param, new TagParam.Builder(ApiUrls.APP_VERSION).intervalLimit(0).build(), callback);
    }

    public void postWithId(String id) {
        // The id is appended to both the URL and the tag, so each id gets its own tag string.
        JYOkHttp.post(ApiUrls.POST_WITH_ID + id, null, new TagParam.Builder(ApiUrls.POST_WITH_ID + id).build(), callback);
    }
}
