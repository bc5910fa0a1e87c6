/*
 * Describes one gift product with its prices, images, product and SKU names and a VIP start and
 * end time, all as plain fields with getters and setters. It is the item type passed to
 * YYYMainVipListener.selected and chooseOpenVipSelect, kept in the list of YYOpenVipSelectedBean
 * and wrapped by YYGiftGoodsDialogBean.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYGiftGoodsBean extends HWBaseNormalData {
    /**
     * Prices are stored as text exactly as set; nothing here parses them or compares finalPrice
     * with originPrice.
     */
    private String finalPrice;

    /**
     * Both id and productId are ints that default to 0, so an unset value cannot be told apart
     * from a real 0.
     */
    private int id;
    private String originPrice;
    private String pic;
    private String picDown;
    private int productId;
    private String productName;
    private String skuName;
    private String skuPic;
    /**
     * Start and end times are kept as unparsed Strings, and nothing checks that the start comes
     * before the end.
     */
    private String vipEndTime;
    private String vipStartTime;
    /**
     * Defaults to false and is read through the is-prefixed getter isLocalOpenVipEquity.
     */
    private boolean localOpenVipEquity;

    public String getFinalPrice() {
        return finalPrice;
    }

    public int getId() {
        return id;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getPicDown() {
        return picDown;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getVipStartTime() {
        return vipStartTime;
    }

    public boolean isLocalOpenVipEquity() {
        return localOpenVipEquity;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalOpenVipEquity(boolean localOpenVipEquity) {
        this.localOpenVipEquity = localOpenVipEquity;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicDown(String picDown) {
        this.picDown = picDown;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vipStartTime = vipStartTime;
    }
}
