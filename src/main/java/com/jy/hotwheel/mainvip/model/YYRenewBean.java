/*
 * Gathers summary figures: carousel strings, a VIP end time, day and order counts, saved,
 * estimated and withdrawn amounts, invite and health figures, and a list of YYProductBean items.
 * Every field has a default, so a bean built with the no-argument constructor reads as zero
 * amounts, an empty end time and empty lists until setters change them.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.buy.model.YYProductBean;

import java.util.ArrayList;
import java.util.List;

public class YYRenewBean extends HWBaseNormalData {

    /**
     * Starts as an empty list so readers can iterate without a null check, but setCarousels stores
     * whatever it is given, including null.
     */
    private List<String> carousels = new ArrayList<>();
    private String vipEndTime = "";
    private int registerDays = 0;
    private int totalOrders = 0;
    /**
     * Money-like amounts default to the text "0" rather than null, so they can be shown or parsed
     * before any setter runs; nothing here validates the stored text.
     */
    private String totalSaveAmt = "0";
    private String selfSaveAmt = "0";
    private String unSelfSaveAmt = "0";
    private String totalEstimateAmount = "0";
    private String estimateAmount = "0";
    private String totalWithdrawalAmount = "0";
    private String inviteFriendRewards = "0";
    /**
     * Counts such as inviteFriendPaid and healthOrder are ints defaulting to 0, while their
     * matching amounts are Strings.
     */
    private int inviteFriendPaid = 0;
    private String healthAmount = "0";
    private int healthOrder = 0;
    /**
     * totalNb and totalNbWorth follow the same String default of "0".
     */
    private String totalNb = "0";
    private String totalNbWorth = "0";

    public List<String> getCarousels() {
        return carousels;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public String getHealthAmount() {
        return healthAmount;
    }

    public int getHealthOrder() {
        return healthOrder;
    }

    public int getInviteFriendPaid() {
        return inviteFriendPaid;
    }

    public String getInviteFriendRewards() {
        return inviteFriendRewards;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    /**
     * Returns the list field declared at the end of the class. Java runs that initializer at
     * construction whatever its position, so the getter never sees an uninitialised field unless a
     * setter stored null.
     */
    public List<YYProductBean> getSelfMarketProductItemVos() {
        return selfMarketProductItemVos;
    }

    public String getSelfSaveAmt() {
        return selfSaveAmt;
    }

    public String getTotalEstimateAmount() {
        return totalEstimateAmount;
    }

    public String getTotalNb() {
        return totalNb;
    }

    public String getTotalNbWorth() {
        return totalNbWorth;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public String getTotalSaveAmt() {
        return totalSaveAmt;
    }

    public String getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }

    public String getUnSelfSaveAmt() {
        return unSelfSaveAmt;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setCarousels(List<String> carousels) {
        this.carousels = carousels;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public void setHealthAmount(String healthAmount) {
        this.healthAmount = healthAmount;
    }

    public void setHealthOrder(int healthOrder) {
        this.healthOrder = healthOrder;
    }

    public void setInviteFriendPaid(int inviteFriendPaid) {
        this.inviteFriendPaid = inviteFriendPaid;
    }

    public void setInviteFriendRewards(String inviteFriendRewards) {
        this.inviteFriendRewards = inviteFriendRewards;
    }

    public void setRegisterDays(int registerDays) {
        this.registerDays = registerDays;
    }

    /**
     * Replaces the default empty list with the given one, including null.
     */
    public void setSelfMarketProductItemVos(List<YYProductBean> selfMarketProductItemVos) {
        this.selfMarketProductItemVos = selfMarketProductItemVos;
    }

    public void setSelfSaveAmt(String selfSaveAmt) {
        this.selfSaveAmt = selfSaveAmt;
    }

    public void setTotalEstimateAmount(String totalEstimateAmount) {
        this.totalEstimateAmount = totalEstimateAmount;
    }

    public void setTotalNb(String totalNb) {
        this.totalNb = totalNb;
    }

    public void setTotalNbWorth(String totalNbWorth) {
        this.totalNbWorth = totalNbWorth;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public void setTotalSaveAmt(String totalSaveAmt) {
        this.totalSaveAmt = totalSaveAmt;
    }

    public void setTotalWithdrawalAmount(String totalWithdrawalAmount) {
        this.totalWithdrawalAmount = totalWithdrawalAmount;
    }

    public void setUnSelfSaveAmt(String unSelfSaveAmt) {
        this.unSelfSaveAmt = unSelfSaveAmt;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    /**
     * Declared after the methods, but Java initialises it along with the other fields before any
     * constructor body runs, so it starts as an empty ArrayList.
     */
    private List<YYProductBean> selfMarketProductItemVos = new ArrayList<>();


}
