/*
 * Groups a list of YPhoneChargeSkuBean items with an invite code and two text fields whose names
 * begin with max. All of these are passed through plain getters and setters with no conversion.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YPhoneChargeBean extends HWBaseNormalData {

    private String inviteCode;
    private String maxBelviVanEarnAmt;
    private String maxBelviVanNb;
    /**
     * Starts as an empty ArrayList, so getSkus returns a list rather than null until setSkus
     * stores null; callers get the stored list itself, not a copy.
     */
    private List<YPhoneChargeSkuBean> skus = new ArrayList<>();

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMaxBelviVanEarnAmt() {
        return maxBelviVanEarnAmt;
    }

    public String getMaxBelviVanNb() {
        return maxBelviVanNb;
    }

    public List<YPhoneChargeSkuBean> getSkus() {
        return skus;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMaxBelviVanEarnAmt(String maxBelviVanEarnAmt) {
        this.maxBelviVanEarnAmt = maxBelviVanEarnAmt;
    }

    public void setMaxBelviVanNb(String maxBelviVanNb) {
        this.maxBelviVanNb = maxBelviVanNb;
    }

    public void setSkus(List<YPhoneChargeSkuBean> skus) {
        this.skus = skus;
    }
}
