/*
 * Describes one collected goods item with its prices, coupon, commission, text blocks and two
 * boolean flags, isManage and isChecked. Besides plain accessors, it can be built in one call from
 * every field, and clone uses that constructor to copy an item. Equality and hashing look only at
 * the two flags, goodsId and couponPrice. Two items can therefore match even when their titles,
 * images or prices differ.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;
import java.util.Objects;

public class CollectInfo extends HWBaseNormalData implements Cloneable{
    private String title;
    /**
     * Held by reference: the setter, the full constructor and clone all keep the caller's list.
     * Copies made by clone share one list, so edits to it show in both.
     */
    private List<String> imgUrls;
    private String price;
    private String coupon;
    private String couponLink;
    private String couponPrice;
    private int channelId;
    /**
     * commission and goodCommentsShare are doubles while every price is a string, so the two kinds
     * need different handling when shown or compared.
     */
    private double commission;
    private String label;
    private String comments;
    private String salesTip;
    private double goodCommentsShare;
    private String materialUrl;
    private String subsidiesPrice;
    private String servTxt;
    private String lgstTxt;
    private String descTxt;
    private String desc;
    private String sort;
    private String shopName;
    /**
     * isChecked and isManage take part in equals and hashCode, so flipping either one changes
     * whether this item equals another.
     */
    private boolean isChecked;
    private String createTime;
    private String goodsId;
    private String id;
    private boolean isManage;

    public CollectInfo() {
    }

    public int getChannelId() {
        return channelId;
    }

    public String getComments() {
        return comments;
    }

    public double getCommission() {
        return commission;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public double getGoodCommentsShare() {
        return goodCommentsShare;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getLabel() {
        return label;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getServTxt() {
        return servTxt;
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

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isManage() {
        return isManage;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCommission(double commission) {
        this.commission = commission;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public void setGoodCommentsShare(double goodCommentsShare) {
        this.goodCommentsShare = goodCommentsShare;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setServTxt(String servTxt) {
        this.servTxt = servTxt;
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

    /**
     * The parameters come in a different order from the field declarations, starting with isManage
     * and isChecked. Most of them are Strings, so a swapped pair of arguments still compiles.
     * clone relies on passing them in exactly this order.
     */
    public CollectInfo(boolean isManage, boolean isChecked,
                       String title, String goodsId, List<String> imgUrls, String price, String coupon,
                       String couponLink, String couponPrice,
                       int channelId, double commission, String label, String comments, String salesTip,
                       double goodCommentsShare, String materialUrl, String subsidiesPrice, String servTxt,
                       String lgstTxt, String descTxt, String desc, String sort, String shopName,
                       String createTime, String id) {
        this.isManage = isManage;
        this.isChecked = isChecked;
        this.title = title;
        this.goodsId = goodsId;
        this.imgUrls = imgUrls;
        this.price = price;
        this.coupon = coupon;
        this.couponLink = couponLink;
        this.couponPrice = couponPrice;
        this.channelId = channelId;
        this.commission = commission;
        this.label = label;
        this.comments = comments;
        this.salesTip = salesTip;
        this.goodCommentsShare = goodCommentsShare;
        this.materialUrl = materialUrl;
        this.subsidiesPrice = subsidiesPrice;
        this.servTxt = servTxt;
        this.lgstTxt = lgstTxt;
        this.descTxt = descTxt;
        this.desc = desc;
        this.sort = sort;
        this.shopName = shopName;
        this.createTime = createTime;
        this.id = id;
    }

    /**
     * Builds the copy through the full constructor, so every field is passed by hand. A field
     * added to the class but not to that constructor would be left at its default in the copy. The
     * strings and the image list are shared with the original, not duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        super.clone();
        return new CollectInfo(isManage, isChecked,
                title, goodsId, imgUrls, price, coupon,
                couponLink, couponPrice, channelId,
                commission, label, comments, salesTip,
                goodCommentsShare, materialUrl, subsidiesPrice, servTxt,
                lgstTxt, descTxt, desc, sort, shopName,
                createTime, id);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // This also covers null, since instanceof is false for it. Subclasses of CollectInfo pass
        // this check.
        if (!(object instanceof CollectInfo)) {
            return false;
        }

        CollectInfo info = (CollectInfo) object;

        // Only four fields decide equality. For example, two items with the same goodsId and
        // couponPrice and both flags false are equal even if their titles differ. Checking one of
        // them makes the two unequal.
        return isChecked == info.isChecked && isManage == info.isManage && Objects.equals(goodsId, info.goodsId)
        && Objects.equals(couponPrice, info.couponPrice);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, which keeps the two methods consistent. Changing
        // any of these fields while the item is in a hash set or is a map key leaves it under its
        // old hash, so lookups for it miss.
        return Objects.hash(isChecked, isManage, goodsId, couponPrice);
    }


}
