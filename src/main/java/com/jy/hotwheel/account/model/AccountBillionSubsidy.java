/*
 * Holds one billion-subsidy order record, as the class comment names it, in plain fields behind
 * getters and setters that do no checks or conversion. The amount, image and names stay strings
 * and are handed back exactly as stored.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 类描述：百亿补贴订单
 */

public class AccountBillionSubsidy extends HWBaseNormalData {
    private String id;
    /**
     * Kept as a long, unlike the text fields, so it reads as 0 when never set.
     */
    private long lastPayTime;
    private int orderState;
    private String pic;
    private String skuName;
    /**
     * Stored as text, so any arithmetic on the subsidy must parse it first.
     */
    private String subsidyAmt;

    public AccountBillionSubsidy() {
    }

    public String getId() {
        return id;
    }

    public long getLastPayTime() {
        return lastPayTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPic() {
        return pic;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastPayTime(long lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }
}
