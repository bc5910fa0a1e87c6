/*
 * Pairs a total benefit string with a total order count string. The only constructor takes both,
 * so there is no empty instance, though the setters can still replace either value later.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class CompanionInfo extends HWBaseNormalData {
    private String totalBenifit;
    private String totalOrderCount;
    public CompanionInfo(String totalBenifit, String totalOrderCount) {
        this.totalBenifit = totalBenifit;
        this.totalOrderCount = totalOrderCount;
    }

    public String getTotalBenifit() {
        return totalBenifit;
    }

    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalBenifit(String totalBenifit) {
        this.totalBenifit = totalBenifit;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }
}
