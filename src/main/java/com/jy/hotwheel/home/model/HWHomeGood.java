/*
 * Holds one product listing as a flat set of mostly String fields covering title, images, price,
 * coupon, commission, reviews, shop and share text, plus two nested earnings records, each reached
 * through plain getters and setters. The object crosses Android component boundaries as a
 * Parcelable: writeToParcel emits a fixed sequence of values, and either the Parcel constructor,
 * reached through CREATOR, or readFromParcel on an existing instance consumes that sequence in the
 * same order. The nested ShareEarn and ExperienceShareEarn records are embedded with
 * writeParcelable and rebuilt by their own CREATORs, each as four strings. A few fields sit
 * outside the parcel format and live only in the in-memory object. The class also declares
 * Serializable, a separate path from the Parcel format.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

import java.io.Serializable;
import java.util.List;

/**
 * 代表一个商品的bean
 */
public class HWHomeGood extends HWBaseParcelableData implements Serializable {

    /**
     * Declaration order here only roughly follows the parcel order; the order that decides the
     * wire format is the one in writeToParcel, not this list.
     */
    private String         title;
    /**
     * Only setGoodsId and the two parcel readers assign this field, and only writeToParcel reads
     * it; getGoodsId returns goodsSign instead.
     */
    private String         goodsId;
    /**
     * Null until set; a null list crosses the parcel as a length of -1 and comes back null, while
     * an empty list comes back as an empty ArrayList.
     */
    private List<String>   imgUrls;
    private List<String>   imgDetailUrls;
    private List<String>   recommendAccounts; //推荐榜单
    private String         price;//商品价格
    /**
     * Primitive, so it is 0 when never set, and it crosses the parcel as a plain int between price
     * and coupon.
     */
    private int            labelType;//标签类型
    private String         coupon;//优惠券
    private String         couponLink;//优惠券链接
    private String         couponPrice;//优惠券后价
    private boolean        healthyAmount;//是否有健康金

    private int            channelId;//渠道id
    /**
     * The only floating-point field; it defaults to 0.0 and travels through writeDouble and
     * readDouble in the slot right after channelId.
     */
    private double         commission;//推广赚入金额
    private String         commissionShare;//推广赚入分享金额
    private String         label;//标签
    private String         comments;//评论
    private int            commentsCount;//评论总数
    private int            goodCommentCount;//好评总数
    private String         salesTip;//月交易量
    /**
     * A no-argument instance starts with "" rather than null, so getHot returns a non-null value
     * until setHot or a parcel read replaces it.
     */
    private String         hot = "";//热销值
    private String         goodCommentsShare;//好评率
    private String         marketingTips;//营销提示
    private String         materialUrl;//商品主图
    private String         subsidiesPrice;//补贴价
    private String         serviceScore;//服务评分
    private String         shipScore;//物流评分
    private String         descScore;//描述评分
    private String         desc;//描述
    private String         sort;//排序
    private String         shopName;//店铺名称
    private String         shopLogo;//店铺logo
    private String         couponRemainQuantity;//优惠券剩余数量
    private String         goodsPId;
    private String         presaleDiscountFeeText;//预售折扣提示
    private String         originalPrice;//原价
    private String         lorleVelAmount = "";//返金豆
    private String         jdCashGiftAmount;//京东返现金额
    private String         owner;//商家代码
    /**
     * Kept as a boolean in memory but packed into a single byte in the parcel.
     */
    private boolean        jdOwner;//是否京东自营
    private String         lowestPriceType;//最低价类型
    private String         merchantType;//商家类型
    private String         catId1;//一级类目id
    private String         catId2;//二级类目id
    private String         catId3;//三级类目id
    /**
     * May be null: nothing creates a default for it, and a null written by writeParcelable is read
     * back as null.
     */
    private ShareEarn      shareEarn;
    /**
     * Null until set or until getExperienceShareEarn first runs, which fills it with an empty
     * record.
     */
    private ExperienceShareEarn experienceShareEarn;
    /**
     * This is the value getGoodsId reports, so it acts as the product id for callers of that
     * getter.
     */
    private String         goodsSign;
    private String         twoHoursSales;
    private String         subsidyAmt; //补贴金额
    private String         shareContent; //分享content
    private String         shortShareContent; //短链+文案
    private String         shortUrl; //分享详情页短连接
    private String         relationId; //pid
    private String         fromPageName; //from-page-name
    private String         finalPrice; //商品的Vip折后价
    private String         highCommission; //预估佣金
    private String         experienceHighCommission; //赚赚价预估佣金
    // 分享内容随机标题列表
    private List<String> goodsDetailRandomList;
    // 10亿补贴
    private String shareTensOfBillionSubsidyAmt;

