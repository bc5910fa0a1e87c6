/*
 * Holds the data of one goods item: every field of HWHomeGoodSSS plus a final price, long and
 * short share text, a short URL, a relation id, two subsidy amounts, a source page name and a
 * second estimate holder, ExperienceShareEarn. Every outer method except getExperienceShareEarn
 * only reads or writes one field, with no parsing, validation or copying, so values and list
 * references come back exactly as set. When no holder is set, getExperienceShareEarn creates and
 * stores an empty one, so it never returns null, while getShareEarn can. Both nested holders keep
 * four estimate strings and can be filled from a Parcel read in a fixed order.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with references null, ints 0, commission
 * 0.0 and jdOwner false. It repeats the fields of HWHomeGoodSSS but is a separate class with its
 * own nested ShareEarn, and nothing here converts one into the other.
 */
public class HWHomeGoodSerializable extends HWBaseNormalData {
    private String title;
    private String desc;
    private String originalPrice;
    /**
     * finalPrice, price, originalPrice and subsidiesPrice are four independent strings, and
     * setting one never updates another. A caller wanting a difference must parse two of them and
     * subtract; for example, originalPrice "99.00" and finalPrice "79.00" give 20.00.
     */
    private String finalPrice;

    private String subsidiesPrice;
    private String materialUrl;
    private String owner;
    /**
     * Both image lists are kept by reference: the getter returns the very list passed to the
     * setter, so later changes made to it by either side show up in the other.
     */
    private List<String> imgUrls;
    private List<String> imgDetailUrls;
    /**
     * shareContent, shortShareContent and shortUrl are set separately. Nothing here shortens or
     * derives one from another, so each must be set on its own or it stays null.
     */
    private String shareContent;
    private String shortShareContent;
    private String shortUrl;
    /**
     * A double has no null state, so an unset commission reads 0.0, while commissionShare beside
     * it is a string that reads null when unset.
     */
    private double commission;
    private String commissionShare;
    private String goodCommentsShare;
    private String shopName;
    private String shopLogo;
    /**
     * Scores are strings, so sorting them as text puts "10" before "4.9"; parse them first to
     * order by value.
     */
    private String shipScore;
    private String descScore;
    private String serviceScore;
    /**
     * Left unset, this int reads 0, the same as an explicit 0.
     */
    private int channelId;
    private String salesTip;
    private boolean jdOwner;
    private String couponLink;
    private String couponPrice;
    private String couponRemainQuantity;
    /**
     * The two counts are separate ints; nothing keeps goodCommentCount at or below commentsCount.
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
     * Null until setShareEarn is called; its getter does not create one.
     */
    private ShareEarn  shareEarn;

    /**
     * The field itself can be null, but getExperienceShareEarn fills it on first read, so after
     * any call to that getter it holds an instance.
     */
    private ExperienceShareEarn experienceShareEarn;
    /**
     * relationId, subsidyAmt, shareTensOfBillionSubsidyAmt and fromPageName have no counterpart in
     * HWHomeGoodSSS. Each is a plain string that stays null until its setter is called.
     */
    private String relationId;

    /**
     * Both subsidy amounts are strings, and no price getter here adds or subtracts them.
     */
    private String subsidyAmt;//店铺升级补贴
    private String shareTensOfBillionSubsidyAmt;//助力补贴

    private String fromPageName;

    /**
     * Holds the same four estimates as ShareEarn, kept in separately named fields. The accessors
     * use ShareEarn's names (getShareEarnAmt, setBelviVanNbCount and so on) but read and write the
     * Experience fields. Code can therefore treat the two types alike by method name, while
     * anything that reads the public fields directly sees different names.
     */
    public static class ExperienceShareEarn extends HWBaseNormalData {
        public String shareEarnExperienceAmt;//分享赚佣金预估
        public String shareEarnExperienceNbCount;//赚余额预估
        public String belviVanEarnExperienceAmt;//省钱购买佣金预估
        public String belviVanExperienceNbCount;//省钱赚余额预估

        /**
         * Returns belviVanEarnExperienceAmt; this class has no field called belviVanEarnAmt.
         */
        public String getBelviVanEarnAmt() {
            return belviVanEarnExperienceAmt;
        }

        public String getBelviVanNbCount() {
            return belviVanExperienceNbCount;
        }

