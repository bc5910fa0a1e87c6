/*
 * Pairs an int pickReasonType with a reason string. They start at 0 and "" so reads before any set
 * return non-null values.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYSearchResultAiRecommendBean extends HWBaseNormalData {

    private int pickReasonType = 0;
    private String reason = "";

    public int getPickReasonType() {
        return pickReasonType;
    }

    public String getReason() {
        return reason;
    }

    public void setPickReasonType(int pickReasonType) {
        this.pickReasonType = pickReasonType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
