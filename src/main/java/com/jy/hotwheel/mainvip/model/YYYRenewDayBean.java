/*
 * Holds two int values, offDateOrNot and vipToDate, which are filled either through the setters or
 * through the two-argument constructor.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYRenewDayBean extends HWBaseNormalData {

    /**
     * Leaves both fields at 0.
     */
    public YYYRenewDayBean() {
    }

    private int offDateOrNot;
    private int vipToDate;

    public int getOffDateOrNot() {
        return offDateOrNot;
    }

    public int getVipToDate() {
        return vipToDate;
    }

    public void setOffDateOrNot(int offDateOrNot) {
        this.offDateOrNot = offDateOrNot;
    }

    public void setVipToDate(int vipToDate) {
        this.vipToDate = vipToDate;
    }

    /**
     * Sets both fields at once, in the same order as their declarations.
     */
    public YYYRenewDayBean(int offDateOrNot, int vipToDate) {
        this.offDateOrNot = offDateOrNot;
        this.vipToDate = vipToDate;
    }
}
