/*
 * Requests a mini program code from MINI_PROGRAM_CODE with a fixed set of query values and hands
 * the result to the inherited callback.
 */
package com.jy.hotwheel.account.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import core.library.app.data.repository.BaseRepository;

import java.util.Map;

/**
 * describe: 联系客服
 */
public class HWConnectServiceRepository extends BaseRepository {


    @Keep
    public HWConnectServiceRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void fetchMiniProgramCode() {
        // Every value is a constant: appId, page path, a width of 280 and a scene string. Nothing
        // comes from the caller or the login state, so changing what is requested means editing
        // these lines.
        Map<String, Object> params = RequestParams.newInstance()
                .put("appId", "YOUR_WECHAT_APP_ID")
                .put("page", "pages/login/main")
                .put("width", 280)
                .put("scene", "ic=19034290")
                .toMap();
        String url = ApiUrls.MINI_PROGRAM_CODE;

        JYOkHttp.get(url, params, new TagParam.Builder(url).build(), callback);
    }
}
