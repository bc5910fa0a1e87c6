/*
 * Holds seven values: amt, nbNum and surplusSubsidy as strings, days as a count, a refund status
 * code, and two flags, isGuoQi and tip. It extends HWBaseNormalData and only stores and returns
 * these values.
 */
package com.jy.hotwheel.vip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class XuFeiTipBean extends HWBaseNormalData {
    private String amt;
    private int days;
    private boolean isGuoQi;
    private String nbNum;
    /**
     * An int code whose values are not interpreted here. It is 0 until set.
     */
    private int refundAmtStatus;
    private String surplusSubsidy;
    private boolean tip;

    public String getAmt() {
        return amt;
    }

    public int getDays() {
        return days;
    }

    public String getNbNum() {
        return nbNum;
    }

    public int getRefundAmtStatus() {
        return refundAmtStatus;
    }

    public String getSurplusSubsidy() {
        return surplusSubsidy;
    }

    public boolean isGuoQi() {
        return isGuoQi;
    }

    public boolean isTip() {
        return tip;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Writes the isGuoQi field, which is read back through isGuoQi().
     */
    public void setGuoQi(boolean guoQi) {
        isGuoQi = guoQi;
    }

    public void setNbNum(String nbNum) {
        this.nbNum = nbNum;
    }

    public void setRefundAmtStatus(int refundAmtStatus) {
        this.refundAmtStatus = refundAmtStatus;
    }

    public void setSurplusSubsidy(String surplusSubsidy) {
        this.surplusSubsidy = surplusSubsidy;
    }

    public void setTip(boolean tip) {
        this.tip = tip;
    }
}
