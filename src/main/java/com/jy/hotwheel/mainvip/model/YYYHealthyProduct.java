/*
 * Describes one product entry with prices, picture, names, titles, ranking text and sale count,
 * plus an int amount, an int open type and two booleans. Everything is a plain field with a getter
 * and setter and no default, so Strings start null, ints start at 0 and booleans start false.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYHealthyProduct extends HWBaseNormalData {
    /**
     * finalPrice and originPrice are Strings, while healthyAmount below is an int, so only that
     * value can be used in arithmetic without parsing.
     */
    private String finalPrice;
    private int healthyAmount;
    private int localOpenType;
    private boolean localReceiveHealth;
    private String originPrice;

    private String pic;
    /**
     * productId is a String here but an int in YYGiftGoodsBean, so matching the two needs a
     * conversion.
     */
    private String productId;
    private String productName;
    private String rankingDesc;
    /**
     * saleNum and rankingDesc are display text stored exactly as set.
     */
    private String saleNum;
    private String subTitle;
    private String title;
    /**
     * Read through isWater and, like localReceiveHealth, stays false until its setter runs.
     */
    private boolean water;

    public String getFinalPrice() {
        return finalPrice;
    }

    public int getHealthyAmount() {
        return healthyAmount;
    }

    public int getLocalOpenType() {
        return localOpenType;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRankingDesc() {
        return rankingDesc;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocalReceiveHealth() {
        return localReceiveHealth;
    }

    public boolean isWater() {
        return water;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setHealthyAmount(int healthyAmount) {
        this.healthyAmount = healthyAmount;
    }

    public void setLocalOpenType(int localOpenType) {
        this.localOpenType = localOpenType;
    }

    public void setLocalReceiveHealth(boolean localReceiveHealth) {
        this.localReceiveHealth = localReceiveHealth;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWater(boolean water) {
        this.water = water;
    }
}
