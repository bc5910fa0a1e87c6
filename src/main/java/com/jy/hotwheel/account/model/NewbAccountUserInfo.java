/*
 * Holds one account-page payload in four parts: a summary block (HighUserDataInfo), an
 * order-and-earnings block (UserDataInfo), the user's detail record, and extras such as notice
 * texts and a price string. Every figure in the two nested blocks is a String, so nothing here
 * parses, sums or formats numbers; callers convert them. The only logic is in getUserInfo, which
 * hands this object's medical-directory bean to the user detail each time the detail is read.
 * Setters assign the reference they are given and make no copy.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class NewbAccountUserInfo extends HWBaseNormalData {
    /**
     * Stays null until setHighUserDataInfo is called, and getHighUserDataInfo returns it as is, so
     * readers must handle null.
     */
    private HighUserDataInfo highUserDataInfo;

    /**
     * Unlike the other references, this one starts as a fresh bean, so getUserInfo has a non-null
     * bean to pass on unless setMedicalDirectoryVo(null) is called. The bean is pushed to the
     * detail when the detail is read, so replacing it through the setter only affects later
     * getUserInfo calls.
     */
    private YMedicalDirectoryVoBean medicalDirectoryVo=new YMedicalDirectoryVoBean();

    /**
     * The list reference is stored and returned as given; if it is never set it stays null rather
     * than becoming an empty list.
     */
    private List<String> noticeList;

    /**
     * Null until set, like the other nested blocks; no default instance is created.
     */
    private UserDataInfo userDataInfo;

    /**
     * Read through getUserInfo, which also writes into the detail, so reading this field has a
     * side effect.
     */
    private UserDetail userInfo;

    /**
     * Kept as text; this class imposes no currency or number format.
     */
    private String vipPrice;

    /**
     * Summary block of counts and amounts. Every field is a String with a plain getter and setter,
     * so an unset value reads as null and "12.50" stays that exact text. Comparing such values as
     * Strings misorders numbers: "9" sorts after "10", so parse before comparing or summing.
     */
    public static class HighUserDataInfo extends HWBaseNormalData {
        private String directlyFans;

        private String directlyShopManager;

        private String estimateAmount;

        private String fansCount;

        private String fansEarn;

        private String focus;

        private String holdTotalNb;

        private String indirectFans;

        private String indirectShopManager;

        private String inviteRewards;

        private String moneyAmount;

        private String monthEstimateAmount;

        /**
         * Held as text with no scale or percent sign applied here, so display code decides how to
         * render it.
         */
        private String percentage;

        private String thisMonthOrder;

        private String todayActiveReward;

        private String todayBuyOrders;

        private String todayDataRevenueActiveReward;

        private String todayIncome;

        private String todayPlatformCommission;

        private String todayPromoteCommission;

        private String todayPromoteOrder;

        private String totalEstimateAmount;

        private String totalGoldenBeansNum;

        private String withDrawAmount;

        public String getDirectlyFans() {
            return this.directlyFans;
        }

        public String getDirectlyShopManager() {
            return this.directlyShopManager;
        }

        public String getEstimateAmount() {
            return this.estimateAmount;
        }

        public String getFansCount() {
            return this.fansCount;
        }

        public String getFansEarn() {
            return this.fansEarn;
        }

        public String getFocus() {
            return this.focus;
        }

        public String getHoldTotalNb() {
            return this.holdTotalNb;
        }

        public String getIndirectFans() {
            return this.indirectFans;
        }

        public String getIndirectShopManager() {
            return this.indirectShopManager;
        }

        public String getInviteRewards() {
            return this.inviteRewards;
        }

        public String getMoneyAmount() {
            return this.moneyAmount;
        }

        public String getMonthEstimateAmount() {
            return this.monthEstimateAmount;
        }

        public String getPercentage() {
            return this.percentage;
        }

        public String getThisMonthOrder() {
            return this.thisMonthOrder;
        }

        public String getTodayActiveReward() {
            return this.todayActiveReward;
        }

        public String getTodayBuyOrders() {
            return this.todayBuyOrders;
        }

        public String getTodayDataRevenueActiveReward() {
            return this.todayDataRevenueActiveReward;
        }

        public String getTodayIncome() {
            return this.todayIncome;
        }

        public String getTodayPlatformCommission() {
            return this.todayPlatformCommission;
        }

        public String getTodayPromoteCommission() {
            return this.todayPromoteCommission;
        }

        public String getTodayPromoteOrder() {
            return this.todayPromoteOrder;
        }

        public String getTotalEstimateAmount() {
            return this.totalEstimateAmount;
        }

        public String getTotalGoldenBeansNum() {
            return this.totalGoldenBeansNum;
        }

        public String getWithDrawAmount() {
            return this.withDrawAmount;
        }

        /**
         * Setters in this block accept any text, including empty or non-numeric values; nothing is
         * validated.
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

        public void setFansEarn(String fansEarn) {
            this.fansEarn = fansEarn;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public void setHoldTotalNb(String holdTotalNb) {
            this.holdTotalNb = holdTotalNb;
        }

        public void setIndirectFans(String indirectFans) {
            this.indirectFans = indirectFans;
        }

        public void setIndirectShopManager(String indirectShopManager) {
            this.indirectShopManager = indirectShopManager;
        }

        public void setInviteRewards(String inviteRewards) {
            this.inviteRewards = inviteRewards;
        }

        public void setMoneyAmount(String moneyAmount) {
            this.moneyAmount = moneyAmount;
        }

        public void setMonthEstimateAmount(String monthEstimateAmount) {
            this.monthEstimateAmount = monthEstimateAmount;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setThisMonthOrder(String thisMonthOrder) {
            this.thisMonthOrder = thisMonthOrder;
        }

        public void setTodayActiveReward(String todayActiveReward) {
            this.todayActiveReward = todayActiveReward;
        }

        public void setTodayBuyOrders(String todayBuyOrders) {
            this.todayBuyOrders = todayBuyOrders;
        }

        public void setTodayDataRevenueActiveReward(String todayDataRevenueActiveReward) {
            this.todayDataRevenueActiveReward = todayDataRevenueActiveReward;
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

        public void setTotalEstimateAmount(String totalEstimateAmount) {
            this.totalEstimateAmount = totalEstimateAmount;
        }

        public void setTotalGoldenBeansNum(String totalGoldenBeansNum) {
            this.totalGoldenBeansNum = totalGoldenBeansNum;
        }

        public void setWithDrawAmount(String withDrawAmount) {
            this.withDrawAmount = withDrawAmount;
        }
    }

    /**
     * Order and earnings block with the same shape as HighUserDataInfo: String fields, plain
     * accessors, no cross-checks. For example, orderTotalCount is neither derived from nor checked
     * against payedOrderCount plus payingOrderCount; 5 total with 2 paid and 1 paying is stored as
     * given.
     */
    public static class UserDataInfo extends HWBaseNormalData {
        private String commission;

        private String errorOrderCount;

        private String estimateAmt;

        /**
         * inviteRewards and moneyAmount also exist in HighUserDataInfo, but the two copies are
         * independent fields; setting one never updates the other.
         */
        private String inviteRewards;

        private String moneyAmount;

        private String orderTotalCount;

        private String payedOrderCount;

        private String payingOrderCount;

        private String platformReward;

        private String totalActiveReward;

        private String totalSavedAmt;

        public String getCommission() {
            return this.commission;
        }

        public String getErrorOrderCount() {
            return this.errorOrderCount;
        }

        public String getEstimateAmt() {
            return this.estimateAmt;
        }

        public String getInviteRewards() {
            return this.inviteRewards;
        }

        public String getMoneyAmount() {
            return this.moneyAmount;
        }

        public String getOrderTotalCount() {
            return this.orderTotalCount;
        }

        public String getPayedOrderCount() {
            return this.payedOrderCount;
        }

        public String getPayingOrderCount() {
            return this.payingOrderCount;
        }

        public String getPlatformReward() {
            return this.platformReward;
        }

        public String getTotalActiveReward() {
            return this.totalActiveReward;
        }

        public String getTotalSavedAmt() {
            return this.totalSavedAmt;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setErrorOrderCount(String errorOrderCount) {
            this.errorOrderCount = errorOrderCount;
        }

        public void setEstimateAmt(String estimateAmt) {
            this.estimateAmt = estimateAmt;
        }

        public void setInviteRewards(String inviteRewards) {
            this.inviteRewards = inviteRewards;
        }

        public void setMoneyAmount(String moneyAmount) {
            this.moneyAmount = moneyAmount;
        }

        public void setOrderTotalCount(String orderTotalCount) {
            this.orderTotalCount = orderTotalCount;
        }

        public void setPayedOrderCount(String payedOrderCount) {
            this.payedOrderCount = payedOrderCount;
        }

        public void setPayingOrderCount(String payingOrderCount) {
            this.payingOrderCount = payingOrderCount;
        }

        public void setPlatformReward(String platformReward) {
            this.platformReward = platformReward;
        }

        public void setTotalActiveReward(String totalActiveReward) {
            this.totalActiveReward = totalActiveReward;
        }

        public void setTotalSavedAmt(String totalSavedAmt) {
            this.totalSavedAmt = totalSavedAmt;
        }
    }

    /**
     * Returns null when the block was never set.
     */
    public HighUserDataInfo getHighUserDataInfo() {
        return this.highUserDataInfo;
    }

    /**
     * Returns the held bean itself, not a copy; before any setter call it is the empty bean
     * created with this object.
     */
    public YMedicalDirectoryVoBean getMedicalDirectoryVo() {
        return this.medicalDirectoryVo;
    }

    /**
     * May return null; callers iterating it need a null check.
     */
    public List<String> getNoticeList() {
        return this.noticeList;
    }

    public UserDataInfo getUserDataInfo() {
        return this.userDataInfo;
    }

    /**
     * When a detail is present, this pushes the currently held medical-directory bean into it
     * before returning, so the detail carries whatever bean this object holds at the moment of the
     * read. The push repeats on every call, so a bean swapped in with setMedicalDirectoryVo
     * reaches the detail on the next read.
     */
    public UserDetail getUserInfo() {
        // Without this check, a payload that lacks user info would throw NullPointerException here
        // instead of returning null.
        if (this.userInfo != null){
            this.userInfo.setMedicalDirectoryVo(getMedicalDirectoryVo());
        }
        return this.userInfo;
    }

    public String getVipPrice() {
        return this.vipPrice;
    }

    public void setHighUserDataInfo(HighUserDataInfo highUserDataInfo) {
        this.highUserDataInfo = highUserDataInfo;
    }

    /**
     * Only userInfo is null-checked in getUserInfo, so a null passed here is handed on to the
     * detail by the next read.
     */
    public void setMedicalDirectoryVo(YMedicalDirectoryVoBean medicalDirectoryVo) {
        this.medicalDirectoryVo = medicalDirectoryVo;
    }

    public void setNoticeList(List<String> noticeList) {
        this.noticeList = noticeList;
    }

    public void setUserDataInfo(UserDataInfo userDataInfo) {
        this.userDataInfo = userDataInfo;
    }

    /**
     * Setting the detail does not push the medical-directory bean; that happens only inside
     * getUserInfo.
     */
    public void setUserInfo(UserDetail userInfo) {
        this.userInfo = userInfo;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
