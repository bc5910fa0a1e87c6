/*
 * Data holder for one product entry. It holds price and commission values as strings, a nested
 * CouponBean for the attached coupon and a nested ShareEarnBean for earnings counts, plus shop,
 * image and display fields. Every accessor reads or writes its field directly, except
 * getBelviVanNbCount, which formats a stored BigDecimal each time it is called.
 * HWBelviVanGoodsList carries a list of these objects together with a total. No method checks or
 * converts its input, so each value stays exactly as it was set.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class HWBelviVanGood extends HWBaseNormalData {
    /**
     * note, lorleVelAmount and hot start as "" so their getters return an empty string when
     * never set. Every other String field starts as null. The setters still accept null and will
     * overwrite the "".
     */
    private String note = "";
    private String lorleVelAmount = "";
    private String hot = "";
    private String color;
    private CouponBean coupon;
    /**
     * The price-like values (couponPrice, earnMoney, finalPrice, originPrice, price, subsidyAmt,
     * vipFinalPrice) are Strings, so this class does no arithmetic, rounding or comparison on
     * them. Any numeric use has to parse them first and handle text that is null or not a number.
     */
    private String couponPrice;
    private String earnMoney;
    private String finalPrice;
    /**
     * This is a primitive int, so an unset healthyAmount reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int healthyAmount;
    private String healthyImg;
    private String highCommission;
    private String openHighCommission;
    private String originPrice;
    private String pic;
    private String price;
    private String productId;
    private String productName;
    /**
     * The list passed to setRecommendAccounts is stored as that same reference and returned as is,
     * so changes made through either side show up in this object. It stays null until it is set.
     */
    private List<String> recommendAccounts;
    private String saleNum;
    /**
     * This is HWBelviVanGood.ShareEarnBean, which is not the same type as
     * HWShopBillionSubsidy.ProductItemBean.ShareEarnBean.
     */
    private ShareEarnBean shareEarn;
    private String shopName;
    private String subTitle;
    private String subsidyAmt;
    /**
     * This is a primitive boolean, so it reads as false when never set. Its getter is isWater, not
     * getWater.
     */
    private boolean water;
    private String vipFinalPrice;

    public String getColor() {
        return color;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getEarnMoney() {
        return earnMoney;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getLorleVelAmount() {
        return lorleVelAmount;
    }

    public int getHealthyAmount() {
        return healthyAmount;
    }

    public String getHealthyImg() {
        return healthyImg;
    }

    public String getHighCommission() {
        return highCommission;
    }

    public String getHot() {
        return hot;
    }

    public String getNote() {
        return note;
    }

    public String getOpenHighCommission() {
        return openHighCommission;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getRecommendAccounts() {
        return recommendAccounts;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public ShareEarnBean getShareEarn() {
        return shareEarn;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public String getVipFinalPrice() {
        return vipFinalPrice;
    }

    public boolean isWater() {
        return water;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setEarnMoney(String earnMoney) {
        this.earnMoney = earnMoney;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setLorleVelAmount(String lorleVelAmount) {
        this.lorleVelAmount = lorleVelAmount;
    }

    public void setHealthyAmount(int healthyAmount) {
        this.healthyAmount = healthyAmount;
    }

    public void setHealthyImg(String healthyImg) {
        this.healthyImg = healthyImg;
    }

    public void setHighCommission(String highCommission) {
        this.highCommission = highCommission;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpenHighCommission(String openHighCommission) {
        this.openHighCommission = openHighCommission;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecommendAccounts(List<String> recommendAccounts) {
        this.recommendAccounts = recommendAccounts;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setShareEarn(ShareEarnBean shareEarn) {
        this.shareEarn = shareEarn;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setVipFinalPrice(String vipFinalPrice) {
        this.vipFinalPrice = vipFinalPrice;
    }

    public void setWater(boolean water) {
        this.water = water;
    }

    /**
     * The class is static nested, so a CouponBean can be built without any HWBelviVanGood instance
     * and is tied to a product only through setCoupon. All its fields start as null except
     * couponType, which starts at 0.
     */
    public static class CouponBean extends HWBaseNormalData {
        private String amount;
        private String couponName;
        private int couponType;
        private String id;
        private String minPoint;
        private String validPeriod;

        public String getAmount() {
            return amount;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getId() {
            return id;
        }

        public String getMinPoint() {
            return minPoint;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMinPoint(String minPoint) {
            this.minPoint = minPoint;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }
    }

    /**
     * Earnings figures for one product. belviVanNbCount is stored as a BigDecimal, but its getter
     * returns a String, so the getter and setter for that property have different types.
     */
    public static class ShareEarnBean extends HWBaseNormalData {
        private String belviVanEarnAmt;
        private BigDecimal belviVanNbCount;
        private String shareEarnAmt;
        /**
         * shareEarnNbCount is a plain String while belviVanNbCount is a BigDecimal, so the two
         * counts take different paths out: only belviVanNbCount goes through FormatUtils.
         */
        private String shareEarnNbCount;

        public String getBelviVanEarnAmt() {
            return belviVanEarnAmt;
        }

        public String getBelviVanNbCount() {
            // The formatting runs on every call and nothing is cached, so the returned text always
            // reflects the BigDecimal currently stored, including one set later by
            // setBelviVanNbCount.
            return FormatUtils.formatBigDecimal(belviVanNbCount);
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

        /**
         * The value from getBelviVanNbCount is a String, so it cannot be handed straight back to
         * this setter. A round trip through getter and setter needs an explicit conversion back to
         * BigDecimal.
         */
        public void setBelviVanNbCount(BigDecimal belviVanNbCount) {
            this.belviVanNbCount = belviVanNbCount;
        }

        public void setShareEarnAmt(String shareEarnAmt) {
            this.shareEarnAmt = shareEarnAmt;
        }

        public void setShareEarnNbCount(String shareEarnNbCount) {
            this.shareEarnNbCount = shareEarnNbCount;
        }
    }
}
