/*
 * Carries one product's display data as plain fields: prices, commission and coupon figures, image
 * and QR code links, shop and product names, and summed totals. It implements Serializable and has
 * only getters and setters, so nothing is computed or validated here.
 */
package com.jy.hotwheel.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize.
 */
public class HWBuyDialogGood implements Serializable {


    /**
     * channelId, labelType and orderCount are ints that read 0 until set, with no range check.
     */
    private int channelId;
    /**
     * Amounts such as commission, coupon, finalPrice and price are stored as strings. Arithmetic
     * or comparison on them needs parsing first, and it must handle null when a setter was not
     * called.
     */
    private String commission;
    private String coupon;
    private String finalPrice;
    private String imgUrl;
    private String inviteCode;
    private int labelType;
    private String nbNum;
    /**
     * orderCount is an int while the sum fields are strings, so combining them means parsing the
     * strings first.
     */
    private int orderCount;
    private String preNbNum;
    private String price;
    private String productName;
    /**
     * qrCodeUrl, shareImageUrl and imgUrl are plain strings kept exactly as set, and no URL format
     * is checked.
     */
    private String qrCodeUrl;
    private String salesTip;
    private String shareImageUrl;
    private String shopName;
    private String subsidyAmt;
    /**
     * The sum fields are set separately from commission, nbNum, preNbNum and the other per-item
     * fields. No code here computes one from the others, so they can disagree.
     */
    private String sumCommission;
    private String sumNbNum;
    private String sumPreNbNum;
    private String sumSaveAmount;


    public int getChannelId() {
        return channelId;
    }

    public String getCommission() {
        return commission;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getLabelType() {
        return labelType;
    }

    public String getNbNum() {
        return nbNum;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPreNbNum() {
        return preNbNum;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public String getSumCommission() {
        return sumCommission;
    }

    public String getSumNbNum() {
        return sumNbNum;
    }

    public String getSumPreNbNum() {
        return sumPreNbNum;
    }

    public String getSumSaveAmount() {
        return sumSaveAmount;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setNbNum(String nbNum) {
        this.nbNum = nbNum;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPreNbNum(String preNbNum) {
        this.preNbNum = preNbNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setSumCommission(String sumCommission) {
        this.sumCommission = sumCommission;
    }

    public void setSumNbNum(String sumNbNum) {
        this.sumNbNum = sumNbNum;
    }

    public void setSumPreNbNum(String sumPreNbNum) {
        this.sumPreNbNum = sumPreNbNum;
    }

    public void setSumSaveAmount(String sumSaveAmount) {
        this.sumSaveAmount = sumSaveAmount;
    }
}
