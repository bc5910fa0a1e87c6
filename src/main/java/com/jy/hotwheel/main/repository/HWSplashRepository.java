/*
 * Starts the splash screen's requests through JYOkHttp, delivering each response to the
 * constructor's callback under a tag built from its URL, and also triggers a push registration
 * report.
 */
package com.jy.hotwheel.main.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.push.PushManager;

import java.util.Map;

public class HWSplashRepository extends BaseRepository {

    /**
     * 构造函数
     *
     * @param callback 数据回调
     */
    @Keep
    public HWSplashRepository(ICallback callback) {
        super(callback);
    }

    /**
     * 获取商品类型列表
     */
    public void fetchGoodsCats() {
        // Sends channelId 3 and level 1 as query parameters built through RequestParams.
        Map<String, Object> param = RequestParams.newInstance()
                .put("channelId", 3)
                .put("level", 1)
                .toMap();
        JYOkHttp.get(ApiUrls.GOODS_CAT, param, new TagParam.Builder(ApiUrls.GOODS_CAT).intervalLimit(0).build(), callback);
    }

    /**
     * 获取CPS匹配规则
     */
    public void fetchCpsMatchPattern() {
        JYOkHttp.get(ApiUrls.CPS_MATCH_PATTERN, null, new TagParam.Builder(ApiUrls.CPS_MATCH_PATTERN).intervalLimit(0).build(), callback);
    }

    public void clearCache() {
        // Makes no HTTP call of its own and uses no callback; it only asks the PushManager
        // singleton to report the registration id.
        PushManager.getInstance().reportRegistrationId();
    }

    /**
     * 获取欢迎页信息
     */
    public void fetchWelcome() {
        JYOkHttp.get(ApiUrls.WELCOME_INFO, null, new TagParam.Builder(ApiUrls.WELCOME_INFO).intervalLimit(0).build(), callback);
    }
}
