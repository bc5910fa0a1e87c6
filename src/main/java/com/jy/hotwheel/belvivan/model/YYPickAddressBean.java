/*
 * Carries one self-pick point tied to a product as a Parcelable, with record metadata and a flag
 * for whether it is the currently selected point. Values arrive through the setters or through the
 * Parcel constructor used by CREATOR, and leave through writeToParcel. Both readers must mirror
 * the write order exactly: createTime, id, productId, selfPickAddress, selfPickName, updateTime,
 * then the selection byte.
 */
package com.jy.hotwheel.belvivan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class YYPickAddressBean extends HWBaseParcelableData {

    private String createTime;
    private int id;
    private int productId;
    /**
     * Starts as an empty string, and the setter turns null into an empty string, so values set
     * through these paths can be read without a null check.
     */
    private String selfPickAddress = "";
    private String selfPickName;
    private String updateTime;
    private boolean selectCurAddress = false;

    public YYPickAddressBean() {
    }

    public void readFromParcel(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readInt();
        this.productId = in.readInt();
        this.selfPickAddress = in.readString();
        this.selfPickName = in.readString();
        this.updateTime = in.readString();
        this.selectCurAddress = in.readByte() != 0;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getSelfPickAddress() {
        return selfPickAddress;
    }

    public String getSelfPickName() {
        return selfPickName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelectCurAddress() {
        return selectCurAddress;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSelectCurAddress(boolean selectCurAddress) {
        this.selectCurAddress = selectCurAddress;
    }

    public void setSelfPickAddress(String selfPickAddress) {
        // A null argument is replaced with an empty string to keep the field non-null; other
        // values, including blank ones, are stored as given.
        if (selfPickAddress == null){
            selfPickAddress = "";
        }
        this.selfPickAddress = selfPickAddress;
    }

    public void setSelfPickName(String selfPickName) {
        this.selfPickName = selfPickName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeInt(this.productId);
        dest.writeString(this.selfPickAddress);
        dest.writeString(this.selfPickName);
        dest.writeString(this.updateTime);
        dest.writeByte(this.selectCurAddress ? (byte) 1 : (byte) 0);
    }

    public YYPickAddressBean(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readInt();
        this.productId = in.readInt();
        // Restores whatever string the parcel holds; unlike the setter, this path does not replace
        // null with an empty string.
        this.selfPickAddress = in.readString();
        this.selfPickName = in.readString();
        this.updateTime = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 byte that writeToParcel stores.
        this.selectCurAddress = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<YYPickAddressBean> CREATOR = new Parcelable.Creator<YYPickAddressBean>() {
        @Override
        public YYPickAddressBean createFromParcel(Parcel source) {
            return new YYPickAddressBean(source);
        }

        @Override
        public YYPickAddressBean[] newArray(int size) {
            return new YYPickAddressBean[size];
        }
    };
}
