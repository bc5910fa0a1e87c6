/*
 * Plain bean holding a set of per-user summary figures, each as a String with a getter and a
 * setter and no other logic.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class UserData extends HWBaseNormalData {

    /**
     * Every field is a String, so numbers are neither parsed nor validated here; an unset field
     * reads as null, and callers that do arithmetic must convert and handle null or non-numeric
     * text themselves.
     */
    private String directlyFans;
    private String directlyShopManager;
    private String estimateAmount;
    /**
     * fansCount is stored on its own; this class does not compute it from directlyFans or check
     * that the two agree.
     */
    private String fansCount;
    private String indirectShopManager;
    private String thisMonthOrder;
    private String todayActiveReward;
    /**
     * The today* figures are independent fields; todayIncome is not summed from the commission or
     * reward values here.
     */
    private String todayIncome;
    private String todayPlatformCommission;
    private String todayPromoteCommission;
    private String todayPromoteOrder;

    public String getDirectlyFans() {
        return directlyFans;
    }

    public String getDirectlyShopManager() {
        return directlyShopManager;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getIndirectShopManager() {
        return indirectShopManager;
    }

    public String getThisMonthOrder() {
        return thisMonthOrder;
    }

    public String getTodayActiveReward() {
        return todayActiveReward;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTodayPlatformCommission() {
        return todayPlatformCommission;
    }

    public String getTodayPromoteCommission() {
        return todayPromoteCommission;
    }

    public String getTodayPromoteOrder() {
        return todayPromoteOrder;
    }

    /**
     * Setters store the value as given, including null, with no trimming or format check.
     */
    public void setDirectlyFans(String directlyFans) {
        this.directlyFans = directlyFans;
    }

    public void setDirectlyShopManager(String directlyShopManager) {
        this.directlyShopManager = directlyShopManager;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setIndirectShopManager(String indirectShopManager) {
        this.indirectShopManager = indirectShopManager;
    }

    public void setThisMonthOrder(String thisMonthOrder) {
        this.thisMonthOrder = thisMonthOrder;
    }

    public void setTodayActiveReward(String todayActiveReward) {
        this.todayActiveReward = todayActiveReward;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setTodayPlatformCommission(String todayPlatformCommission) {
        this.todayPlatformCommission = todayPlatformCommission;
    }

    public void setTodayPromoteCommission(String todayPromoteCommission) {
        this.todayPromoteCommission = todayPromoteCommission;
    }

    public void setTodayPromoteOrder(String todayPromoteOrder) {
        this.todayPromoteOrder = todayPromoteOrder;
    }
}
