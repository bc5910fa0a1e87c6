/*
 * Removes collected items by POST and lists them by GET. Both calls are tagged by URL and answer
 * through the inherited callback.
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

public class HWCollectManageRepository extends BaseRepository {
    @Keep
    public HWCollectManageRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void removeCollects(String ids) {
        // ids is appended to the query exactly as given, and the POST body is null; for ids "3,7"
        // the URL and the tag become REMOVE_COLLECTS + "?ids=3,7", so each id string gets its own
        // tag.
        String url = ApiUrls.REMOVE_COLLECTS + "?ids=" + ids;
        JYOkHttp.post(url, null, new TagParam.Builder(url).build(), callback);
    }

    public void loadCollects() {
        // Always asks for page 1 with 10 items, since no argument selects a later page.
        Map<String, Object> params = RequestParams.newInstance()
                .put("pageNum", 1)
                .put("pageSize", 10)
                .toMap();
        String url = ApiUrls.LOAD_COLLECTS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).build(), callback);
    }
}
