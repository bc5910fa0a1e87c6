/*
 * Holds one product's detail and moves it across Android Parcels, together with three nested
 * types: a coupon, a SKU and a usable coupon. In every class, writeToParcel writes the fields in
 * one fixed order. Both the Parcel constructor (which CREATOR calls) and readFromParcel read them
 * back in that same order, so all three must change together. The outer object writes its two
 * coupons with writeParcelable and its SKU list with writeTypedList, so each nested object's own
 * write and read order runs inside the outer layout. Most accessors return fields as stored, but a
 * few getters substitute defaults for empty values: vipPrice, albumPics, a SKU's pics, stock and
 * realNumLimit.
 */
package com.jy.hotwheel.belvivan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class HWBelviVanDetail extends HWBaseParcelableData {
    private String productId;
    private String finalPrice;
    /**
     * This empty-list initializer, like those on the other list fields, stays in place only when
     * the no-argument constructor is used. The Parcel constructor and readFromParcel replace it
     * with what createStringArrayList returns, which is null when a null list was written.
     */
    private List<String> albumPics = new ArrayList<>();
    private List<String> shareMomentsPics = new ArrayList<>();
    private String shareMomentsText;
    private String productName;//标题
    private String subTitle;//推荐文案
    private String originPrice;//原价
    private String price;//券后价
    private CouponBean coupon;
    private CanUseCoupon canUseCoupon;
    private String detailMobileHtml;//详情
    private List<ProductSkuVosBean> productSkuVos = new ArrayList<>();
    private int publishStatus;//发布状态
    private String userCommissionRatio;//用户佣金比例
    private String productCommissionRatio;//商品佣金比例
    private String rankingDesc;
    private String rankingImg;
    private List<String> cityList = new ArrayList<>();
    private String randomContent;
    /**
     * Starts as an empty string, as does localGoodId. Both are written and read with the other
     * fields, so a value set on one instance is carried to the copy built from a Parcel.
     */
    private String localSelectedSkuId = "";
    private String localGoodId = "";
    private String note;//备注
    private String vipPrice;
    private List<String> miniShareImg = new ArrayList<>();
    private int giveVipMember;
    private int healthyAmount;
    /**
     * Has no initializer, unlike albumPics or cityList, so it is null until set or read.
     * writeTypedList and createTypedArrayList carry that null through a Parcel unchanged.
     */
    private List<YYPickAddressBean> pickAddresses;
    private int selfPick;//boolean
    /**
     * The defaults, 0 here and 1 for postType, apply only to the no-argument constructor; parceled
     * copies take whatever int was written.
     */
    private int postOrNot = 0;//是否包邮
    private int postType = 1;//包邮类型
    private String vipEndTime;
    private String vipStartTime;
    /**
     * A boxed Boolean rather than a boolean, so it is parceled with writeValue and readValue,
     * which write a type tag ahead of the value. The getter and setter convert to and from the
     * primitive.
     */
    private Boolean groupBuy = Boolean.FALSE;
    private long groupBuyEndTime = 0;//团购活动的结束时间
    private String groupBuySubsidyAmt = "";
    /**
     * Travels through a Parcel as one byte, 1 for true and 0 for false; any nonzero byte reads
     * back as true.
     */
    private boolean shopProduct;
    private int shopId;
    private int productType;
    private String hot;
    private String lorleVelAvailableBalance = "";
    private String appJumpUrl = "";
    /**
     * Like pickAddresses, it has no initializer, so a fresh instance returns null from
     * getRecommendAccounts.
     */
    private List<String> recommendAccounts;


    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Returns no flag bits; none of the values this class writes directly is a file
        // descriptor.
        return 0;
    }

    /**
     * Reads into this existing instance in exactly the order writeToParcel writes. A read of the
     * wrong type or at the wrong position shifts every later field, so an insertion in
     * writeToParcel needs the same insertion here and in the Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        this.productId = source.readString();
        this.finalPrice = source.readString();
        this.albumPics = source.createStringArrayList();
        this.shareMomentsPics = source.createStringArrayList();
        this.shareMomentsText = source.readString();
        this.productName = source.readString();
        this.subTitle = source.readString();
        this.originPrice = source.readString();
        this.price = source.readString();
        // writeParcelable stores the class name before the data, so readParcelable needs a class
        // loader that can find CouponBean. A null coupon that was written comes back as null.
        this.coupon = source.readParcelable(CouponBean.class.getClassLoader());
        this.canUseCoupon = source.readParcelable(CanUseCoupon.class.getClassLoader());
        this.detailMobileHtml = source.readString();
        // Pairs with writeTypedList: the element count is read first, then each SKU is built
        // through ProductSkuVosBean.CREATOR, which runs the SKU's own Parcel constructor.
        this.productSkuVos = source.createTypedArrayList(ProductSkuVosBean.CREATOR);
        this.publishStatus = source.readInt();
        this.userCommissionRatio = source.readString();
        this.productCommissionRatio = source.readString();
        this.rankingDesc = source.readString();
        this.rankingImg = source.readString();
        this.cityList = source.createStringArrayList();
        this.randomContent = source.readString();
        this.localSelectedSkuId = source.readString();
        this.localGoodId = source.readString();
        this.note = source.readString();
        this.vipPrice = source.readString();
        this.miniShareImg = source.createStringArrayList();
        this.giveVipMember = source.readInt();
        this.healthyAmount = source.readInt();
        this.pickAddresses = source.createTypedArrayList(YYPickAddressBean.CREATOR);
        this.selfPick = source.readInt();
        this.postOrNot = source.readInt();
        this.postType = source.readInt();
        this.vipEndTime = source.readString();
        this.vipStartTime = source.readString();
        // readValue returns Object; the cast relies on writeValue having written a Boolean at this
        // position.
        this.groupBuy = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.groupBuyEndTime = source.readLong();
        this.groupBuySubsidyAmt = source.readString();
        this.shopProduct = source.readByte() != 0;
        this.shopId = source.readInt();
        this.productType = source.readInt();
        this.hot = source.readString();
        this.lorleVelAvailableBalance = source.readString();
        this.appJumpUrl = source.readString();
        this.recommendAccounts = source.createStringArrayList();
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the Parcel layout that readFromParcel and the Parcel constructor
        // read back. Lists are written straight from the fields, so an empty albumPics goes out
        // empty unless getAlbumPics has already swapped in its one-element placeholder.
        dest.writeString(this.productId);
        dest.writeString(this.finalPrice);
        dest.writeStringList(this.albumPics);
        dest.writeStringList(this.shareMomentsPics);
        dest.writeString(this.shareMomentsText);
        dest.writeString(this.productName);
        dest.writeString(this.subTitle);
        dest.writeString(this.originPrice);
        dest.writeString(this.price);
        // flags are passed on so the nested coupon is written with the same options as its parent.
        dest.writeParcelable(this.coupon, flags);
        dest.writeParcelable(this.canUseCoupon, flags);
        dest.writeString(this.detailMobileHtml);
        // writeTypedList writes the count and then each SKU's writeToParcel output, with no class
        // name per element. That is why the readers must name ProductSkuVosBean.CREATOR.
        dest.writeTypedList(this.productSkuVos);
        dest.writeInt(this.publishStatus);
        dest.writeString(this.userCommissionRatio);
        dest.writeString(this.productCommissionRatio);
        dest.writeString(this.rankingDesc);
        dest.writeString(this.rankingImg);
        dest.writeStringList(this.cityList);
        dest.writeString(this.randomContent);
        dest.writeString(this.localSelectedSkuId);
        dest.writeString(this.localGoodId);
        dest.writeString(this.note);
        dest.writeString(this.vipPrice);
        dest.writeStringList(this.miniShareImg);
        dest.writeInt(this.giveVipMember);
        dest.writeInt(this.healthyAmount);
        dest.writeTypedList(this.pickAddresses);
        dest.writeInt(this.selfPick);
        dest.writeInt(this.postOrNot);
        dest.writeInt(this.postType);
        dest.writeString(this.vipEndTime);
        dest.writeString(this.vipStartTime);
        // writeValue tags the type ahead of the value; readValue at the matching position uses
        // that tag to rebuild the Boolean.
        dest.writeValue(this.groupBuy);
        dest.writeLong(this.groupBuyEndTime);
        dest.writeString(this.groupBuySubsidyAmt);
        dest.writeByte(this.shopProduct ? (byte) 1 : (byte) 0);
        dest.writeInt(this.shopId);
        dest.writeInt(this.productType);
        dest.writeString(this.hot);
        dest.writeString(this.lorleVelAvailableBalance);
        dest.writeString(this.appJumpUrl);
        // This is the last field in the layout. A field appended after it needs its matching read
        // appended at the end of both readFromParcel and the Parcel constructor.
        dest.writeStringList(this.recommendAccounts);
    }

    /**
     * Leaves every field at its declared default: empty lists where initialized, empty strings for
     * the local ids, groupBuySubsidyAmt, lorleVelAvailableBalance and appJumpUrl, postType 1 and
     * groupBuy FALSE.
     */
    public HWBelviVanDetail() {
    }

    /**
     * Performs the same reads in the same order as readFromParcel. CREATOR builds new instances
     * through this constructor, not through readFromParcel, so both copies of the sequence must be
     * kept identical.
     */
    public HWBelviVanDetail(Parcel in) {
        this.productId = in.readString();
        this.finalPrice = in.readString();
        this.albumPics = in.createStringArrayList();
        this.shareMomentsPics = in.createStringArrayList();
        this.shareMomentsText = in.readString();
        this.productName = in.readString();
        this.subTitle = in.readString();
        this.originPrice = in.readString();
        this.price = in.readString();
        this.coupon = in.readParcelable(CouponBean.class.getClassLoader());
        this.canUseCoupon = in.readParcelable(CanUseCoupon.class.getClassLoader());
        this.detailMobileHtml = in.readString();
        this.productSkuVos = in.createTypedArrayList(ProductSkuVosBean.CREATOR);
        this.publishStatus = in.readInt();
        this.userCommissionRatio = in.readString();
        this.productCommissionRatio = in.readString();
        this.rankingDesc = in.readString();
        this.rankingImg = in.readString();
        this.cityList = in.createStringArrayList();
        this.randomContent = in.readString();
        this.localSelectedSkuId = in.readString();
        this.localGoodId = in.readString();
        this.note = in.readString();
        this.vipPrice = in.readString();
        this.miniShareImg = in.createStringArrayList();
        this.giveVipMember = in.readInt();
        this.healthyAmount = in.readInt();
        this.pickAddresses = in.createTypedArrayList(YYPickAddressBean.CREATOR);
        this.selfPick = in.readInt();
        this.postOrNot = in.readInt();
        this.postType = in.readInt();
        this.vipEndTime = in.readString();
        this.vipStartTime = in.readString();
        this.groupBuy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.groupBuyEndTime = in.readLong();
        this.groupBuySubsidyAmt = in.readString();
        this.shopProduct = in.readByte() != 0;
        this.shopId = in.readInt();
        this.productType = in.readInt();
        this.hot = in.readString();
        this.lorleVelAvailableBalance = in.readString();
        this.appJumpUrl = in.readString();
        this.recommendAccounts = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size.
     */
    public static final Creator<HWBelviVanDetail> CREATOR = new Creator<HWBelviVanDetail>() {
        @Override
        public HWBelviVanDetail createFromParcel(Parcel source) {
            return new HWBelviVanDetail(source);
        }

        @Override
        public HWBelviVanDetail[] newArray(int size) {
            return new HWBelviVanDetail[size];
        }
    };

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public boolean isShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(boolean shopProduct) {
        this.shopProduct = shopProduct;
    }

    public int getPostOrNot() {
        return postOrNot;
    }

    public void setPostOrNot(int postOrNot) {
        this.postOrNot = postOrNot;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public boolean isGroupBuy() {
        return groupBuy;
    }

    /**
     * Takes a primitive, so this setter never stores null in the boxed field; only readValue
     * assigns it otherwise.
     */
    public void setGroupBuy(boolean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public long getGroupBuyEndTime() {
        return groupBuyEndTime;
    }

    public void setGroupBuyEndTime(long groupBuyEndTime) {
        this.groupBuyEndTime = groupBuyEndTime;
    }

    public String getGroupBuySubsidyAmt() {
        return groupBuySubsidyAmt;
    }

    public void setGroupBuySubsidyAmt(String groupBuySubsidyAmt) {
        this.groupBuySubsidyAmt = groupBuySubsidyAmt;
    }

    /**
     * Can return null, because the field has no initializer and a null list read back from a
     * Parcel stays null.
     */
    public List<YYPickAddressBean> getPickAddresses() {
        return pickAddresses;
    }

    public void setPickAddresses(List<YYPickAddressBean> pickAddresses) {
        this.pickAddresses = pickAddresses;
    }

    public int getSelfPick() {
        return selfPick;
    }

    public void setSelfPick(int selfPick) {
        this.selfPick = selfPick;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getGiveVipMember() {
        return giveVipMember;
    }

    public void setGiveVipMember(int giveVipMember) {
        this.giveVipMember = giveVipMember;
    }

    public int getHealthyAmount() {
        return healthyAmount;
    }

    public void setHealthyAmount(int healthyAmount) {
        this.healthyAmount = healthyAmount;
    }

    /**
     * The stored field is left as it is. When FormatUtils.isEmptyOrNull reports it empty, "0" is
     * returned without being written back, so writeToParcel still sends the original value.
     */
    public String getVipPrice() {
        if (FormatUtils.isEmptyOrNull(this.vipPrice)){
            return "0";
        }
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getLocalGoodId() {
        return localGoodId;
    }

    public void setLocalGoodId(String localGoodId) {
        this.localGoodId = localGoodId;
    }

    public String getLocalSelectedSkuId() {
        return localSelectedSkuId;
    }

    public void setLocalSelectedSkuId(String localSelectedSkuId) {
        this.localSelectedSkuId = localSelectedSkuId;
    }

    public String getRandomContent() {
        return randomContent;
    }

    public void setRandomContent(String randomContent) {
        this.randomContent = randomContent;
    }

    /**
     * Returns the live field, so a caller that adds cities changes this object and the next Parcel
     * written from it.
     */
    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRankingDesc() {
        return rankingDesc;
    }

    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc;
    }

    public String getRankingImg() {
        return rankingImg;
    }

    public void setRankingImg(String rankingImg) {
        this.rankingImg = rankingImg;
    }

    public String getProductCommissionRatio() {
        return productCommissionRatio;
    }

    public void setProductCommissionRatio(String productCommissionRatio) {
        this.productCommissionRatio = productCommissionRatio;
    }

    public String getUserCommissionRatio() {
        return userCommissionRatio;
    }

    public void setUserCommissionRatio(String userCommissionRatio) {
        this.userCommissionRatio = userCommissionRatio;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getDetailMobileHtml() {
        return detailMobileHtml;
    }

    public void setDetailMobileHtml(String detailMobileHtml) {
        this.detailMobileHtml = detailMobileHtml;
    }

    public CanUseCoupon getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(CanUseCoupon canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public List<String> getMiniShareImg() {
        return miniShareImg;
    }

    public void setMiniShareImg(List<String> miniShareImg) {
        this.miniShareImg = miniShareImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShareMomentsText() {
        return shareMomentsText;
    }

    public void setShareMomentsText(String shareMomentsText) {
        this.shareMomentsText = shareMomentsText;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getShareMomentsPics() {
        return shareMomentsPics;
    }

    public void setShareMomentsPics(List<String> shareMomentsPics) {
        this.shareMomentsPics = shareMomentsPics;
    }

    /**
     * When the list is empty, it is replaced by a new one-element list holding the placeholder
     * image address, so a list handed in through setAlbumPics keeps its contents. The replacement
     * is kept in the field, a later writeToParcel sends it, and later calls see size 1 and do not
     * add it again.
     */
    public List<String> getAlbumPics() {
        if (albumPics==null || albumPics.size()==0){
            albumPics = new ArrayList<>();
            // The result therefore always has at least one element, and get(0) on it stays in
            // range.
            albumPics.add("https://www.shop.example/");
        }
        return albumPics;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in
     * getAlbumPics and in what writeToParcel sends. Passing null or an empty list makes the next
     * getAlbumPics install the placeholder.
     */
    public void setAlbumPics(List<String> albumPics) {
        this.albumPics = albumPics;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public List<ProductSkuVosBean> getProductSkuVos() {
        return productSkuVos;
    }

    public void setProductSkuVos(List<ProductSkuVosBean> productSkuVos) {
        this.productSkuVos = productSkuVos;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getLorleVelAvailableBalance() {
        return lorleVelAvailableBalance;
    }

    public void setLorleVelAvailableBalance(String lorleVelAvailableBalance) {
        this.lorleVelAvailableBalance = lorleVelAvailableBalance;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public List<String> getRecommendAccounts() {
        return recommendAccounts;
    }

    public void setRecommendAccounts(List<String> recommendAccounts) {
        this.recommendAccounts = recommendAccounts;
    }

    /**
     * A coupon carried inside the product detail. Its six fields are parceled in declaration order
     * with couponType as the only int, and minPoint comes before amount, the reverse of
     * CanUseCoupon's layout.
     */
    public static class CouponBean extends HWBaseParcelableData {
        private String id;
        private String couponName;
        private int couponType;//优惠券类型
        private String minPoint;//满x元
        private String amount;//减x元
        private String validPeriod;

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
         * the return value of this method must include the
         * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshalled
         * by the Parcelable.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Follows the same sequence as the Parcel constructor. The single int read sits third, so
         * reading a string there would misalign the three fields after it.
         */
        @Override
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.couponName = source.readString();
            this.couponType = source.readInt();
            this.minPoint = source.readString();
            this.amount = source.readString();
            this.validPeriod = source.readString();
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.couponName);
            dest.writeInt(this.couponType);
            dest.writeString(this.minPoint);
            dest.writeString(this.amount);
            dest.writeString(this.validPeriod);
        }

        public CouponBean() {
        }

        /**
         * Called by CREATOR; keep it in step with readFromParcel and writeToParcel.
         */
        public CouponBean(Parcel in) {
            this.id = in.readString();
            this.couponName = in.readString();
            this.couponType = in.readInt();
            this.minPoint = in.readString();
            this.amount = in.readString();
            this.validPeriod = in.readString();
        }

        /**
         * Reached from the outer class's readParcelable once the class name written by
         * writeParcelable has been resolved with CouponBean's class loader.
         */
        public static final Parcelable.Creator<CouponBean> CREATOR = new Parcelable.Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel source) {
                return new CouponBean(source);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getMinPoint() {
            return minPoint;
        }

        public void setMinPoint(String minPoint) {
            this.minPoint = minPoint;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }
    }

    /**
     * One variant of the product, held in the outer productSkuVos list. Prices, subsidies, stock
     * and limits are all kept as Strings and are converted only by getters such as getStockInt.
     */
    public static class ProductSkuVosBean extends HWBaseParcelableData {

        private String id;
        private String skuName;
        private String productId;
        private String price;
        /**
         * As with the outer lists, the Parcel path replaces this empty list with what
         * createStringArrayList returns, and getPics swaps an empty result for a one-element
         * placeholder.
         */
        private List<String> pics = new ArrayList<>();
        private String sale;
        private String shareEarnMoney;//分享赚多少钱
        private String skuCommission;
        /**
         * A nested parcelable type declared in HWHomeGood. It is written with writeParcelable, so
         * its class name goes into the Parcel ahead of its data.
         */
        private HWHomeGood.ShareEarn shareEarn;
        private String skuCode;
        private String realSubsidyAmt;//高佣活动的真实的补贴金额
        private String subsidyAmt;//补贴
        private String finalPrice;//优享
        private String vipFinalPrice;
        private String highCommission;
        private String belviVanHighCommission;
        private String shareHighCommission;
        private String originPrice;
        private String freight;//运费
        private String vipSubsidyAmt;//vip补贴
        private String totalSubsidyAmt;//总补贴
        private String stock;//库存
        private String vipEndTime;
        private String vipStartTime;
        /**
         * The default "0" here, and the empty strings on the four fields after it, apply only to
         * the no-argument constructor. A Parcel copy takes whatever was written, which may be
         * null.
         */
        private String postCost = "0";//sku的包邮
        private String lorleVelAmount = "";//当前sku金豆
        private String numLimit = "";//当前商品限购额度
        private String realNumLimit = "";//当前商品真实限购额度
        private String surplusStock = "";
        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
         * the return value of this method must include the
         * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshalled
         * by the Parcelable.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.skuName = source.readString();
            this.productId = source.readString();
            this.price = source.readString();
            this.pics = source.createStringArrayList();
            this.sale = source.readString();
            this.shareEarnMoney = source.readString();
            this.skuCommission = source.readString();
            // Uses ShareEarn's own class loader to resolve the class name that writeParcelable
            // stored.
            this.shareEarn = source.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
            this.skuCode = source.readString();
            this.realSubsidyAmt = source.readString();
            this.subsidyAmt = source.readString();
            this.finalPrice = source.readString();
            this.vipFinalPrice = source.readString();
            this.highCommission = source.readString();
            this.belviVanHighCommission = source.readString();
            this.shareHighCommission = source.readString();
            this.originPrice = source.readString();
            this.freight = source.readString();
            this.vipSubsidyAmt = source.readString();
            this.totalSubsidyAmt = source.readString();
            this.stock = source.readString();
            // postCost is read right after stock and before vipEndTime, matching writeToParcel,
            // even though vipEndTime and vipStartTime are declared before it. The Parcel order,
            // not the declaration order, is what must match.
            this.postCost = source.readString();
            this.vipEndTime = source.readString();
            this.vipStartTime = source.readString();
            this.lorleVelAmount = source.readString();
            this.numLimit = source.readString();
            this.realNumLimit = source.readString();
            this.surplusStock = source.readString();
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.skuName);
            dest.writeString(this.productId);
            dest.writeString(this.price);
            // Writes the field itself, so an empty pics list is sent empty unless getPics has
            // already replaced it.
            dest.writeStringList(this.pics);
            dest.writeString(this.sale);
            dest.writeString(this.shareEarnMoney);
            dest.writeString(this.skuCommission);
            dest.writeParcelable(this.shareEarn, flags);
            dest.writeString(this.skuCode);
            dest.writeString(this.realSubsidyAmt);
            dest.writeString(this.subsidyAmt);
            dest.writeString(this.finalPrice);
            dest.writeString(this.vipFinalPrice);
            dest.writeString(this.highCommission);
            dest.writeString(this.belviVanHighCommission);
            dest.writeString(this.shareHighCommission);
            dest.writeString(this.originPrice);
            dest.writeString(this.freight);
            dest.writeString(this.vipSubsidyAmt);
            dest.writeString(this.totalSubsidyAmt);
            dest.writeString(this.stock);
            // Sits at the same position as in both readers, between stock and vipEndTime.
            dest.writeString(this.postCost);
            dest.writeString(this.vipEndTime);
            dest.writeString(this.vipStartTime);
            dest.writeString(this.lorleVelAmount);
            dest.writeString(this.numLimit);
            dest.writeString(this.realNumLimit);
            dest.writeString(this.surplusStock);
        }

        public ProductSkuVosBean() {
        }

        /**
         * Called once per list element, through CREATOR, when the outer class runs
         * createTypedArrayList.
         */
        public ProductSkuVosBean(Parcel in) {
            this.id = in.readString();
            this.skuName = in.readString();
            this.productId = in.readString();
            this.price = in.readString();
            this.pics = in.createStringArrayList();
            this.sale = in.readString();
            this.shareEarnMoney = in.readString();
            this.skuCommission = in.readString();
            this.shareEarn = in.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
            this.skuCode = in.readString();
            this.realSubsidyAmt = in.readString();
            this.subsidyAmt = in.readString();
            this.finalPrice = in.readString();
            this.vipFinalPrice = in.readString();
            this.highCommission = in.readString();
            this.belviVanHighCommission = in.readString();
            this.shareHighCommission = in.readString();
            this.originPrice = in.readString();
            this.freight = in.readString();
            this.vipSubsidyAmt = in.readString();
            this.totalSubsidyAmt = in.readString();
            this.stock = in.readString();
            this.postCost = in.readString();
            this.vipEndTime = in.readString();
            this.vipStartTime = in.readString();
            this.lorleVelAmount = in.readString();
            this.numLimit = in.readString();
            this.realNumLimit = in.readString();
            this.surplusStock = in.readString();
        }

        /**
         * The outer class passes this to createTypedArrayList, since writeTypedList stores no
         * class name per SKU.
         */
        public static final Creator<ProductSkuVosBean> CREATOR = new Creator<ProductSkuVosBean>() {
            @Override
            public ProductSkuVosBean createFromParcel(Parcel source) {
                return new ProductSkuVosBean(source);
            }

            @Override
            public ProductSkuVosBean[] newArray(int size) {
                return new ProductSkuVosBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public HWHomeGood.ShareEarn getShareEarn() {
            return shareEarn;
        }

        public void setShareEarn(HWHomeGood.ShareEarn shareEarn) {
            this.shareEarn = shareEarn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Like getAlbumPics, an empty list is replaced by a new one-element list rather than
         * appended to, so a list handed in through setPics keeps its contents. The replacement is
         * kept in the field and written by writeToParcel.
         */
        public List<String> getPics() {
            if (pics==null || pics.size()==0){
                pics = new ArrayList<>();
                pics.add("https://www.shop.example/");
            }
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getShareEarnMoney() {
            return shareEarnMoney;
        }

        public void setShareEarnMoney(String shareEarnMoney) {
            this.shareEarnMoney = shareEarnMoney;
        }

        public String getSkuCommission() {
            return skuCommission;
        }

        public void setSkuCommission(String skuCommission) {
            this.skuCommission = skuCommission;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getRealSubsidyAmt() {
            return realSubsidyAmt;
        }

        public void setRealSubsidyAmt(String realSubsidyAmt) {
            this.realSubsidyAmt = realSubsidyAmt;
        }

        public String getSubsidyAmt() {
            return subsidyAmt;
        }

        public void setSubsidyAmt(String subsidyAmt) {
            this.subsidyAmt = subsidyAmt;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        //返回vipFinalPrice
        public String getVipFinalPrice() {
            return vipFinalPrice;
        }

        public void setVipFinalPrice(String vipFinalPrice) {
            this.vipFinalPrice = vipFinalPrice;
        }

        public String getHighCommission() {
            return highCommission;
        }

        public void setHighCommission(String highCommission) {
            this.highCommission = highCommission;
        }

        public String getBelviVanHighCommission() {
            return belviVanHighCommission;
        }

        public void setBelviVanHighCommission(String belviVanHighCommission) {
            this.belviVanHighCommission = belviVanHighCommission;
        }

        public String getShareHighCommission() {
            return shareHighCommission;
        }

        public void setShareHighCommission(String shareHighCommission) {
            this.shareHighCommission = shareHighCommission;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getVipSubsidyAmt() {
            return vipSubsidyAmt;
        }

        public void setVipSubsidyAmt(String vipSubsidyAmt) {
            this.vipSubsidyAmt = vipSubsidyAmt;
        }

        //区分是否vip，返回对应补贴
        public String getSubsidyAmtNeedDistinguishVip(boolean isVipUser){
            // There is no fallback between the two: with isVipUser true, the VIP value is returned
            // even when it is null. For example, vipSubsidyAmt "5" and subsidyAmt "3" give "5" for
            // a VIP and "3" otherwise.
            return isVipUser ? vipSubsidyAmt : subsidyAmt;
        }

        public String getTotalSubsidyAmt() {
            return totalSubsidyAmt;
        }

        public void setTotalSubsidyAmt(String totalSubsidyAmt) {
            this.totalSubsidyAmt = totalSubsidyAmt;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        //库存为空时按9999处理
        public int getStockInt(){
            if (FormatUtils.isEmptyOrNull(stock)){
                return 9999;
            }
            // Any text that passes the empty check, for instance "25", goes to
            // FormatUtils.parseIntSafe, and its result is returned as is. The field itself is
            // never changed.
            return FormatUtils.parseIntSafe(stock);
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public String getVipStartTime() {
            return vipStartTime;
        }

        public void setVipStartTime(String vipStartTime) {
            this.vipStartTime = vipStartTime;
        }

        //格式化的结果未被使用，返回原值
        public String getPostCost() {
            FormatUtils.formatGroupedTwoDecimals(this.postCost);
            return this.postCost;
        }

        public void setPostCost(String postCost) {
            this.postCost = postCost;
        }

        public String getLorleVelAmount() {
            return lorleVelAmount;
        }

        public void setLorleVelAmount(String lorleVelAmount) {
            this.lorleVelAmount = lorleVelAmount;
        }

        public String getNumLimit() {
            return numLimit;
        }

        public void setNumLimit(String numLimit) {
            this.numLimit = numLimit;
        }

        /**
         * Unlike getStockInt, this default stays a String, "999999", and is not stored back, so a
         * Parcel copy still carries the empty value. getNumLimit has no such fallback and returns
         * its field as stored.
         */
        public String getRealNumLimit() {
            if (FormatUtils.isEmptyOrNull(realNumLimit)){
                return "999999";
            }
            return realNumLimit;
        }

        public void setRealNumLimit(String realNumLimit) {
            this.realNumLimit = realNumLimit;
        }

        public String getSurplusStock() {
            return surplusStock;
        }

        public void setSurplusStock(String surplusStock) {
            this.surplusStock = surplusStock;
        }
    }

    /**
     * The usable coupon carried by the detail: four Strings, parceled as id, couponName, amount,
     * minPoint. That puts amount before minPoint, the reverse of CouponBean, so the two layouts
     * cannot stand in for each other.
     */
    public static class CanUseCoupon extends HWBaseParcelableData {
        private String id;
        private String couponName;
        private String amount;
        private String minPoint;

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
         * the return value of this method must include the
         * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshalled
         * by the Parcelable.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor and writeToParcel position by position.
         */
        @Override
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.couponName = source.readString();
            this.amount = source.readString();
            this.minPoint = source.readString();
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every field here is a String, so a mismatch with the readers would not fail on type;
            // it would silently swap the amount and minPoint values.
            dest.writeString(this.id);
            dest.writeString(this.couponName);
            dest.writeString(this.amount);
            dest.writeString(this.minPoint);
        }

        public CanUseCoupon() {
        }

        public CanUseCoupon(Parcel in) {
            this.id = in.readString();
            this.couponName = in.readString();
            this.amount = in.readString();
            this.minPoint = in.readString();
        }

        /**
         * Reached from the outer class's readParcelable after the class name written by
         * writeParcelable is resolved with CanUseCoupon's class loader; createFromParcel runs the
         * Parcel constructor.
         */
        public static final Parcelable.Creator<CanUseCoupon> CREATOR = new Parcelable.Creator<CanUseCoupon>() {
            @Override
            public CanUseCoupon createFromParcel(Parcel source) {
                return new CanUseCoupon(source);
            }

            @Override
            public CanUseCoupon[] newArray(int size) {
                return new CanUseCoupon[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMinPoint() {
            return minPoint;
        }

        public void setMinPoint(String minPoint) {
            this.minPoint = minPoint;
        }
    }
}
