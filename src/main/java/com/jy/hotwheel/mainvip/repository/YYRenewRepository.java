/*
 * Sends the renewal-page request as a POST with no body to ApiUrls.RENEW_PAGE. The request is
 * tagged with that URL so the callback given to the constructor can tell which reply arrived.
 */
package com.jy.hotwheel.mainvip.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import core.library.app.data.repository.BaseRepository;

public class YYRenewRepository   extends BaseRepository {

    @Keep
    public YYRenewRepository(ICallback callback) {
        super(callback);
    }

    public void requestRenewPage() {
        String url = ApiUrls.RENEW_PAGE;
        JYOkHttp.post(url, null, new TagParam.Builder(url)
                .intervalLimit(0)
                .build(), callback);
    }
}
