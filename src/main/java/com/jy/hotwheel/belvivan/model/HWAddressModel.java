/*
 * Holds one address record and lets it pass between Android components as a Parcelable. The class
 * declares only the Parcel constructor, which reads twelve values in exactly the order
 * writeToParcel writes them. CREATOR calls that constructor whenever the framework rebuilds the
 * object from a parcel. The getters and setters store and return values unchanged, with no checks.
 */
package com.jy.hotwheel.belvivan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class HWAddressModel extends HWBaseParcelableData {

    /**
     * Used by the Parcelable machinery to rebuild instances; newArray returns an array of nulls of
     * the requested size for the framework to fill.
     */
    public static final Parcelable.Creator<HWAddressModel> CREATOR = new Parcelable.Creator<HWAddressModel>() {
        @Override
        public HWAddressModel createFromParcel(Parcel in) {
            return new HWAddressModel(in);
        }

        @Override
        public HWAddressModel[] newArray(int size) {
            return new HWAddressModel[size];
        }
    };
    /**
     * id : String
     * userId : String
     * receiver : String
     * phone : String
     * province : String
     * city : String
     * village : String
     * detail : String
     * defaultAddress : boolean
     * hashText : String
     * createTime : long
     * updateTime : long
     */

    private String id;
    private String userId;
    private String receiver;
    private String phone;
    private String province;
    private String city;
    private String village;
    private String detail;
    private boolean defaultAddress;
    private String hashText;
    private long createTime;
    private long updateTime;

    public String getCity() {
        return city;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getHashText() {
        return hashText;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getReceiver() {
        return receiver;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getVillage() {
        return village;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHashText(String hashText) {
        this.hashText = hashText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    /**
     * Reads values in the same sequence writeToParcel writes them; a parcel carries no field
     * names, so reordering or adding a field on only one side shifts every later value and
     * mismatches types.
     */
    public HWAddressModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.receiver = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.village = in.readString();
        this.detail = in.readString();
        // The flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        this.defaultAddress = in.readByte() != 0;
        this.hashText = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
    }

    /**
     * This write order is the contract the Parcel constructor reads back: eight strings, the
     * default flag as a byte, hashText, then the two long timestamps. Null strings are written as
     * null and come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.receiver);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.village);
        dest.writeString(this.detail);
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeString(this.hashText);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case this flag
     * signals.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
