/*
 * Holds one row of commission figures: a total amount, a date and three separate commission parts.
 * All of them are strings, set and read through plain accessors without parsing.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class Benefit extends HWBaseNormalData {
    /**
     * The three commission fields are independent strings. Nothing here adds them up or checks
     * them against amount, so the caller must parse the values before computing any such total.
     */
    private String activityRewardCommission;
    private String amount;
    private String commissionDate;
    private String platformCommission;
    private String promoteCommission;

    public Benefit() {
    }

    public String getActivityRewardCommission() {
        return activityRewardCommission;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommissionDate() {
        return commissionDate;
    }

    public String getPlatformCommission() {
        return platformCommission;
    }

    public String getPromoteCommission() {
        return promoteCommission;
    }

    public void setActivityRewardCommission(String activityRewardCommission) {
        this.activityRewardCommission = activityRewardCommission;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommissionDate(String commissionDate) {
        this.commissionDate = commissionDate;
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public void setPromoteCommission(String promoteCommission) {
        this.promoteCommission = promoteCommission;
    }
}
