/*
 * Pairs an agree time and an open time as longs, both required by the constructor and replaceable
 * through setters; nothing ties one value to the other.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYHealthAgreementSaveBean extends HWBaseNormalData {
    private long agreeTime;
    private long openTime;

    public YYHealthAgreementSaveBean(long agreeTime, long openTime) {
        this.agreeTime = agreeTime;
        this.openTime = openTime;
    }

    public long getAgreeTime() {
        return agreeTime;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setAgreeTime(long agreeTime) {
        this.agreeTime = agreeTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }
}
