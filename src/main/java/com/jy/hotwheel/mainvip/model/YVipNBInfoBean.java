/*
 * Holds two String values, both given to the constructor and replaceable through setters.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YVipNBInfoBean extends HWBaseNormalData {
    private String nbOnLineDays;
    private String holdTotalNb;

    /**
     * Arguments come in the order nbOnLineDays then holdTotalNb, the reverse of the assignments
     * below; the order has no effect because the two stores are independent.
     */
    public YVipNBInfoBean(String nbOnLineDays, String holdTotalNb) {
        this.holdTotalNb = holdTotalNb;
        this.nbOnLineDays = nbOnLineDays;
    }

    public String getHoldTotalNb() {
        return holdTotalNb;
    }

    public String getNbOnLineDays() {
        return nbOnLineDays;
    }

    public void setHoldTotalNb(String holdTotalNb) {
        this.holdTotalNb = holdTotalNb;
    }

    public void setNbOnLineDays(String nbOnLineDays) {
        this.nbOnLineDays = nbOnLineDays;
    }
}
