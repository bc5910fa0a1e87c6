/*
 * Holds one goods item's link and share data as a mutable bean that Android can pass between
 * components through a Parcel. Callers fill it with setters or rebuild it from a Parcel, then read
 * it back with getters. writeToParcel and the Parcel constructor share one fixed field order, so
 * the two must change together. Two getters do more than return a field: getCommission takes its
 * value from shareEarn when that object is present, and getExperienceShareEarn creates its object
 * on first use.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

import java.util.List;

public class HWShortUrlModel extends HWBaseParcelableData {
    private String coupon;
    private List<String> imgUrls;
    private String price;
    private String shortUrl;
    private String goodsId;
    private String relationId;
    private String couponPrice;
    private String commission;
    private String label;
    private String title;
    private String content;
    /**
     * channelId is the only primitive field, so it reads as 0 until set. It travels through the
     * Parcel with writeInt/readInt rather than as a string.
     */
    private int channelId;
    private String specialId;
    private String goodsSign;
    /**
     * When non-null, this object wins over commission in getCommission. It is parcelled as a
     * nested Parcelable.
     */
    private HWHomeGood.ShareEarn shareEarn;
    /**
     * Stays null until set or until getExperienceShareEarn first runs, and it is parcelled in
     * whichever state it is in at that moment.
     */
    private HWHomeGood.ExperienceShareEarn experienceShareEarn;
    private String shortPath;
    private String shopName;
    private String shortShareContent;
    private String shareContent;
    private String salesTip;
    private String skuCode;
    private String shareTensOfBillionSubsidyAmt;
    private String shareCommonFinalPrice;
    private String shareVipFinalPrice;
    private String lorleVelAmount;
    private String hot;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Chooses the source at each call rather than storing it. If shareEarn is set and its
     * getShareEarnAmt gives "3.5" while commission holds "2.0", the result is "3.5". With
     * shareEarn null the result is "2.0". setCommission therefore only matters while shareEarn is
     * null.
     */
    public String getCommission() {
        return shareEarn != null ? shareEarn.getShareEarnAmt() : commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Lazily creates an empty object on first call and keeps it, so the result is never null and
     * later calls return the same instance. Because the field is assigned here, a model that was
     * only read through this getter now writes a non-null value into the Parcel.
     */
    public HWHomeGood.ExperienceShareEarn getExperienceShareEarn() {
        if (experienceShareEarn == null) {
            experienceShareEarn = new HWHomeGood.ExperienceShareEarn();
        }
        return experienceShareEarn;
    }

    public void setExperienceShareEarn(HWHomeGood.ExperienceShareEarn experienceShareEarn) {
        this.experienceShareEarn = experienceShareEarn;
    }

    public String getLorleVelAmount() {
        return lorleVelAmount;
    }

    public void setLorleVelAmount(String lorleVelAmount) {
        this.lorleVelAmount = lorleVelAmount;
    }

    public String getGoodsId() {
        return goodsSign;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * model and in what gets parcelled.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getShareCommonFinalPrice() {
        return shareCommonFinalPrice;
    }

    public void setShareCommonFinalPrice(String shareCommonFinalPrice) {
        this.shareCommonFinalPrice = shareCommonFinalPrice;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public HWHomeGood.ShareEarn getShareEarn() {
        return shareEarn;
    }

    public void setShareEarn(HWHomeGood.ShareEarn shareEarn) {
        this.shareEarn = shareEarn;
    }

    public String getShareTensOfBillionSubsidyAmt() {
        return shareTensOfBillionSubsidyAmt;
    }

    public void setShareTensOfBillionSubsidyAmt(String shareTensOfBillionSubsidyAmt) {
        this.shareTensOfBillionSubsidyAmt = shareTensOfBillionSubsidyAmt;
    }

    public String getShareVipFinalPrice() {
        return shareVipFinalPrice;
    }

    public void setShareVipFinalPrice(String shareVipFinalPrice) {
        this.shareVipFinalPrice = shareVipFinalPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShortPath() {
        return shortPath;
    }

    public void setShortPath(String shortPath) {
        this.shortPath = shortPath;
    }

    public String getShortShareContent() {
        return shortShareContent;
    }

    public void setShortShareContent(String shortShareContent) {
        this.shortShareContent = shortShareContent;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    /**
     * Returns 0 because nothing written here is a file descriptor, which is the only content flag
     * the Parcelable contract defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value is written in a fixed sequence with no tags. The Parcel constructor must
        // read the same fields in the same order and with the same types. Adding, removing or
        // reordering one field on only one side shifts every later read onto the wrong value.
        dest.writeString(this.coupon);
        // writeStringList records a null list distinctly from an empty one, so null survives the
        // round trip as null.
        dest.writeStringList(this.imgUrls);
        dest.writeString(this.price);
        dest.writeString(this.shortUrl);
        dest.writeString(this.goodsId);
        dest.writeString(this.relationId);
        dest.writeString(this.couponPrice);
        dest.writeString(this.commission);
        dest.writeString(this.label);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.channelId);
        dest.writeString(this.specialId);
        dest.writeString(this.goodsSign);
        // writeParcelable writes the object's class name before its contents, and null is written
        // as a marker that reads back as null. The flags are passed through unchanged to the
        // nested objects.
        dest.writeParcelable(this.shareEarn, flags);
        dest.writeParcelable(this.experienceShareEarn,flags);
        dest.writeString(this.shortPath);
        dest.writeString(this.shopName);
        dest.writeString(this.shortShareContent);
        dest.writeString(this.shareContent);
        dest.writeString(this.salesTip);
        dest.writeString(this.skuCode);
        dest.writeString(this.shareTensOfBillionSubsidyAmt);
        dest.writeString(this.shareCommonFinalPrice);
        dest.writeString(this.shareVipFinalPrice);
        dest.writeString(this.lorleVelAmount);
        dest.writeString(this.hot);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances. newArray
     * only allocates an array of null slots.
     */
    public static final Parcelable.Creator<HWShortUrlModel> CREATOR = new Parcelable.Creator<HWShortUrlModel>() {
        @Override
        public HWShortUrlModel createFromParcel(Parcel source) {
            return new HWShortUrlModel(source);
        }

        @Override
        public HWShortUrlModel[] newArray(int size) {
            return new HWShortUrlModel[size];
        }
    };

    /**
     * Leaves every reference field null and channelId at 0, for callers that fill the model
     * through setters.
     */
    public HWShortUrlModel() {
    }

    /**
     * Mirrors writeToParcel step by step. The field order here is the wire format.
     */
    public HWShortUrlModel(Parcel in) {
        this.coupon = in.readString();
        // Produces a new ArrayList, or null when a null list was written.
        this.imgUrls = in.createStringArrayList();
        this.price = in.readString();
        this.shortUrl = in.readString();
        this.goodsId = in.readString();
        this.relationId = in.readString();
        this.couponPrice = in.readString();
        this.commission = in.readString();
        this.label = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.channelId = in.readInt();
        this.specialId = in.readString();
        this.goodsSign = in.readString();
        // The class loader of each nested type lets the Parcel find that type's CREATOR when it
        // rebuilds the shareEarn and experienceShareEarn objects.
        this.shareEarn = in.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
        this.experienceShareEarn = in.readParcelable(HWHomeGood.ExperienceShareEarn.class.getClassLoader());
        this.shortPath = in.readString();
        this.shopName = in.readString();
        this.shortShareContent = in.readString();
        this.shareContent = in.readString();
        this.salesTip = in.readString();
        this.skuCode = in.readString();
        this.shareTensOfBillionSubsidyAmt = in.readString();
        this.shareCommonFinalPrice = in.readString();
        this.shareVipFinalPrice = in.readString();
        this.lorleVelAmount = in.readString();
        this.hot = in.readString();
    }
}
