/*
 * Holds one HWFqbtModel record and makes it Parcelable so it can be passed between Android
 * components. The record covers the goods id, description, original and coupon prices, coupon
 * link, image URLs, channel and push time. writeToParcel and the Parcel constructor walk the
 * fields in the same order, and CREATOR exposes that constructor to the framework for
 * unmarshalling.
 */
package com.jy.hotwheel.typelist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

import java.util.List;

public class HWFqbtModel extends HWBaseParcelableData{

    private String id;//返回数据的索引
    private String goodsId;//商品id
    private String describe;//商品描述文案
    /**
     * Prices are kept as strings, so no number parsing or rounding happens in this class.
     */
    private String price;//商品的原价
    private String couponPrice;//优惠券价格
    private String shortUrl;//优惠券的链接
    private List<String> imgUrls;//推送的页面图片
    private int channelId;//物品所属渠道
    private String createTime;//推送时间

    public int getChannelId() {
        return channelId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgUrls() {
        // Returns the stored list itself, not a copy, so changes made through it change this
        // model.
        return imgUrls;
    }

    public String getPrice() {
        return price;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here (id, goodsId, describe, price, couponPrice, shortUrl, imgUrls,
        // channelId, createTime) must match the read order in the Parcel constructor exactly;
        // adding or moving a field in one place alone shifts every later read.
        parcel.writeString(this.id);
        parcel.writeString(this.goodsId);
        parcel.writeString(this.describe);
        parcel.writeString(this.price);
        parcel.writeString(this.couponPrice);
        parcel.writeString(this.shortUrl);
        // writeStringList records a null list as -1 in place of a length, and
        // createStringArrayList turns that back into null, so a missing imgUrls comes back as null
        // rather than an empty list.
        parcel.writeStringList(this.imgUrls);
        parcel.writeInt(this.channelId);
        parcel.writeString(this.createTime);
    }

    public HWFqbtModel(Parcel parcel) {
        this.id = parcel.readString();
        this.goodsId = parcel.readString();
        this.describe = parcel.readString();
        this.price = parcel.readString();
        this.couponPrice = parcel.readString();
        this.shortUrl = parcel.readString();
        this.imgUrls = parcel.createStringArrayList();
        this.channelId = parcel.readInt();
        this.createTime = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when rebuilding the object from a Parcel,
     * so it must stay public static final.
     */
    public static final Parcelable.Creator<HWFqbtModel> CREATOR = new Parcelable.Creator<HWFqbtModel>() {
        @Override
        public HWFqbtModel createFromParcel(Parcel parcel) {
            return new HWFqbtModel(parcel);
        }

        @Override
        public HWFqbtModel[] newArray(int i) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new HWFqbtModel[i];
        }
    };

}
