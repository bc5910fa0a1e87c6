/*
 * Requests the subsidy-record list with a parameterless GET to ApiUrls.SUBSIDY_RECORDS. The reply
 * reaches the ICallback that the constructor hands to BaseRepository.
 */
package com.jy.hotwheel.vip.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWFetchSubsidyRecordsRepository extends BaseRepository {

    @Keep
    public HWFetchSubsidyRecordsRepository(ICallback callback) {
        super(callback);
    }

    public void fetchSubsidyRecords() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.SUBSIDY_RECORDS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }
}
