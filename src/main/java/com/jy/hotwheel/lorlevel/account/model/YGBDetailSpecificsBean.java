/*
 * Holds the result of a single detail query: business and order identifiers, amounts, several
 * timestamps, product name, remark and two int type codes. Amounts and times are kept as strings
 * exactly as set, with no parsing or formatting, so callers must convert them themselves. No field
 * has an initializer, so every string getter returns null until its setter runs, and the two ints
 * read 0.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 明细查询获得的对象
 */
public class YGBDetailSpecificsBean extends HWBaseNormalData {
    /**
     * 业务Id
     */
    private String busiId;

    /**
     * 业务提供方
     */
    private String businessName;
    /**
     * 过期时间
     */
    private String expiredTime;
    /**
     * 金额
     */
    private String num;
    /**
     * 订单号
     */
    private String oid;
    /**
     * 订单时间
     */
    private String orderTime;
    /**
     * 领取时间
     */
    private String receiveTime;
    /**
     * Unlike most fields here, red-pack type and source type are ints, so a value that was never
     * set reads as 0, not null, and can't be told apart from a real 0.
     */
    private int redPackType;
    /**
     * 退还金额
     */
    private String refundNum;
    /**
     * 退还时间
     */
    private String refundTime;
    /**
     * 备注
     */
    private String remark;
    /**
     * 发送时间
     */
    private String sendTime;
    /**
     * 商品名称
     */
    private String skuName;

    /**
     * 来源类型
     */
    private int sourceType;

    public String getBusiId() {
        return busiId;
    }


    /**
     * Returns the stored value as is; unlike YGBDetailListItem.getBusinessName, null is not turned
     * into an empty string, so callers must check it.
     */
    public String getBusinessName() {
        return businessName;
    }


    public String getExpiredTime() {
        return expiredTime;
    }


    public String getNum() {
        return num;
    }


    public String getOid() {
        return oid;
    }


    public String getOrderTime() {
        return orderTime;
    }


    public String getReceiveTime() {
        return receiveTime;
    }


    public int getRedPackType() {
        return redPackType;
    }


    /**
     * Returned unparsed, and nothing here relates it to num.
     */
    public String getRefundNum() {
        return refundNum;
    }


    public String getRefundTime() {
        return refundTime;
    }


    public String getRemark() {
        return remark;
    }


    public String getSendTime() {
        return sendTime;
    }


    public String getSkuName() {
        return skuName;
    }


    public int getSourceType() {
        return sourceType;
    }


    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }


    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }


    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }


    public void setNum(String num) {
        this.num = num;
    }


    public void setOid(String oid) {
        this.oid = oid;
    }


    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }


    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }


    public void setRedPackType(int redPackType) {
        this.redPackType = redPackType;
    }


    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }


    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }


    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }


    /**
     * Any int is stored; no check against known source types.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
