/*
 * Wraps one HWHomeGood list under historyRecommend. It is null until set, so check it before
 * iterating.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;

import java.util.List;

public class YYSearchHistRecommendBean extends HWBaseNormalData {
    private List<HWHomeGood> historyRecommend;

    public List<HWHomeGood> getHistoryRecommend() {
        return historyRecommend;
    }

    public void setHistoryRecommend(List<HWHomeGood> historyRecommend) {
        this.historyRecommend = historyRecommend;
    }
}
