/*
 * Carries one shareable goods item (prices, coupon, picture, title, share-earning data and labels)
 * so Android can pass it between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order. The Parcel constructor, used by CREATOR, and readFromParcel both read them back in
 * that same order. Parcel reads are positional, so these three field lists must stay in step.
 * Outside the Parcel paths, members simply store and return fields.
 */
package com.jy.hotwheel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;

public class ShareManageModel extends HWBaseNormalData implements Parcelable {
    private String couponAmt;
    private String couponPrice;
    private String goodsId;
    private String originPrice;
    private String pic;
    private String saleNum;
    /**
     * The two nested values are written with writeParcelable and read with the class loader of
     * their own type, so both types must implement Parcelable. A null written here comes back as
     * null.
     */
    private HWHomeGood.ShareEarn shareEarn;
    private HWHomeGood.ExperienceShareEarn experienceShareEarn;
    private String title;
    /**
     * The int fields travel as writeInt/readInt and default to 0 when never set.
     */
    private int channel;
    private String materialUrl;
    private String goodsSign;
    private String tensOfBillionOriginalPrice;
    private String tensOfBillionPrice;
    private String finalPrice;
    private int labelType;
    private String highCommission;

    /**
     * Leaves every field at its default: null references and 0 ints.
     */
    public ShareManageModel() {
    }

    public int getChannel() {
        return this.channel;
    }

    public String getCouponAmt() {
        return this.couponAmt;
    }

    public String getCouponPrice() {
        return this.couponPrice;
    }

    public HWHomeGood.ExperienceShareEarn getExperienceShareEarn() {
        return experienceShareEarn;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getGoodsId() {
        return this.goodsSign;
    }

    public String getGoodsSign() {
        return this.goodsSign;
    }

    public String getHighCommission() {
        return this.highCommission;
    }

    public int getLabelType() {
        return this.labelType;
    }

    public String getMaterialUrl() {
        return this.materialUrl;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public String getPic() {
        return this.pic;
    }

    public String getSaleNum() {
        return this.saleNum;
    }

    public HWHomeGood.ShareEarn getShareEarn() {
        return this.shareEarn;
    }

    public String getTensOfBillionOriginalPrice() {
        return this.tensOfBillionOriginalPrice;
    }

    public String getTensOfBillionPrice() {
        return this.tensOfBillionPrice;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Refills an existing instance from a Parcel in writeToParcel's order, overwriting an object
     * that may already be in use, while the constructor builds a new one. A field added to the
     * class must be added here, in the constructor and in writeToParcel at the same position.
     * Otherwise every later slot is read wrongly, for example readInt consuming data that
     * writeString produced.
     */
    public void readFromParcel(Parcel source) {
        this.couponAmt = source.readString();
        this.couponPrice = source.readString();
        this.goodsId = source.readString();
        this.originPrice = source.readString();
        this.pic = source.readString();
        this.saleNum = source.readString();
        this.shareEarn = source.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
        this.experienceShareEarn = source.readParcelable(HWHomeGood.ExperienceShareEarn.class.getClassLoader());
        this.title = source.readString();
        this.channel = source.readInt();
        this.materialUrl = source.readString();
        this.goodsSign = source.readString();
        this.tensOfBillionOriginalPrice = source.readString();
        this.tensOfBillionPrice = source.readString();
        this.finalPrice = source.readString();
        this.labelType = source.readInt();
        this.highCommission = source.readString();
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setExperienceShareEarn(HWHomeGood.ExperienceShareEarn experienceShareEarn) {
        this.experienceShareEarn = experienceShareEarn;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;

    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public void setHighCommission(String highCommission) {
        this.highCommission = highCommission;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setShareEarn(HWHomeGood.ShareEarn shareEarn) {
        this.shareEarn = shareEarn;
    }

    public void setTensOfBillionOriginalPrice(String tensOfBillionOriginalPrice) {
        this.tensOfBillionOriginalPrice = tensOfBillionOriginalPrice;
    }

    public void setTensOfBillionPrice(String tensOfBillionPrice) {
        this.tensOfBillionPrice = tensOfBillionPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes seventeen slots in order, from couponAmt through highCommission; channel and
     * labelType are the only int slots, and shareEarn and experienceShareEarn are the only nested
     * Parcelable slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponAmt);
        dest.writeString(this.couponPrice);
        dest.writeString(this.goodsId);
        dest.writeString(this.originPrice);
        dest.writeString(this.pic);
        dest.writeString(this.saleNum);
        dest.writeParcelable(this.shareEarn, flags);
        dest.writeParcelable(this.experienceShareEarn, flags);
        dest.writeString(this.title);
        dest.writeInt(this.channel);
        dest.writeString(this.materialUrl);
        dest.writeString(this.goodsSign);
        dest.writeString(this.tensOfBillionOriginalPrice);
        dest.writeString(this.tensOfBillionPrice);
        dest.writeString(this.finalPrice);
        dest.writeInt(this.labelType);
        dest.writeString(this.highCommission);
    }

    /**
     * Returns 0 because the flattened content holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<ShareManageModel> CREATOR = new Creator<ShareManageModel>() {
        @Override
        public ShareManageModel createFromParcel(Parcel source) {
            return new ShareManageModel(source);
        }

        @Override
        public ShareManageModel[] newArray(int size) {
            return new ShareManageModel[size];
        }
    };

    /**
     * Reads the same seventeen slots in the same order as readFromParcel, so both readers must
     * change together with writeToParcel.
     */
    public ShareManageModel(Parcel in) {
        this.couponAmt = in.readString();
        this.couponPrice = in.readString();
        this.goodsId = in.readString();
        this.originPrice = in.readString();
        this.pic = in.readString();
        this.saleNum = in.readString();
        this.shareEarn = in.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
        this.experienceShareEarn = in.readParcelable(HWHomeGood.ExperienceShareEarn.class.getClassLoader());
        this.title = in.readString();
        this.channel = in.readInt();
        this.materialUrl = in.readString();
        this.goodsSign = in.readString();
        this.tensOfBillionOriginalPrice = in.readString();
        this.tensOfBillionPrice = in.readString();
        this.finalPrice = in.readString();
        this.labelType = in.readInt();
        this.highCommission = in.readString();
    }
}
