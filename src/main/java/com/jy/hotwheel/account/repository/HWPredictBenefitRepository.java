/*
 * Requests the predicted benefit for a start and end time supplied by the caller, reporting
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

public class HWPredictBenefitRepository extends BaseRepository {
    @Keep
    public HWPredictBenefitRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void loadPredictBenefit(String startTime, String endTime) {
        // Both times are passed as strings with no parsing or check that start comes before end,
        // so their format is whatever the caller gives.
        Map<String, Object> params = RequestParams.newInstance()
                .put("startTime", startTime)
                .put("endTime", endTime)
                .toMap();
        String url = ApiUrls.PREDICT_BENEFIT;
        JYOkHttp.get(url, params, new TagParam.Builder(url).build(), callback);
    }
}
