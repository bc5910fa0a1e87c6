/*
 * Carries the result of one batch link request as a Parcelable bean. It holds a few int and string
 * settings together with a list of HWHomeGood items. writeToParcel writes the five ints first,
 * then three strings, then the list, and the Parcel constructor reads them back in exactly that
 * order. The goods list starts out as an empty ArrayList so that unparcelling can append into it.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

import java.util.ArrayList;
import java.util.List;

public class HWShortUrlModelBatch extends HWBaseParcelableData {
    public String getNbIncreaseTimes() {
        return "102";
    }

    public void setNbIncreaseTimes(String nbIncreaseTimes) {
        this.nbIncreaseTimes = nbIncreaseTimes;
    }

    private String nbIncreaseTimes;

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public int getNbOnLineDays() {
        return nbOnLineDays;
    }

    public void setNbOnLineDays(int nbOnLineDays) {
        this.nbOnLineDays = nbOnLineDays;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getOriginContent() {
        return originContent;
    }

    public void setOriginContent(String originContent) {
        this.originContent = originContent;
    }

    /**
     * Initialised to an empty list, so a fresh or unparcelled batch returns an empty list rather
     * than null unless setGoodsVos replaces it. The Parcel constructor depends on this because
     * readList appends into an existing list instead of creating one.
     */
    private List<HWHomeGood> goodsVos = new ArrayList<>();
    /**
     * The int fields default to 0 until set or read from a Parcel.
     */
    private int changeStatus;

    public List<HWHomeGood> getGoodsVos() {
        return goodsVos;
    }

    public void setGoodsVos(List<HWHomeGood> goodsVos) {
        this.goodsVos = goodsVos;
    }

    private int nbOnLineDays;
    private int authType;
    private String linkContent;
    private int reqType;
    private int linkType;
    private String originContent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: authType, changeStatus, linkType, reqType,
        // nbOnLineDays, then linkContent, originContent, nbIncreaseTimes, then goodsVos. The
        // Parcel constructor must match it exactly.
        dest.writeInt(this.authType);
        dest.writeInt(this.changeStatus);
        dest.writeInt(this.linkType);
        dest.writeInt(this.reqType);
        dest.writeInt(this.nbOnLineDays);
        dest.writeString(this.linkContent);
        dest.writeString(this.originContent);
        dest.writeString(this.nbIncreaseTimes);
        // writeList records the size and then writes each element through writeValue, so every
        // element must be a type Parcel can write on its own.
        dest.writeList(this.goodsVos);
    }

    /**
     * Android rebuilds instances through this public static CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<HWShortUrlModelBatch> CREATOR = new Parcelable.Creator<HWShortUrlModelBatch>() {
        @Override
        public HWShortUrlModelBatch createFromParcel(Parcel source) {
            return new HWShortUrlModelBatch(source);
        }

        @Override
        public HWShortUrlModelBatch[] newArray(int size) {
            return new HWShortUrlModelBatch[size];
        }
    };

    public HWShortUrlModelBatch() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    public HWShortUrlModelBatch(Parcel in) {
        this.authType = in.readInt();
        this.changeStatus = in.readInt();
        this.linkType = in.readInt();
        this.reqType = in.readInt();
        this.nbOnLineDays = in.readInt();
        this.linkContent = in.readString();
        this.originContent = in.readString();
        this.nbIncreaseTimes = in.readString();
        // Appends the unparcelled goods to the list set up by the field initialiser. The
        // HWHomeGood class loader lets the Parcel resolve each element's type.
        in.readList(this.goodsVos, HWHomeGood.class.getClassLoader());
    }

    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Parcelable.Creator<HWShortUrlModelBatch> getCREATOR() {
        return CREATOR;
    }
}
