/*
 * Holds the data of one goods item: a title, prices, scores, coupon and category values as
 * strings, comment counts and a channel id as ints, a commission as a double, two lists of image
 * URLs and a nested ShareEarn with four estimate strings. Each outer method only reads or writes
 * exactly one field, with no parsing, validation, copying or defaults. An unset field therefore
 * stays null, 0, 0.0 or false, and setters may be called in any order. ShareEarn can be built
 * empty or filled from a Parcel by reading its four strings in a fixed order.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * State lives only in the private fields below. No constructor is declared, so a new instance
 * starts with every reference null, every int 0, commission 0.0 and jdOwner false.
 */
public class HWHomeGoodSSS extends HWBaseNormalData {
    private String title;
    private String desc;
    /**
     * Prices are kept as strings exactly as set, and nothing here parses them. A caller that
     * compares or adds prices must parse them first and handle null or non-numeric text itself.
     */
    private String originalPrice;
    private String subsidiesPrice;
    private String materialUrl;
    private String owner;
    /**
     * Both image lists are stored by reference: setImgUrls keeps the list it is given and
     * getImgUrls hands back that same object, so a later change to the list by either side is seen
     * by the other.
     */
    private List<String> imgUrls;
    private List<String> imgDetailUrls;
    /**
     * Commission is a double while commissionShare beside it is a string, so a caller formatting
     * both must treat them differently; an unset commission reads as 0.0 rather than null.
     */
    private double commission;
    private String commissionShare;
    private String goodCommentsShare;
    private String shopName;
    private String shopLogo;
    /**
     * The three scores are strings, so ordering them needs a parse; sorted as text, "10" comes
     * before "4.9".
     */
    private String shipScore;
    private String descScore;
    private String serviceScore;
    /**
     * An int has no null state, so an item whose channel id was never set reads 0, the same as one
     * set to 0.
     */
    private int channelId;
    private String salesTip;
    /**
     * Read through isJdOwner rather than a get method; it is false unless setJdOwner(true) was
     * called.
     */
    private boolean jdOwner;
    private String couponLink;
    private String couponPrice;
    private String couponRemainQuantity;
    /**
     * Both counts are ints and are set independently; nothing keeps goodCommentCount at or below
     * commentsCount.
     */
    private int commentsCount;
    private int goodCommentCount;
    private String catId1;
    private String catId2;
    private String catId3;
    private String comments;
    private String coupon;
    private String goodsId;
    private String goodsPId;
    private String lowestPriceType;
    private String merchantType;
    private String goodsSign;
    private String marketingTips;
    private String presaleDiscountFeeText;
    private String price;
    private String sort;
    private String twoHoursSales;
    private String label;
    private String jdCashGiftAmount;
    /**
     * Stays null until setShareEarn is called; getShareEarn returns it as is and does not create
     * one.
     */
    private ShareEarn shareEarn;
    /**
     * The four public fields can be written directly as well as through the setters below. Each
     * setter only assigns, so both paths store the same value.
     */
    public static class ShareEarn extends HWBaseNormalData {
        public String shareEarnAmt;//分享赚佣金预估
        public String shareEarnNbCount;//赚余额预估
        public String belviVanEarnAmt;//省钱购买佣金预估
        public String belviVanNbCount;//省钱赚余额预估

        public String getBelviVanEarnAmt() {
            return belviVanEarnAmt;
        }

        public String getBelviVanNbCount() {
            return belviVanNbCount;
        }

        public String getShareEarnAmt() {
            return shareEarnAmt;
        }

        public String getShareEarnNbCount() {
            return shareEarnNbCount;
        }

        public void setBelviVanEarnAmt(String belviVanEarnAmt) {
            this.belviVanEarnAmt = belviVanEarnAmt;
        }

        public void setBelviVanNbCount(String belviVanNbCount) {
            this.belviVanNbCount = belviVanNbCount;
        }

        public void setShareEarnAmt(String shareEarnAmt) {
            this.shareEarnAmt = shareEarnAmt;
        }

        public void setShareEarnNbCount(String shareEarnNbCount) {
            this.shareEarnNbCount = shareEarnNbCount;
        }

