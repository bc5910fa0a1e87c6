/*
 * Holds one product's detail data: image URLs, name, description, SKU name, prices and several
 * reward or subsidy amounts, each with a plain getter and setter. Nothing is computed from these
 * values here. For example, originalPrice and price are never compared or checked against each
 * other.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWGiftDetail extends HWBaseNormalData {


    /**
     * The getter hands back the stored list itself, so edits made through it change this object.
     * The field is null until setImgUrls is called.
     */
    private List<String> imgUrls;
    /**
     * All amount fields, including inviteRewardAmt, price, belviVanAmt and
     * tensOfBillionsSubsidyAmt, are strings. Any arithmetic on them needs parsing and null
     * handling first.
     */
    private String inviteRewardAmt;
    /**
     * This is stored as a string, while nbOpenDayCount is an int that reads 0 until set. No code
     * here relates the two.
     */
    private String nbIncreaseTimes;
    private int nbOpenDayCount;
    private String originalPrice;
    private String price;
    /**
     * Kept exactly as given, with no parsing or length check.
     */
    private String productDetail;
    /**
     * productId is a string and is not checked for being empty or null.
     */
    private String productId;
    private String productName;
    private String recommendUserShareAmt;
    private String belviVanAmt;
    private String skuName;
    private String tensOfBillionsSubsidyAmt;

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getInviteRewardAmt() {
        return inviteRewardAmt;
    }

    public String getNbIncreaseTimes() {
        return nbIncreaseTimes;
    }

    public int getNbOpenDayCount() {
        return nbOpenDayCount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRecommendUserShareAmt() {
        return recommendUserShareAmt;
    }

    public String getBelviVanAmt() {
        return belviVanAmt;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getTensOfBillionsSubsidyAmt() {
        return tensOfBillionsSubsidyAmt;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setInviteRewardAmt(String inviteRewardAmt) {
        this.inviteRewardAmt = inviteRewardAmt;
    }

    public void setNbIncreaseTimes(String nbIncreaseTimes) {
        this.nbIncreaseTimes = nbIncreaseTimes;
    }

    public void setNbOpenDayCount(int nbOpenDayCount) {
        this.nbOpenDayCount = nbOpenDayCount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecommendUserShareAmt(String recommendUserShareAmt) {
        this.recommendUserShareAmt = recommendUserShareAmt;
    }

    public void setBelviVanAmt(String belviVanAmt) {
        this.belviVanAmt = belviVanAmt;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTensOfBillionsSubsidyAmt(String tensOfBillionsSubsidyAmt) {
        this.tensOfBillionsSubsidyAmt = tensOfBillionsSubsidyAmt;
    }
}
