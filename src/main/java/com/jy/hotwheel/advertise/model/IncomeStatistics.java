/*
 * Models an income summary in three levels. The outer object holds month-level commission figures,
 * a money amount and four period snapshots: today, yesterday, last 7 days and last 30 days. Each
 * period is an IncomeForTime with a valid GMV and a valid order count, and each IncomeForTime
 * nests an EstimateCommissionAmt split into activity, promotion and estimated total parts. Every
 * amount and count is a String, so nothing here parses or adds values and callers must convert
 * them themselves. Each nested object stays null until its setter is called.
 */
package com.jy.hotwheel.advertise.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class IncomeStatistics extends HWBaseNormalData {

    /**
     * 当月预估佣金
     */
    private String currentMonthEstimateCommissionAmt;

    /**
     * 最近30天
     */
    private IncomeForTime last30Day;

    /**
     * 最近7天
     */
    private IncomeForTime last7Day;

    /**
     * 金额
     */
    private String moneyAmt;

    /**
     * 预估下月佣金
     */
    private String nextMonthEstimateCommissionAmt;

    /**
     * 今天数据
     */
    private IncomeForTime today;

    /**
     * 昨日数据
     */
    private IncomeForTime yesterday;

    public String getCurrentMonthEstimateCommissionAmt() {
        return currentMonthEstimateCommissionAmt;
    }

    public IncomeForTime getLast30Day() {
        return last30Day;
    }

    public IncomeForTime getLast7Day() {
        return last7Day;
    }

    public String getMoneyAmt() {
        return moneyAmt;
    }

    public String getNextMonthEstimateCommissionAmt() {
        return nextMonthEstimateCommissionAmt;
    }

    public IncomeForTime getToday() {
        return today;
    }

    public IncomeForTime getYesterday() {
        return yesterday;
    }

    public void setCurrentMonthEstimateCommissionAmt(String currentMonthEstimateCommissionAmt) {
        this.currentMonthEstimateCommissionAmt = currentMonthEstimateCommissionAmt;
    }

    public void setLast30Day(IncomeForTime last30Day) {
        this.last30Day = last30Day;
    }

    public void setLast7Day(IncomeForTime last7Day) {
        this.last7Day = last7Day;
    }

    public void setMoneyAmt(String moneyAmt) {
        this.moneyAmt = moneyAmt;
    }

    public void setNextMonthEstimateCommissionAmt(String nextMonthEstimateCommissionAmt) {
        this.nextMonthEstimateCommissionAmt = nextMonthEstimateCommissionAmt;
    }

    public void setToday(IncomeForTime today) {
        this.today = today;
    }

    public void setYesterday(IncomeForTime yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Splits an estimated commission into an activity part and a promotion part next to the
     * estimated total; nothing in this class checks that the parts add up to the total.
     */
    public static class EstimateCommissionAmt extends HWBaseNormalData {
        private String activityAmt;
        private String estimateCommissionAmt;
        private String promotionAmt;

        public String getActivityAmt() {
            return activityAmt;
        }

        public String getEstimateCommissionAmt() {
            return estimateCommissionAmt;
        }

        public String getPromotionAmt() {
            return promotionAmt;
        }

        public void setActivityAmt(String activityAmt) {
            this.activityAmt = activityAmt;
        }

        public void setEstimateCommissionAmt(String estimateCommissionAmt) {
            this.estimateCommissionAmt = estimateCommissionAmt;
        }

        public void setPromotionAmt(String promotionAmt) {
            this.promotionAmt = promotionAmt;
        }
    }

    /**
     * Holds one time window's figures. The same type backs today, yesterday, last7Day and
     * last30Day on the outer class, so a change here affects all four.
     */
    public static class IncomeForTime extends HWBaseNormalData {
        private EstimateCommissionAmt estimateCommissionAmt;
        private String validGmv;
        /**
         * Kept as a String like the amounts, even though it holds a count.
         */
        private String validOrderCount;

        public EstimateCommissionAmt getEstimateCommissionAmt() {
            return estimateCommissionAmt;
        }

        public String getValidGmv() {
            return validGmv;
        }

        public String getValidOrderCount() {
            return validOrderCount;
        }

        public void setEstimateCommissionAmt(EstimateCommissionAmt estimateCommissionAmt) {
            this.estimateCommissionAmt = estimateCommissionAmt;
        }

        public void setValidGmv(String validGmv) {
            this.validGmv = validGmv;
        }

        public void setValidOrderCount(String validOrderCount) {
            this.validOrderCount = validOrderCount;
        }
    }
}