        /**
         * Leaves all four estimates null; callers fill them through the setters or the public
         * fields.
         */
        public ShareEarn() {
        }

        /**
         * Parcel reads are positional, so the four strings must be read in exactly the order they
         * were written: shareEarnAmt, shareEarnNbCount, belviVanEarnAmt, belviVanNbCount. Reordering
         * or inserting a read shifts every later value into the wrong field. Because all four are
         * strings, nothing fails when that happens.
         */
        public ShareEarn(Parcel source) {
            shareEarnAmt = source.readString();
            shareEarnNbCount = source.readString();
            belviVanEarnAmt = source.readString();
            belviVanNbCount = source.readString();
        }
    }

    public String getCatId1() {
        return catId1;
    }

    public String getCatId2() {
        return catId2;
    }

    public String getCatId3() {
        return catId3;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getComments() {
        return comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    /**
     * Returns 0.0 for an item whose commission was never set.
     */
    public double getCommission() {
        return commission;
    }

    public String getCommissionShare() {
        return commissionShare;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescScore() {
        return descScore;
    }

    public int getGoodCommentCount() {
        return goodCommentCount;
    }

    public String getGoodCommentsShare() {
        return goodCommentsShare;
    }

    public String getGoodsId() {
        return goodsSign;
    }

    public String getGoodsPId() {
        return goodsPId;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    /**
     * Returns the stored list itself, which is null if setImgDetailUrls was never called.
     */
    public List<String> getImgDetailUrls() {
        return imgDetailUrls;
    }

    /**
     * Returns the list given to setImgUrls, or null if none was given; a caller iterating it must
     * check for null first.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getJdCashGiftAmount() {
        return jdCashGiftAmount;
    }

    public String getLabel() {
        return label;
    }

    public String getLowestPriceType() {
        return lowestPriceType;
    }

    public String getMarketingTips() {
        return marketingTips;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOwner() {
        return owner;
    }

    public String getPresaleDiscountFeeText() {
        return presaleDiscountFeeText;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    /**
     * May return null; check before reading the estimates.
     */
    public ShareEarn getShareEarn() {
        return shareEarn;
    }

    public String getShipScore() {
        return shipScore;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSort() {
        return sort;
    }

    public String getSubsidiesPrice() {
        return subsidiesPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getTwoHoursSales() {
        return twoHoursSales;
    }

    public boolean isJdOwner() {
        return jdOwner;
    }

    public void setCatId1(String catId1) {
        this.catId1 = catId1;
    }

    public void setCatId2(String catId2) {
        this.catId2 = catId2;
    }

    public void setCatId3(String catId3) {
        this.catId3 = catId3;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCommissionShare(String commissionShare) {
        this.commissionShare = commissionShare;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponRemainQuantity(String couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public void setGoodCommentCount(int goodCommentCount) {
        this.goodCommentCount = goodCommentCount;
    }

    public void setGoodCommentsShare(String goodCommentsShare) {
        this.goodCommentsShare = goodCommentsShare;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPId(String goodsPId) {
        this.goodsPId = goodsPId;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setImgDetailUrls(List<String> imgDetailUrls) {
        this.imgDetailUrls = imgDetailUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setJdCashGiftAmount(String jdCashGiftAmount) {
        this.jdCashGiftAmount = jdCashGiftAmount;
    }

    public void setJdOwner(boolean jdOwner) {
        this.jdOwner = jdOwner;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLowestPriceType(String lowestPriceType) {
        this.lowestPriceType = lowestPriceType;
    }

    public void setMarketingTips(String marketingTips) {
        this.marketingTips = marketingTips;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
        this.presaleDiscountFeeText = presaleDiscountFeeText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    /**
     * Replaces the whole holder with the reference given; passing null clears it. Later changes to
     * the passed object show through getShareEarn.
     */
    public void setShareEarn(ShareEarn shareEarnAmt) {
        this.shareEarn = shareEarnAmt;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubsidiesPrice(String subsidiesPrice) {
        this.subsidiesPrice = subsidiesPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoHoursSales(String twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }
}
