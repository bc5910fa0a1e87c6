/*
 * Holds an error code and an error message and moves them through an Android Parcel. writeToParcel
 * writes the int and then the string, and the Parcel constructor that CREATOR uses reads them back
 * in the same order through readFromParcel.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class HWBaseReq extends HWBaseParcelableData {
    public static final Parcelable.Creator<HWBaseReq> CREATOR = new Parcelable.Creator<HWBaseReq>() {
        @Override
        public HWBaseReq createFromParcel(Parcel source) {
            return new HWBaseReq(source);
        }

        @Override
        public HWBaseReq[] newArray(int size) {
            return new HWBaseReq[size];
        }
    };
    private int errCode;
    private String errStr;

    public HWBaseReq() {
    }

    public int getErrCode() {
        return this.errCode;
    }

    public String getErrStr() {
        return this.errStr;
    }

    /**
     * This is public, so an existing instance can be refilled. The reads must stay int then string
     * to match writeToParcel, or the fields pick up the wrong values.
     */
    public void readFromParcel(Parcel source) {
        this.errCode = source.readInt();
        this.errStr = source.readString();
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errCode);
        dest.writeString(this.errStr);
    }

    public HWBaseReq(Parcel in) {
        super();
        this.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
