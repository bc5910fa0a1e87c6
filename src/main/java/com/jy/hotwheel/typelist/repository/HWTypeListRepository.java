/*
 * Builds a paged GET to ApiUrls.TYPE_LIST from the caller's sortType, channelId, eliteId and
 * pageIndex. It hands the request to JYOkHttp with the callback field inherited from
 * BaseRepository.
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

public class HWTypeListRepository extends BaseRepository {

    /**
     * Fixed page size, so every request asks for 10 items.
     */
    private final static int PAGE_SIZE = 10;

    @Keep
    public HWTypeListRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    //获取分类列表
    public void fetchTypeList(int sortType, int channelId, int eliteId, int pageIndex, int loadType) {
        Map<String, Object> maps = RequestParams.newInstance().put("sortType", sortType).put("channelId", channelId).
                put("pageSize", PAGE_SIZE).put("pageIndex", pageIndex).put("eliteId", eliteId).toMap();
        String url = ApiUrls.TYPE_LIST;
        // loadType is not a query parameter; it is only attached to the TagParam.
        TagParam tagParam = new TagParam.Builder(url).
                intervalLimit(0).param(loadType).build();
        JYOkHttp.get(url, maps, tagParam, callback);
    }

}
