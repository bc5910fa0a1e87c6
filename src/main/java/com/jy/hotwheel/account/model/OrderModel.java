/*
 * Holds one order record as a plain bean: identifiers, goods data, prices, commission figures,
 * timestamps and a few int codes. Each getter returns its field and each setter overwrites it
 * unchanged. Money, rates and times are Strings and read as null when never set. The int fields
 * (channelId, orderState, plus, skuCount, type) read as 0 when never set, which cannot be told
 * apart from a real 0. No field is derived from another.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class OrderModel extends HWBaseNormalData {
    /**
     * The amounts and rates below are text; this class does no rounding and no currency handling.
     */
    private String activityAmount;

    private String actualCosPrice;

    /**
     * Any int is accepted and no set of valid channel codes is checked.
     */
    private int channelId;

    private String commisionRatioWl;

    private String commissionPrice;

    private String commissionRate;

    /**
     * The time fields are text with no parsing and no time zone. Comparing two of them as Strings
     * orders them correctly only when both share one fixed-width format.
     */
    private String completeTime;

    private String goodsId;

    private String goodsName;

    private String goodsPrice;

    /**
     * oid, orderId and orderNum are three separate fields; none is filled from another, so each
     * must be set on its own.
     */
    private String oid;

    private String orderId;

    private String orderImg;

    private String orderNum;

    /**
     * Stored as the raw code; no mapping to named states exists in this class.
     */
    private int orderState;

    private String orderTime;

    private String payTime;

    private int plus;

    private String saleVolume;

    private String settlementTime;

    /**
     * There is no lower bound, so a negative count is stored as given.
     */
    private int skuCount;

    /**
     * Plain int code with no validation, and 0 when never set.
     */
    private int type;

    private String usedCouponAmt;

    public String getActivityAmount() {
        return this.activityAmount;
    }

    public String getActualCosPrice() {
        return this.actualCosPrice;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public String getCommisionRatioWl() {
        return this.commisionRatioWl;
    }

    public String getCommissionPrice() {
        return this.commissionPrice;
    }

    public String getCommissionRate() {
        return this.commissionRate;
    }

    public String getCompleteTime() {
        return this.completeTime;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsPrice() {
        return this.goodsPrice;
    }

    public String getOid() {
        return this.oid;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderImg() {
        return orderImg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderState() {
        return this.orderState;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public int getPlus() {
        return this.plus;
    }

    public String getSaleVolume() {
        return this.saleVolume;
    }

    public String getSettlementTime() {
        return this.settlementTime;
    }

    public int getSkuCount() {
        return this.skuCount;
    }

    public int getType() {
        return this.type;
    }

    public String getUsedCouponAmt() {
        return this.usedCouponAmt;
    }

    public void setActivityAmount(String activityAmount) {
        this.activityAmount = activityAmount;
    }

    public void setActualCosPrice(String actualCosPrice) {
        this.actualCosPrice = actualCosPrice;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCommisionRatioWl(String commisionRatioWl) {
        this.commisionRatioWl = commisionRatioWl;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderImg(String orderImg) {
        this.orderImg = orderImg;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    public void setSaleVolume(String saleVolume) {
        this.saleVolume = saleVolume;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsedCouponAmt(String usedCouponAmt) {
        this.usedCouponAmt = usedCouponAmt;
    }
}
