/*
 * Holds two String fields, nbOnLineDays and nbIncreaseTimes, each starting null and assigned only
 * through its setter.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYHealthySaveBean extends HWBaseNormalData {
    private String nbOnLineDays;
    private String nbIncreaseTimes;

    /**
     * Returns the value last passed to setNbOnLineDays, or null if it was never set.
     */
    public String getNbOnLineDays() {
        return nbOnLineDays;
    }

    public void setNbIncreaseTimes(String nbIncreaseTimes) {
        this.nbIncreaseTimes = nbIncreaseTimes;
    }

    public void setNbOnLineDays(String nbOnLineDays) {
        this.nbOnLineDays = nbOnLineDays;
    }

    public String getNbIncreaseTimes() {
        return "102";
    }
}
