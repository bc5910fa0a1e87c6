/*
 * Describes one travel product: names and titles, tags, recommendation text, image URLs, an int
 * id, and a set of price and subsidy amounts. Every field is read and written through a matching
 * getter and setter with no checks or conversion, so the bean only carries values between whoever
 * fills it and whoever shows it.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYTravelProductBean extends HWBaseNormalData {
    private String productName;
    private String bannerUrl;
    private String shortTitle;
    private String productTags;
    private String recommendReason;
    /**
     * All subsidy amounts and both prices are Strings, and nothing here parses them or computes
     * one from another, so finalPrice is stored as given, not derived from originalPrice and the
     * subsidies; any arithmetic must parse these first and handle null or non-numeric text.
     */
    private String vipSubsidyAmt;
    private String superVipSubsidyAmt;
    private String luxuryVipSubsidyAmt;
    private String subsidyAmt;
    private String finalPrice;
    private String originalPrice;
    private String mainPic;
    private String channelMainPic;
    /**
     * id is the only numeric field and reads 0 until setId is called; every String field reads
     * null until set.
     */
    private int id;


    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getChannelMainPic() {
        return channelMainPic;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public int getId() {
        return id;
    }

    public String getLuxuryVipSubsidyAmt() {
        return luxuryVipSubsidyAmt;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTags() {
        return productTags;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public String getSuperVipSubsidyAmt() {
        return superVipSubsidyAmt;
    }

    public String getVipSubsidyAmt() {
        return vipSubsidyAmt;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setChannelMainPic(String channelMainPic) {
        this.channelMainPic = channelMainPic;
    }

    /**
     * setFinalPrice stores its argument as is and does not compare it with originalPrice, so a
     * final price above the original is accepted.
     */
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLuxuryVipSubsidyAmt(String luxuryVipSubsidyAmt) {
        this.luxuryVipSubsidyAmt = luxuryVipSubsidyAmt;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setSuperVipSubsidyAmt(String superVipSubsidyAmt) {
        this.superVipSubsidyAmt = superVipSubsidyAmt;
    }

    public void setVipSubsidyAmt(String vipSubsidyAmt) {
        this.vipSubsidyAmt = vipSubsidyAmt;
    }
}
