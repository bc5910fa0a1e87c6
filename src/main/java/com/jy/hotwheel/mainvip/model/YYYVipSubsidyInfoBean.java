/*
 * Plain data holder for three subsidy amounts kept as strings, each read and written through its
 * own getter and setter with no parsing or checks. It extends HWBaseNormalData, so it can be
 * passed wherever that base type is expected.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYVipSubsidyInfoBean extends HWBaseNormalData {
    private String gainSubsidy;
    private String subsidy;
    private String surplusSubsidy;

    public String getGainSubsidy() {
        return gainSubsidy;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public String getSurplusSubsidy() {
        return surplusSubsidy;
    }

    public void setGainSubsidy(String gainSubsidy) {
        this.gainSubsidy = gainSubsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public void setSurplusSubsidy(String surplusSubsidy) {
        this.surplusSubsidy = surplusSubsidy;
    }
}
