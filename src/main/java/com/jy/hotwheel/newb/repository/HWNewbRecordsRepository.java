/*
 * Fetches NB account records one page of ten at a time, tagging the request with its URL.
 */
package com.jy.hotwheel.newb.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWNewbRecordsRepository extends BaseRepository {
    @Keep
    public HWNewbRecordsRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    //新币领取记录
    public void loadRecords(int pageIndex, int loadType) {
        Map<String, Object> param = RequestParams.newInstance().put("pageSize", 10)
                .put("pageIndex", pageIndex).toMap();
        // loadType is stored on the tag with param and comes back through getInt in the view
        // model's success handler, which uses it to tell a refresh from a load of more.
        JYOkHttp.get(ApiUrls.HOME_NB_ACCOUNT_RECORDS, param, new TagParam.Builder(ApiUrls.HOME_NB_ACCOUNT_RECORDS).intervalLimit(0).param(loadType).build(), callback);
    }
}
