/*
 * Holds the delivery choice for an order as a Parcelable: a shipping address, a self-pick point,
 * and three flags telling whether self-pick is available, chosen, or the only option. The two
 * value constructors and the setters fill it in. An instance is sent through writeToParcel and
 * rebuilt by CREATOR, which calls the Parcel constructor. writeToParcel, readFromParcel and the
 * Parcel constructor must keep the same field order, or every value after the first mismatch lands
 * in the wrong field.
 */
package com.jy.hotwheel.belvivan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class YSelectedAddressBean extends HWBaseParcelableData {


    /**
     * 是否使用自提
     */
    private boolean isSelectedZiTi;



    /**
     * 是否有自提能力
     */
    private boolean hasZiTi;


    /**
     * 选择的地址
     */
    private HWAddressModel hwAddressModel;


    /**
     * 只有自提地址的时候使用这个
     */
    private boolean isOnlyZiTi = false;


    /**
     * 自提地址数据
     */
    private YYPickAddressBean yyPickAddressBean;



    public YSelectedAddressBean() {
    }


    public HWAddressModel getHwAddressModel() {
        return hwAddressModel;
    }

    public YYPickAddressBean getYyPickAddressBean() {
        return yyPickAddressBean;
    }

    public boolean isHasZiTi() {
        return hasZiTi;
    }

    public boolean isOnlyZiTi() {
        return isOnlyZiTi;
    }

    public boolean isSelectedZiTi() {
        return isSelectedZiTi;
    }



    /**
     * Reads in the same order writeToParcel writes: the two nested Parcelables first, then the
     * three flags as single bytes, where any nonzero byte means true.
     */
    public void readFromParcel(Parcel in) {
        this.hwAddressModel = in.readParcelable(HWAddressModel.class.getClassLoader());
        this.yyPickAddressBean = in.readParcelable(YYPickAddressBean.class.getClassLoader());
        this.isSelectedZiTi = in.readByte() != 0;
        this.hasZiTi = in.readByte() != 0;
        this.isOnlyZiTi = in.readByte() != 0;
    }

    public void setHasZiTi(boolean hasZiTi) {
        this.hasZiTi = hasZiTi;
    }

    public void setHwAddressModel(HWAddressModel hwAddressModel) {
        this.hwAddressModel = hwAddressModel;
    }

    public void setOnlyZiTi(boolean onlyZiTi) {
        isOnlyZiTi = onlyZiTi;
    }

    public void setSelectedZiTi(boolean selectedZiTi) {
        isSelectedZiTi = selectedZiTi;
    }

    public void setYyPickAddressBean(YYPickAddressBean yyPickAddressBean) {
        // Setting a pick-up point also marks self-pick as available, even when the argument is
        // null.
        hasZiTi = true;
        this.yyPickAddressBean = yyPickAddressBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hwAddressModel, flags);
        dest.writeParcelable(this.yyPickAddressBean, flags);
        dest.writeByte(this.isSelectedZiTi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasZiTi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOnlyZiTi ? (byte) 1 : (byte) 0);
    }


    /**
     * 具备正常的快递方式的构造函数
     */
    public YSelectedAddressBean(boolean isSelectedZiTi, HWAddressModel hwAddressModel, YYPickAddressBean yyPickAddressBean) {
        // hasZiTi is forced true here whatever the pick-up bean is, so a null yyPickAddressBean
        // still reports self-pick as available.
        this.isSelectedZiTi = isSelectedZiTi;
        this.hwAddressModel = hwAddressModel;
        this.yyPickAddressBean = yyPickAddressBean;
        this.hasZiTi = true;
    }

    /**
     * 带有自提功能
     */
    public YSelectedAddressBean(boolean isOnlyZiTi, YYPickAddressBean yyPickAddressBean) {
        // Leaves hwAddressModel null and both isSelectedZiTi and hasZiTi false; only the
        // only-self-pick flag and the pick-up bean are set.
        this.isOnlyZiTi = isOnlyZiTi;
        this.yyPickAddressBean = yyPickAddressBean;
    }

    public YSelectedAddressBean(Parcel in) {
        this.hwAddressModel = in.readParcelable(HWAddressModel.class.getClassLoader());
        this.yyPickAddressBean = in.readParcelable(YYPickAddressBean.class.getClassLoader());
        this.isSelectedZiTi = in.readByte() != 0;
        this.hasZiTi = in.readByte() != 0;
        this.isOnlyZiTi = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<YSelectedAddressBean> CREATOR = new Parcelable.Creator<YSelectedAddressBean>() {
        @Override
        public YSelectedAddressBean createFromParcel(Parcel source) {
            return new YSelectedAddressBean(source);
        }

        @Override
        public YSelectedAddressBean[] newArray(int size) {
            return new YSelectedAddressBean[size];
        }
    };
}
