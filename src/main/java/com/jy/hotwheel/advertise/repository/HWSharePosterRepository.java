/*
 * Fetches share posters for one classification through JYOkHttp, and the results go to the
 * callback held by BaseRepository.
 */
package com.jy.hotwheel.advertise.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWSharePosterRepository extends BaseRepository {

    @Keep
    public HWSharePosterRepository(ICallback callback) {
        super(callback);
    }

    public void loadPosters(int classification) {
        // Always asks for page 1 with 10 items per page; only the classification changes between
        // calls.
        Map<String, Object> map = RequestParams.newInstance()
                .put("classification", classification)
                .put("pageNum", 1)
                .put("pageSize", 10)
                .toMap();
        // The tag is built from the URL alone, with no intervalLimit call.
        JYOkHttp.get(ApiUrls.POSTER_LIST_URL, map,
                new TagParam.Builder(ApiUrls.POSTER_LIST_URL).build(), callback);
    }
}