    /**
     * 是否是店铺商品
     */
    private boolean shopProduct;
    private String vipFinalPrice;

    /**
     * 注：需要在writeToParcel(Parcel dest, int flags)中将关键字段进行序列化，然后在HWHomeGood(Parcel in)中对其进行反序列化
     */
    public HWHomeGood(){

    }

    /**
     * Returns the static CREATOR field itself, the same instance the framework finds by reflection
     * when it unparcels this type.
     */
    public static Parcelable.Creator<HWHomeGood> getCREATOR() {
        return CREATOR;
    }

    public String getCatId1() {
        return catId1;
    }

    public String getCatId2() {
        return catId2;
    }

    public String getCatId3() {
        return catId3;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getComments() {
        return comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public double getCommission() {
        return commission;
    }

    public String getCommissionShare() {
        return commissionShare;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescScore() {
        return descScore;
    }

    public String getExperienceHighCommission() {
        return experienceHighCommission;
    }

    /**
     * Never returns null: on a call with no record stored it creates an empty ExperienceShareEarn
     * and keeps it in the field, so later calls return that same instance and writeToParcel embeds
     * it instead of a null marker.
     */
    public ExperienceShareEarn getExperienceShareEarn() {
        if (experienceShareEarn == null){
            experienceShareEarn = new ExperienceShareEarn();
        }
        return experienceShareEarn;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFromPageName() {
        return fromPageName;
    }

    public String getLorleVelAmount() {
        return lorleVelAmount;
    }

    public int getGoodCommentCount() {
        return goodCommentCount;
    }

    public String getGoodCommentsShare() {
        return goodCommentsShare;
    }

    public List<String> getGoodsDetailRandomList() {
        return goodsDetailRandomList;
    }

    // 商品id以goodsSign为准
    public String getGoodsId() {
        return goodsSign;
    }

    public String getGoodsPId() {
        return goodsPId;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public String getHighCommission() {
        return highCommission;
    }

    public String getHot() {
        return hot;
    }

    public List<String> getImgDetailUrls() {
        return imgDetailUrls;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getJdCashGiftAmount() {
        return jdCashGiftAmount;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelType() {
        return labelType;
    }

    public String getLowestPriceType() {
        return lowestPriceType;
    }

    public String getMarketingTips() {
        return marketingTips;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOwner() {
        return owner;
    }

    public String getPresaleDiscountFeeText() {
        return presaleDiscountFeeText;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getRecommendAccounts() {
        return recommendAccounts;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * Returns the field as is, so it is null until setShareEarn or a parcel read supplies a
     * record; unlike getExperienceShareEarn it never creates a default.
     */
    public ShareEarn getShareEarn() {
        return shareEarn;
    }

    public String getShareTensOfBillionSubsidyAmt() {
        return shareTensOfBillionSubsidyAmt;
    }

    public String getShipScore() {
        return shipScore;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShortShareContent() {
        return shortShareContent;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getSort() {
        return sort;
    }

    public String getSubsidiesPrice() {
        return subsidiesPrice;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public String getTitle() {
        return title;
    }

    public String getTwoHoursSales() {
        return twoHoursSales;
    }

    public String getVipFinalPrice() {
        return finalPrice;
    }

    public boolean isHealthyAmount() {
        return healthyAmount;
    }

    public boolean isJdOwner() {
        return jdOwner;
    }

    public boolean isShopProduct() {
        return shopProduct;
    }

    public void setCatId1(String catId1) {
        this.catId1 = catId1;
    }

    public void setCatId2(String catId2) {
        this.catId2 = catId2;
    }

    public void setCatId3(String catId3) {
        this.catId3 = catId3;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCommissionShare(String commissionShare) {
        this.commissionShare = commissionShare;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponRemainQuantity(String couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public void setExperienceHighCommission(String experienceHighCommission) {
        this.experienceHighCommission = experienceHighCommission;
    }

    /**
     * Null is accepted; the next getExperienceShareEarn call then replaces it with a fresh empty
     * record.
     */
    public void setExperienceShareEarn(ExperienceShareEarn experienceShareEarn) {
        this.experienceShareEarn = experienceShareEarn;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFromPageName(String fromPageName) {
        this.fromPageName = fromPageName;
    }

    public void setLorleVelAmount(String lorleVelAmount) {
        this.lorleVelAmount = lorleVelAmount;
    }

    public void setGoodCommentCount(int goodCommentCount) {
        this.goodCommentCount = goodCommentCount;
    }

    public void setGoodCommentsShare(String goodCommentsShare) {
        this.goodCommentsShare = goodCommentsShare;
    }

    public void setGoodsDetailRandomList(List<String> goodsDetailRandomList) {
        this.goodsDetailRandomList = goodsDetailRandomList;
    }

    /**
     * Sets goodsId only; getGoodsId keeps returning goodsSign, so setGoodsSign is the setter that
     * changes what getGoodsId reports.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPId(String goodsPId) {
        this.goodsPId = goodsPId;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public void setHealthyAmount(boolean healthyAmount) {
        this.healthyAmount = healthyAmount;
    }

    public void setHighCommission(String highCommission) {
        this.highCommission = highCommission;
    }

    /**
     * Can put null back into hot, replacing the "" it starts with.
     */
    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setImgDetailUrls(List<String> imgDetailUrls) {
        this.imgDetailUrls = imgDetailUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setJdCashGiftAmount(String jdCashGiftAmount) {
        this.jdCashGiftAmount = jdCashGiftAmount;
    }

    public void setJdOwner(boolean jdOwner) {
        this.jdOwner = jdOwner;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setLowestPriceType(String lowestPriceType) {
        this.lowestPriceType = lowestPriceType;
    }

    public void setMarketingTips(String marketingTips) {
        this.marketingTips = marketingTips;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
        this.presaleDiscountFeeText = presaleDiscountFeeText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommendAccounts(List<String> recommendAccounts) {
        this.recommendAccounts = recommendAccounts;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareEarn(ShareEarn shareEarnAmt) {
        this.shareEarn = shareEarnAmt;
    }

    public void setShareTensOfBillionSubsidyAmt(String shareTensOfBillionSubsidyAmt) {
        this.shareTensOfBillionSubsidyAmt = shareTensOfBillionSubsidyAmt;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopProduct(boolean shopProduct) {
        this.shopProduct = shopProduct;
    }

    public void setShortShareContent(String shortShareContent) {
        this.shortShareContent = shortShareContent;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSubsidiesPrice(String subsidiesPrice) {
        this.subsidiesPrice = subsidiesPrice;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoHoursSales(String twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }

    public void setVipFinalPrice(String vipFinalPrice) {
        this.vipFinalPrice = vipFinalPrice;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the same type at each position. Fields
     * that are not in the stream (healthyAmount, recommendAccounts, lorleVelAmount,
     * vipFinalPrice) are not reset and keep whatever this instance already held.
     */
    public void readFromParcel(Parcel source) {
        title = source.readString();
        goodsId = source.readString();
        // createStringArrayList returns null when the writer recorded a null list (length -1) and
        // a new ArrayList otherwise, replacing whatever list this instance held before.
        imgUrls = source.createStringArrayList();
        imgDetailUrls = source.createStringArrayList();
        price = source.readString();
        labelType = source.readInt();
        coupon = source.readString();
        couponLink = source.readString();
        couponPrice = source.readString();
        channelId = source.readInt();
        // Must be readDouble to match writeDouble; reading this slot as any other type would shift
        // every later slot and garble the rest of the object.
        commission = source.readDouble();
        commissionShare = source.readString();
        label = source.readString();
        comments = source.readString();
        // Two ints in a row; swapping their order in one place but not the other would silently
        // exchange the two counts, with no exception because both slots have the same type.
        commentsCount = source.readInt();
        goodCommentCount = source.readInt();
        salesTip = source.readString();
        hot = source.readString();
        goodCommentsShare = source.readString();
        marketingTips = source.readString();
        materialUrl = source.readString();
        subsidiesPrice = source.readString();
        serviceScore = source.readString();
        shipScore = source.readString();
        descScore = source.readString();
        desc = source.readString();
        sort = source.readString();
        shopName = source.readString();
        shopLogo = source.readString();
        couponRemainQuantity = source.readString();
        goodsPId = source.readString();
        presaleDiscountFeeText = source.readString();
        originalPrice = source.readString();
        jdCashGiftAmount = source.readString();
        owner = source.readString();
        lowestPriceType = source.readString();
        merchantType = source.readString();
        // Three same-typed strings in a row, so a reorder here that the writer does not share
        // would swap the category ids without any error.
        catId1 = source.readString();
        catId2 = source.readString();
        catId3 = source.readString();
        // One byte read back; 1 gives true and 0 gives false, and any other nonzero byte would
        // also give true.
        jdOwner = source.readByte() != 0;
        // The class loader lets readParcelable resolve the nested class name that writeParcelable
        // put in the stream; a null marker yields null, so shareEarn may end up null.
        shareEarn = source.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
        // A null read here leaves the field null, but the next getExperienceShareEarn call
        // replaces it with an empty record.
        experienceShareEarn = source.readParcelable(ExperienceShareEarn.class.getClassLoader());
        goodsSign = source.readString();
        twoHoursSales = source.readString();
        subsidyAmt = source.readString();
        shareContent = source.readString();
        shortShareContent = source.readString();
        shortUrl = source.readString();
        relationId = source.readString();
        fromPageName = source.readString();
        finalPrice = source.readString();
        highCommission = source.readString();
        experienceHighCommission = source.readString();
        // Read as a list after the plain strings, mirroring writeStringList at the same position
        // in the writer.
        goodsDetailRandomList = source.createStringArrayList();
        shareTensOfBillionSubsidyAmt = source.readString();
        // Reads a full int to match the writer's writeInt, even though that value was cast through
        // byte first; 1 gives true and 0 gives false.
        shopProduct = source.readInt() != 0;
    }

    /**
     * Field order here is the wire format shared with HWHomeGood(Parcel) and readFromParcel. A new
     * field must go in the same position in all three, preferably the end, or every later field is
     * read from the wrong slot. healthyAmount, recommendAccounts, lorleVelAmount and
     * vipFinalPrice are not written, so a copy rebuilt from a Parcel has them as false, null, ""
     * and null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write fills the next slot; strings may be null, since writeString records null and
        // readString returns it as null.
        dest.writeString(title);
        dest.writeString(goodsId);
        // writeStringList writes the size and then each element, or -1 for a null list; the
        // readers use createStringArrayList to undo exactly that.
        dest.writeStringList(imgUrls);
        dest.writeStringList(imgDetailUrls);
        dest.writeString(price);
        dest.writeInt(labelType);
        dest.writeString(coupon);
        dest.writeString(couponLink);
        dest.writeString(couponPrice);
        dest.writeInt(channelId);
        // Written as a double, so both readers must call readDouble at this position.
        dest.writeDouble(commission);
        dest.writeString(commissionShare);
        dest.writeString(label);
        dest.writeString(comments);
        dest.writeInt(commentsCount);
        dest.writeInt(goodCommentCount);
        dest.writeString(salesTip);
        dest.writeString(hot);
        dest.writeString(goodCommentsShare);
        dest.writeString(marketingTips);
        dest.writeString(materialUrl);
        dest.writeString(subsidiesPrice);
        dest.writeString(serviceScore);
        dest.writeString(shipScore);
        dest.writeString(descScore);
        dest.writeString(desc);
        dest.writeString(sort);
        dest.writeString(shopName);
        dest.writeString(shopLogo);
        dest.writeString(couponRemainQuantity);
        dest.writeString(goodsPId);
        dest.writeString(presaleDiscountFeeText);
        dest.writeString(originalPrice);
        dest.writeString(jdCashGiftAmount);
        dest.writeString(owner);
        dest.writeString(lowestPriceType);
        dest.writeString(merchantType);
        dest.writeString(catId1);
        dest.writeString(catId2);
        dest.writeString(catId3);
        // Packed into a single byte, 1 for true and 0 for false; both readers decode it with
        // readByte() != 0.
        dest.writeByte(jdOwner ? (byte) 1 : (byte) 0);
        // writeParcelable writes the nested class name followed by that object's own writeToParcel
        // output, or a null marker when the field is null, so both states round-trip.
        dest.writeParcelable(shareEarn, flags);
        // Written as it stands in the field; once getExperienceShareEarn has been called it is an
        // empty record rather than null.
        dest.writeParcelable(experienceShareEarn,flags);
        dest.writeString(goodsSign);
        dest.writeString(twoHoursSales);
        dest.writeString(subsidyAmt);
        dest.writeString(shareContent);
        dest.writeString(shortShareContent);
        dest.writeString(shortUrl);
        dest.writeString(relationId);
        dest.writeString(fromPageName);
        dest.writeString(finalPrice);
        dest.writeString(highCommission);
        dest.writeString(experienceHighCommission);
        dest.writeStringList(goodsDetailRandomList);
        dest.writeString(shareTensOfBillionSubsidyAmt);
        // The cast yields byte 1 or 0, which widens back to int 1 or 0 for writeInt, so this takes
        // one int slot; for true the readers see readInt() == 1 and store true.
        dest.writeInt((byte) (shopProduct?1:0));
    }
    /**
     * Android finds this public static final field named CREATOR by reflection when it unparcels a
     * HWHomeGood; createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<HWHomeGood> CREATOR = new Parcelable.Creator<HWHomeGood>() {

        @Override
        public HWHomeGood createFromParcel(Parcel source) {
            return new HWHomeGood(source);
        }

        @Override
        public HWHomeGood[] newArray(int size) {
            return new HWHomeGood[size];
        }
    };

    /**
     * Field initializers run before this body, so lorleVelAmount is "" after unparcelling. hot
     * is overwritten by the value read, which may be null.
     */
    public HWHomeGood(Parcel in){
        // This sequence duplicates readFromParcel line for line; any change to the wire order has
        // to be made in both, or objects built here and objects refreshed there will decode the
        // same bytes differently.
        title = in.readString();
        goodsId = in.readString();
        imgUrls = in.createStringArrayList();
        imgDetailUrls = in.createStringArrayList();
        price = in.readString();
        labelType = in.readInt();
        coupon = in.readString();
        couponLink = in.readString();
        couponPrice = in.readString();
        channelId = in.readInt();
        commission = in.readDouble();
        commissionShare = in.readString();
        label = in.readString();
        comments = in.readString();
        commentsCount = in.readInt();
        goodCommentCount = in.readInt();
        salesTip = in.readString();
        hot = in.readString();
        goodCommentsShare = in.readString();
        marketingTips = in.readString();
        materialUrl = in.readString();
        subsidiesPrice = in.readString();
        serviceScore = in.readString();
        shipScore = in.readString();
        descScore = in.readString();
        desc = in.readString();
        sort = in.readString();
        shopName = in.readString();
        shopLogo = in.readString();
        couponRemainQuantity = in.readString();
        goodsPId = in.readString();
        presaleDiscountFeeText = in.readString();
        originalPrice = in.readString();
        jdCashGiftAmount = in.readString();
        owner = in.readString();
        lowestPriceType = in.readString();
        merchantType = in.readString();
        catId1 = in.readString();
        catId2 = in.readString();
        catId3 = in.readString();
        // Same one-byte boolean encoding the writer uses.
        jdOwner = in.readByte() != 0;
        // A null marker from the writer leaves shareEarn null here, so callers of getShareEarn
        // must handle null.
        shareEarn = in.readParcelable(HWHomeGood.ShareEarn.class.getClassLoader());
        experienceShareEarn = in.readParcelable(ExperienceShareEarn.class.getClassLoader());
        goodsSign = in.readString();
        twoHoursSales = in.readString();
        subsidyAmt = in.readString();
        shareContent = in.readString();
        shortShareContent = in.readString();
        shortUrl = in.readString();
        relationId = in.readString();
        fromPageName = in.readString();
        finalPrice = in.readString();
        highCommission = in.readString();
        experienceHighCommission = in.readString();
        goodsDetailRandomList = in.createStringArrayList();
        shareTensOfBillionSubsidyAmt = in.readString();
        // Last slot; leaving it out would stop the Parcel position one int short of where the
        // writer ended, which matters when the Parcel carries more data after this object.
        shopProduct = in.readInt() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 省赚金额
     */
    public static class ShareEarn extends HWBaseParcelableData{
        //分享赚
        public String shareEarnAmt;
        //分享赚个数
        public String shareEarnNbCount;
        //自购赚
        public String belviVanEarnAmt;
        //自购赚个数
        public String belviVanNbCount;

        /**
         * Produces an empty record whose four public fields all start null, to be filled through
         * the setters or by direct field access.
         */
        public ShareEarn(){

        }

        public String getBelviVanEarnAmt() {
            return belviVanEarnAmt;
        }

        public String getBelviVanNbCount() {
            return belviVanNbCount;
        }

        public String getShareEarnAmt() {
            return shareEarnAmt;
        }

        public String getShareEarnNbCount() {
            return shareEarnNbCount;
        }

        public void setBelviVanEarnAmt(String belviVanEarnAmt) {
            this.belviVanEarnAmt = belviVanEarnAmt;
        }

        public void setBelviVanNbCount(String belviVanNbCount) {
            this.belviVanNbCount = belviVanNbCount;
        }

        public void setShareEarnAmt(String shareEarnAmt) {
            this.shareEarnAmt = shareEarnAmt;
        }

        public void setShareEarnNbCount(String shareEarnNbCount) {
            this.shareEarnNbCount = shareEarnNbCount;
        }

        /**
         * Writes the four strings in the order shareEarnAmt, shareEarnNbCount, belviVanEarnAmt,
         * belviVanNbCount; the Parcel constructor reads them back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareEarnAmt);
            dest.writeString(shareEarnNbCount);
            dest.writeString(belviVanEarnAmt);
            dest.writeString(belviVanNbCount);
        }

        /**
         * HWHomeGood's readParcelable finds this CREATOR through the class name written into the
         * stream, so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<ShareEarn> CREATOR = new Parcelable.Creator<ShareEarn>() {

            @Override
            public ShareEarn createFromParcel(Parcel source) {
                return new ShareEarn(source);
            }

            @Override
            public ShareEarn[] newArray(int size) {
                return new ShareEarn[size];
            }
        };

        /**
         * Reads exactly four strings, each of which may be null, in the order writeToParcel wrote
         * them.
         */
        public ShareEarn(Parcel in){
            shareEarnAmt = in.readString();
            shareEarnNbCount = in.readString();
            belviVanEarnAmt = in.readString();
            belviVanNbCount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * 赚赚价省赚金额
     */
    public static class ExperienceShareEarn extends HWBaseParcelableData {
        //分享赚
        public String shareEarnExperienceAmt;
        //分享赚个数
        public String shareEarnExperienceNbCount;
        //自购赚
        public String belviVanEarnExperienceAmt;
        //自购赚个数
        public String belviVanExperienceNbCount;

        /**
         * All four fields start null; getExperienceShareEarn in the enclosing class hands out an
         * instance made this way when none is stored.
         */
        public ExperienceShareEarn(){

        }

        /**
         * These accessors reuse ShareEarn's method names while reading and writing the
         * Experience-named fields, so the same getter names work on either record.
         */
        public String getBelviVanEarnAmt() {
            return belviVanEarnExperienceAmt;
        }

        public String getBelviVanNbCount() {
            return belviVanExperienceNbCount;
        }

        public String getShareEarnAmt() {
            return shareEarnExperienceAmt;
        }

        public String getShareEarnNbCount() {
            return shareEarnExperienceNbCount;
        }

        /**
         * Stores into belviVanEarnExperienceAmt despite the parameter name.
         */
        public void setBelviVanEarnAmt(String belviVanEarnAmt) {
            this.belviVanEarnExperienceAmt = belviVanEarnAmt;
        }

        public void setBelviVanNbCount(String belviVanNbCount) {
            this.belviVanExperienceNbCount = belviVanNbCount;
        }

        public void setShareEarnAmt(String shareEarnAmt) {
            this.shareEarnExperienceAmt = shareEarnAmt;
        }

        public void setShareEarnNbCount(String shareEarnNbCount) {
            this.shareEarnExperienceNbCount = shareEarnNbCount;
        }

        /**
         * Same four-string layout as ShareEarn, in the order shareEarnExperienceAmt,
         * shareEarnExperienceNbCount, belviVanEarnExperienceAmt, belviVanExperienceNbCount.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareEarnExperienceAmt);
            dest.writeString(shareEarnExperienceNbCount);
            dest.writeString(belviVanEarnExperienceAmt);
            dest.writeString(belviVanExperienceNbCount);
        }

        /**
         * Found by readParcelable through the nested class name, just as ShareEarn's CREATOR is,
         * so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<ExperienceShareEarn> CREATOR = new Parcelable.Creator<ExperienceShareEarn>() {

            @Override
            public ExperienceShareEarn createFromParcel(Parcel source) {
                return new ExperienceShareEarn(source);
            }

            @Override
            public ExperienceShareEarn[] newArray(int size) {
                return new ExperienceShareEarn[size];
            }
        };

        /**
         * Reads back in the writer's order; because all four slots are strings, a swap here would
         * move the counts into the amount fields without any error.
         */
        public ExperienceShareEarn(Parcel in){
            shareEarnExperienceAmt = in.readString();
            shareEarnExperienceNbCount = in.readString();
            belviVanEarnExperienceAmt = in.readString();
            belviVanExperienceNbCount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
