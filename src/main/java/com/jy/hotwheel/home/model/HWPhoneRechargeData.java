/*
 * Parcelable holder for phone recharge sharing data: two int values (id and type) and six strings
 * for avatar URL, nickname, coupon price and share title, content and URL. writeToParcel writes
 * the eight fields in a fixed order. The Parcel constructor, which CREATOR uses, and
 * readFromParcel both read them back in that same order. Parcel data carries no field names, so
 * any added, removed or reordered field must be changed in all three methods together, or values
 * land in the wrong fields.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class HWPhoneRechargeData extends HWBaseParcelableData {

    /**
     * Android's Parcelable contract looks up this static field by name to rebuild objects from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<HWPhoneRechargeData> CREATOR = new Parcelable.Creator<HWPhoneRechargeData>() {
        @Override
        public HWPhoneRechargeData createFromParcel(Parcel in) {
            return new HWPhoneRechargeData(in);
        }

        @Override
        public HWPhoneRechargeData[] newArray(int size) {
            return new HWPhoneRechargeData[size];
        }
    };
    private int id;
    private int type;
    private String avatarUrl;
    private String nickName;
    private String couponPrice;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    public HWPhoneRechargeData(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        avatarUrl = in.readString();
        nickName = in.readString();
        couponPrice = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        shareUrl = in.readString();
    }

    /**
     * The no-argument constructor leaves id and type at 0 and every string null until the setters
     * run.
     */
    public HWPhoneRechargeData() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // 0 declares that none of the fields holds a file descriptor, which is the only special
        // content this flag reports.
        return 0;
    }

    /**
     * Overwrites the fields of an existing instance in place instead of creating a new one. It
     * reads in the same order as the Parcel constructor, so the two must change together.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        type = source.readInt();
        avatarUrl = source.readString();
        nickName = source.readString();
        couponPrice = source.readString();
        shareTitle = source.readString();
        shareContent = source.readString();
        shareUrl = source.readString();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        // writeString accepts null and readString returns it as null, so string fields that were
        // never set round-trip as null.
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeString(couponPrice);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(shareUrl);
    }
}
