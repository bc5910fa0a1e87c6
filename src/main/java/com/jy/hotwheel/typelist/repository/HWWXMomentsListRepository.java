/*
 * Requests one page from ApiUrls.WX_MOMENTS_LIST by GET, sending only pageSize and pageIndex, and
 * delivers the response through the inherited callback field.
 */
package com.jy.hotwheel.typelist.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWWXMomentsListRepository extends BaseRepository {

    /**
     * Fixed page size, so every request asks for 10 items.
     */
    private final static int PAGE_SIZE = 10;

    @Keep
    public HWWXMomentsListRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    //获取微信素材列表
    public void fetchMoments(int pageIndex, int loadType) {
        Map<String, Object> maps = RequestParams.newInstance().
                put("pageSize", PAGE_SIZE).put("pageIndex", pageIndex).toMap();
        String url = ApiUrls.WX_MOMENTS_LIST;
        // loadType is set on the TagParam only and is not added to the query map.
        TagParam tagParam = new TagParam.Builder(url).
                intervalLimit(0).param(loadType).build();
        JYOkHttp.get(url, maps, tagParam, callback);
    }

}