        public String getShareEarnAmt() {
            return shareEarnExperienceAmt;
        }

        public String getShareEarnNbCount() {
            return shareEarnExperienceNbCount;
        }

        public void setBelviVanEarnAmt(String belviVanEarnAmt) {
            this.belviVanEarnExperienceAmt = belviVanEarnAmt;
        }

        public void setBelviVanNbCount(String belviVanNbCount) {
            this.belviVanExperienceNbCount = belviVanNbCount;
        }

        public void setShareEarnAmt(String shareEarnAmt) {
            this.shareEarnExperienceAmt = shareEarnAmt;
        }

        public void setShareEarnNbCount(String shareEarnNbCount) {
            this.shareEarnExperienceNbCount = shareEarnNbCount;
        }

        /**
         * Leaves all four estimates null; this is the instance getExperienceShareEarn creates when
         * none is set.
         */
        public ExperienceShareEarn() {
        }

        /**
         * Reads the four strings by position in the order shareEarnExperienceAmt,
         * shareEarnExperienceNbCount, belviVanEarnExperienceAmt, belviVanExperienceNbCount. The
         * writer must use the same order; otherwise values land in the wrong fields without any
         * error, since all four are strings.
         */
        public ExperienceShareEarn(Parcel source) {
            shareEarnExperienceAmt = source.readString();
            shareEarnExperienceNbCount = source.readString();
            belviVanEarnExperienceAmt = source.readString();
            belviVanExperienceNbCount = source.readString();
        }
    }

    /**
     * Keeps the same four estimates as ExperienceShareEarn, but under field names that match its
     * method names. Its public fields and setters both assign directly, so either path stores the
     * same value.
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

        public ShareEarn() {
        }

        /**
         * The read order must match the write order exactly: shareEarnAmt, shareEarnNbCount,
         * belviVanEarnAmt, belviVanNbCount. A mismatch moves values into the wrong fields without
         * any error.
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

    /**
     * Creates the holder lazily: the first call on an item without one stores and returns a new
     * empty ExperienceShareEarn, and every later call returns that same object, so writes through
     * it persist on the item. For example, after setExperienceShareEarn(null), a call returns a
     * fresh instance whose four getters all return null. Because of this, a read changes state,
     * and the field afterwards holds an empty holder rather than null.
     */
    public ExperienceShareEarn getExperienceShareEarn() {
        if (experienceShareEarn == null) {
            experienceShareEarn = new ExperienceShareEarn();
        }
        return experienceShareEarn;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFromPageName() {
        return fromPageName;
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

    public List<String> getImgDetailUrls() {
        return imgDetailUrls;
    }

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

    public String getRelationId() {
        return relationId;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * Unlike getExperienceShareEarn, returns null when nothing was set; check before reading the
     * estimates.
     */
    public ShareEarn getShareEarn() {
        return shareEarn;
    }

    public String getShareTensOfBillionSubsidyAmt() {
        return shareTensOfBillionSubsidyAmt;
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

    public String getShortShareContent() {
        return shortShareContent;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getSort() {
        return sort;
    }

    public String getSubsidiesPrice() {
        return subsidiesPrice;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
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

    /**
     * Stores the given reference; null is allowed but is replaced by an empty holder on the next
     * getExperienceShareEarn call.
     */
    public void setExperienceShareEarn(ExperienceShareEarn experienceShareEarn) {
        this.experienceShareEarn = experienceShareEarn;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFromPageName(String fromPageName) {
        this.fromPageName = fromPageName;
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

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Replaces the holder with the reference given; passing null clears it. Later edits to the
     * passed object show through getShareEarn.
     */
    public void setShareEarn(ShareEarn shareEarnAmt) {
        this.shareEarn = shareEarnAmt;
    }

    public void setShareTensOfBillionSubsidyAmt(String shareTensOfBillionSubsidyAmt) {
        this.shareTensOfBillionSubsidyAmt = shareTensOfBillionSubsidyAmt;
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

    public void setShortShareContent(String shortShareContent) {
        this.shortShareContent = shortShareContent;
    }

    /**
     * Stored as given; no link is shortened or checked here.
     */
    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubsidiesPrice(String subsidiesPrice) {
        this.subsidiesPrice = subsidiesPrice;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoHoursSales(String twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }
}
