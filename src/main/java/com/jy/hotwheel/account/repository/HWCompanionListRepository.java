/*
 * Fetches the first page of companions for one level, ten at a time, reporting through the
 * inherited callback.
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
 * describe: 按等级获取伙伴列表
 */
public class HWCompanionListRepository extends BaseRepository {
    @Keep
    public HWCompanionListRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void loadCompanionList(int level) {
        // Only level varies between calls; pageIndex stays at 1 and pageSize at 10.
        Map<String, Object> params = RequestParams.newInstance()
                .put("level", level)
                .put("pageIndex", 1)
                .put("pageSize", 10)
                .toMap();
        String url = ApiUrls.COMPANION_LIST;
        // level goes both into the query and into the tag through param, so responses for
        // different levels carry different tags on the same URL.
        JYOkHttp.get(url, params, new TagParam.Builder(url).param(level).build(), callback);
    }

}
