/*
 * Holds a health account's profit, balance, daily profit and status values, plus a local flag and
 * an off date-time string, all through plain getters and setters.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYHealthAccountBean extends HWBaseNormalData {
    private String healthyProfit;
    private String healthyBalance;
    private String dayOfProfit;
    private int healthStatus = 0;//健康值领取状态
    /**
     * localIsHealth starts false and offDateTime starts as an empty string, not null, so
     * getOffDateTime returns non-null until a caller sets null; the three profit and balance
     * Strings start null.
     */
    private boolean localIsHealth = false;
    private String offDateTime = "";

    public String getDayOfProfit() {
        return dayOfProfit;
    }

    public int getHealthStatus() {
        return healthStatus;
    }

    public String getHealthyBalance() {
        return healthyBalance;
    }

    public String getHealthyProfit() {
        return healthyProfit;
    }



    public boolean isLocalIsHealth() {
        return localIsHealth;
    }

    public void setDayOfProfit(String dayOfProfit) {
        this.dayOfProfit = dayOfProfit;
    }

    /**
     * setHealthStatus takes any int with no range check.
     */
    public void setHealthStatus(int healthStatus) {
        this.healthStatus = healthStatus;
    }

    public void setHealthyBalance(String healthyBalance) {
        this.healthyBalance = healthyBalance;
    }

    public void setHealthyProfit(String healthyProfit) {
        this.healthyProfit = healthyProfit;
    }

    public void setLocalIsHealth(boolean localIsHealth) {
        this.localIsHealth = localIsHealth;
    }

    public String getOffDateTime() {
        return offDateTime;
    }

    public void setOffDateTime(String offDateTime) {
        this.offDateTime = offDateTime;
    }
}
