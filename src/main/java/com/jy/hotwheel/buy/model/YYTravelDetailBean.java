/*
 * A plain data holder for one travel product's detail, filled from the TRAVEL_DETAIL response that
 * YYTravelViewModel parses through ApiResponse.parse and then publishes. Prices, subsidies and the
 * sale count are kept as strings, while IDs, days, rating and amounts are ints, so any arithmetic
 * on a string value needs the caller to parse it first. The bean carries its bookable variants as
 * a list of YYTravelSkuBean and its selling points as a list of YYSellPointBean. It also holds one
 * extra SKU reference, localTravelSkuBean, which is set only through its own setter.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * Every accessor returns or replaces the stored reference directly, so a caller that edits a
 * returned list changes this bean's state as well.
 */
public class YYTravelDetailBean extends HWBaseNormalData {

    private int id;
    private String productName;
    private String shortTitle;
    private String productTags;
    private String shareImg;
    private int travelDay;
    private int starRating;
    private String mainPic;
    private int healthyAmount;
    /**
     * The original and final prices are stored as text exactly as set; this class does no
     * formatting or comparison between them.
     */
    private String originalPrice;
    private String finalPrice;
    /**
     * Three tiered subsidy amounts follow, plus a general subsidyAmt further down. Each is an
     * independent string, and none is derived from another here.
     */
    private String vipSubsidyAmt;
    private String luxuryVipSubsidyAmt;
    private String superVipSubsidyAmt;
    /**
     * saleNum is kept as a string rather than a number, so it may hold whatever text the source
     * supplied.
     */
    private String saleNum;
    private String startingStation;

    /**
     * This list has no initializer, so it stays null until it is set; callers must handle null as
     * well as an empty list.
     */
    private List<YYSellPointBean> sellingPointVos;
    private boolean share;

    /**
     * The field is created eagerly, so getShareEarn returns a non-null object unless setShareEarn
     * is later given null.
     */
    private YYShareEarn shareEarn = new YYShareEarn();


    /**
     * The SKU list is null until set. Each entry carries its own prices and date-price list, which
     * are separate from the product-level prices above.
     */
    private List<YYTravelSkuBean> productSkus;

    private String subsidyAmt;


    public String getFinalPrice() {
        return finalPrice;
    }

    public int getHealthyAmount() {
        return healthyAmount;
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

    public List<YYTravelSkuBean> getProductSkus() {
        return productSkus;
    }

    public String getProductTags() {
        return productTags;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public List<YYSellPointBean> getSellingPointVos() {
        return sellingPointVos;
    }

    public YYShareEarn getShareEarn() {
        return shareEarn;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public int getStarRating() {
        return starRating;
    }

    public String getStartingStation() {
        return startingStation;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public String getSuperVipSubsidyAmt() {
        return superVipSubsidyAmt;
    }

    public int getTravelDay() {
        return travelDay;
    }

    public String getVipSubsidyAmt() {
        return vipSubsidyAmt;
    }

    /**
     * The getter uses the boolean "is" prefix, so a bean-style mapper sees the property name as
     * "share".
     */
    public boolean isShare() {
        return share;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setHealthyAmount(int healthyAmount) {
        this.healthyAmount = healthyAmount;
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

    public void setProductSkus(List<YYTravelSkuBean> productSkus) {
        this.productSkus = productSkus;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSellingPointVos(List<YYSellPointBean> sellingPointVos) {
        this.sellingPointVos = sellingPointVos;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setShareEarn(YYShareEarn shareEarn) {
        this.shareEarn = shareEarn;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setStartingStation(String startingStation) {
        this.startingStation = startingStation;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setSuperVipSubsidyAmt(String superVipSubsidyAmt) {
        this.superVipSubsidyAmt = superVipSubsidyAmt;
    }

    public void setTravelDay(int travelDay) {
        this.travelDay = travelDay;
    }

    public void setVipSubsidyAmt(String vipSubsidyAmt) {
        this.vipSubsidyAmt = vipSubsidyAmt;
    }

    /**
     * This field is declared after the accessors and is not tied to productSkus by any code in
     * this class; it holds only what setLocalTravelSkuBean last stored.
     */
    private YYTravelSkuBean localTravelSkuBean;

    public YYTravelSkuBean getLocalTravelSkuBean() {
        return localTravelSkuBean;
    }

    public void setLocalTravelSkuBean(YYTravelSkuBean localTravelSkuBean) {
        this.localTravelSkuBean = localTravelSkuBean;
    }
}
