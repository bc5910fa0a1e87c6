/*
 * Holds the data behind a membership page as a tree of plain beans. NewVipInfo is the root, and
 * its nested static classes carry the user, gift, subsidy, nb info, invite, channel, banner,
 * product and tip sections. No type here computes or validates anything: each getter returns the
 * stored reference and each setter overwrites it, so an object is filled one field at a time and
 * then read. Nesting runs from root to section to item, for example NewVipInfo to
 * EnjoyGiftInfoBean to GiftInfoBean to ProductInfoBean. Unset object fields read as null and unset
 * numeric or boolean fields read as zero or false, so readers must handle absent sections.
 */
package com.jy.hotwheel.vip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.math.BigDecimal;
import java.util.List;

/**
 * 会员信息
 */
public class NewVipInfo extends HWBaseNormalData {

    /**
     * 会员用户信息
     */
    private VipUserinfoBean vipUserinfo;

    /**
     * 礼包信息
     */
    private EnjoyGiftInfoBean enjoyGiftInfo;

    /**
     * 补贴&累计
     */
    private SubsidyInfoBean subsidyInfo;

    /**
     * 能量球
     */
    private NbInfoResponseBean nbInfoResponse;

    /**
     * 邀请好友
     */
    private InviteFriendResponse inviteFriendResponse;

    /**
     * 会员权益
     */
    private ChannelBenefitsBean channelBenefits;

    /**
     * 美多
     */
    private ChannelInfoBean channelInfo;

    /**
     * 精选吧弹窗图片列表
     */
    private List<ActivityBanner> activityBannerList;

    /**
     * 任赚吧
     */
    private IntroduceInfoResponseBean introduceInfoResponse;

    /**
     * 补贴&累计
     */
    private SubsidyInfoBean tenBillionSubsidyInfo;

    /**
     * true续费页面  false开通页面
     */
    private boolean isReNewPage;

    /**
     * 限时续费信息
     */
    private LimitRenewInfo limitRenewInfo;
    /**
     * 精选列表
     */
    private List<ProductItem> productItem;
    /**
     * 续费状态  0 2 显示续费入口   其余不展示入口
     */
    private int renewVipStatus;
    /**
     * 3 已支付   续费弹窗文案变化
     */
    private int refundAmtStatus;
    /**
     * 超值福利  收益
     */
    private List<EarnInfo> earnInfos;
    /**
     * 活动文案提示
     */
    private TipBean tips;

    /**
     * Returns the stored list itself, not a copy. Adding or removing banners through the result
     * changes this object, and the result is null when no list was ever set.
     */
    public List<ActivityBanner> getActivityBannerList() {
        return activityBannerList;
    }

    /**
     * Null when the benefits section was never set. Callers reading title or jumpUrl must check
     * for null first.
     */
    public ChannelBenefitsBean getChannelBenefits() {
        return channelBenefits;
    }

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    /**
     * Returns the stored list reference unchanged. An empty list and a null list are different
     * states, and nothing here turns one into the other.
     */
    public List<EarnInfo> getEarnInfos() {
        return earnInfos;
    }

    /**
     * Gives access to the three gift slots through EnjoyGiftInfoBean. Each slot, and the wrapper
     * itself, may be null on its own.
     */
    public EnjoyGiftInfoBean getEnjoyGiftInfo() {
        return enjoyGiftInfo;
    }

    public IntroduceInfoResponseBean getIntroduceInfoResponse() {
        return introduceInfoResponse;
    }

    public InviteFriendResponse getInviteFriendResponse() {
        return inviteFriendResponse;
    }

    /**
     * Null until set. When the nested object exists but its ints were never filled, limitType and
     * limitDay both read 0.
     */
    public LimitRenewInfo getLimitRenewInfo() {
        return limitRenewInfo;
    }

    /**
     * Returns the nb info section or null. Its nbCount is a BigDecimal, unlike the string nbCount
     * kept in ChannelInfoBean.
     */
    public NbInfoResponseBean getNbInfoResponse() {
        return nbInfoResponse;
    }

    /**
     * Despite the singular name, this returns a List of ProductItem. The reference is shared, so
     * mutating it changes this object.
     */
    public List<ProductItem> getProductItem() {
        return productItem;
    }

    /**
     * Reads 0 when never set, and 0 is not the paid value 3. An unset status therefore leaves the
     * renewal dialog copy in its non-3 form.
     */
    public int getRefundAmtStatus() {
        return refundAmtStatus;
    }

    /**
     * Reads 0 when never set, and 0 falls in the show-entry case together with 2. Other values
     * such as 1 or 3 hide the entry. No range check is applied, so any int is passed through
     * unchanged.
     */
    public int getRenewVipStatus() {
        return renewVipStatus;
    }

    /**
     * Returns the same type as getTenBillionSubsidyInfo, but from a separate field. The two may
     * hold different objects, the same object, or null independently.
     */
    public SubsidyInfoBean getSubsidyInfo() {
        return subsidyInfo;
    }

    /**
     * Shares the SubsidyInfoBean type with getSubsidyInfo. Changing that class changes the shape
     * of both sections at once.
     */
    public SubsidyInfoBean getTenBillionSubsidyInfo() {
        return tenBillionSubsidyInfo;
    }

    /**
     * Null when no tips were set. The nested DialogMap may itself be null even when TipBean is
     * present.
     */
    public TipBean getTips() {
        return tips;
    }

    public VipUserinfoBean getVipUserinfo() {
        return vipUserinfo;
    }

    /**
     * Reads false when never set, which selects the opening page rather than the renewal page.
     * Because the field starts with "is", bean-style tools that derive names from accessors see
     * the property as reNewPage, while the field itself is named isReNewPage.
     */
    public boolean isReNewPage() {
        return isReNewPage;
    }

    /**
     * Stores the caller's list reference directly. Later changes the caller makes to that list
     * show through getActivityBannerList, and passing null clears the section.
     */
    public void setActivityBannerList(List<ActivityBanner> activityBannerList) {
        this.activityBannerList = activityBannerList;
    }

    public void setChannelBenefits(ChannelBenefitsBean channelBenefits) {
        this.channelBenefits = channelBenefits;
    }

    public void setChannelInfo(ChannelInfoBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setEarnInfos(List<EarnInfo> earnInfos) {
        this.earnInfos = earnInfos;
    }

    public void setEnjoyGiftInfo(EnjoyGiftInfoBean enjoyGiftInfo) {
        this.enjoyGiftInfo = enjoyGiftInfo;
    }

    public void setIntroduceInfoResponse(IntroduceInfoResponseBean introduceInfoResponse) {
        this.introduceInfoResponse = introduceInfoResponse;
    }

    public void setInviteFriendResponse(InviteFriendResponse inviteFriendResponse) {
        this.inviteFriendResponse = inviteFriendResponse;
    }

    public void setLimitRenewInfo(LimitRenewInfo limitRenewInfo) {
        this.limitRenewInfo = limitRenewInfo;
    }

    public void setNbInfoResponse(NbInfoResponseBean nbInfoResponse) {
        this.nbInfoResponse = nbInfoResponse;
    }

    /**
     * Stores the list as given, including null. No defensive copy is taken, so the caller and this
     * object share one list.
     */
    public void setProductItem(List<ProductItem> productItem) {
        this.productItem = productItem;
    }

    /**
     * Assigns to the field without a this. prefix, which works because the parameter name
     * reNewPage differs from the field name isReNewPage.
     */
    public void setReNewPage(boolean reNewPage) {
        isReNewPage = reNewPage;
    }

    public void setRefundAmtStatus(int refundAmtStatus) {
        this.refundAmtStatus = refundAmtStatus;
    }

    /**
     * Accepts any int. Values other than 0 and 2 are stored as-is and simply land in the
     * hide-entry case when read.
     */
    public void setRenewVipStatus(int renewVipStatus) {
        this.renewVipStatus = renewVipStatus;
    }

    public void setSubsidyInfo(SubsidyInfoBean subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }

    public void setTenBillionSubsidyInfo(SubsidyInfoBean tenBillionSubsidyInfo) {
        this.tenBillionSubsidyInfo = tenBillionSubsidyInfo;
    }

    public void setTips(TipBean tips) {
        this.tips = tips;
    }

    public void setVipUserinfo(VipUserinfoBean vipUserinfo) {
        this.vipUserinfo = vipUserinfo;
    }

    /**
     * Describes a time-limited renewal offer. Every amount and the due date are kept as text, so
     * any arithmetic or comparison needs the caller to parse first, and blank or malformed text is
     * not rejected here.
     */
    public static class LimitRenewInfo extends HWBaseNormalData {
        /**
         *  0  无场景 1 续费开始一周 2 续费倒数一周   8 领取后一周 9领取倒数一周
         */
        private int limitType;
        /**
         * Explicitly set to 0, the same value an int field gets by default. A 0 therefore means
         * either "not sent" or an explicit zero, and the two cannot be told apart.
         */
        private int limitDay = 0;

        /**
         * The date is held as a plain string. It is never parsed or format-checked, so its layout
         * is whatever the setter received.
         */
        private String renewDueDate;
        /**
         * linePrice and limitPrice are independent strings. Nothing here derives one from the
         * other or keeps them in any order.
         */
        private String linePrice;
        private String limitPrice;
        /**
         * Has the same name as SubsidyInfoBean.surplusSubsidy but is a separate field, so setting
         * one never updates the other.
         */
        private String surplusSubsidy;

        /**
         * Declared above its own field. Java member order does not matter, so moving this getter
         * does not change behaviour.
         */
        public String getDiscountSurplusSubsidy() {
            return discountSurplusSubsidy;
        }

        /**
         * 剩余城市专享补贴(折扣)
         */
        private String discountSurplusSubsidy;
        /**
         * Stored next to limitPrice with no link between them. A caller that needs a discounted
         * figure reads this field directly instead of computing one.
         */
        private String limitDiscountPrice;
        /**
         *  	  城市专享金额（参与股数差）
         */
        private String tensOfBillionsSubsidyAmt;

        /**
         * Returns 0 both when no day count was sent and when the count is zero.
         */
        public int getLimitDay() {
            return limitDay;
        }

        public String getLimitDiscountPrice() {
            return limitDiscountPrice;
        }


        public String getLimitPrice() {
            return limitPrice;
        }

        /**
         * Returns 0, the no-scenario value, when never set. Values outside 0, 1, 2, 8 and 9 are
         * stored and returned as they are, so callers branching on this need a default case.
         */
        public int getLimitType() {
            return limitType;
        }

        public String getLinePrice() {
            return linePrice;
        }

        public String getRenewDueDate() {
            return renewDueDate;
        }

        public String getSurplusSubsidy() {
            return surplusSubsidy;
        }

        public String getTensOfBillionsSubsidyAmt() {
            return tensOfBillionsSubsidyAmt;
        }

        public void setDiscountSurplusSubsidy(String discountSurplusSubsidy) {
            this.discountSurplusSubsidy = discountSurplusSubsidy;
        }

        /**
         * Overwrites the initial 0. No lower or upper bound is checked, so negative values are
         * kept.
         */
        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public void setLimitDiscountPrice(String limitDiscountPrice) {
            this.limitDiscountPrice = limitDiscountPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        /**
         * Stores any int. For example, 5 is accepted even though it is not one of the listed
         * scenario codes.
         */
        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public void setLinePrice(String linePrice) {
            this.linePrice = linePrice;
        }

        public void setRenewDueDate(String renewDueDate) {
            this.renewDueDate = renewDueDate;
        }

        public void setSurplusSubsidy(String surplusSubsidy) {
            this.surplusSubsidy = surplusSubsidy;
        }

        public void setTensOfBillionsSubsidyAmt(String tensOfBillionsSubsidyAmt) {
            this.tensOfBillionsSubsidyAmt = tensOfBillionsSubsidyAmt;
        }
    }

    /**
     * Summarises one channel's pricing. channelId is an int that reads 0 when unset, while the
     * prices, count and due date are strings.
     */
    public static class ChannelInfoBean extends HWBaseNormalData {

        private int channelId;
        private String channelName;
        private String channelVipPrice;
        private String dueDate;
        /**
         * Kept as a string here, whereas NbInfoResponseBean holds its nbCount as a BigDecimal.
         * Moving a value between the two needs explicit parsing or formatting.
         */
        private String nbCount;
        /**
         * The same field name appears in LimitRenewInfo, GiftInfoBean, EnjoyGiftInfoBean and here.
         * Each is its own field, and nothing keeps the four in step.
         */
        private String tensOfBillionsSubsidyAmt;
        private String vipPrice;

        /**
         * Returns 0 for an unset channel, so 0 cannot be used to tell "no channel" from a channel
         * whose id is 0.
         */
        public int getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getChannelVipPrice() {
            return channelVipPrice;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getNbCount() {
            return nbCount;
        }

        public String getTensOfBillionsSubsidyAmt() {
            return tensOfBillionsSubsidyAmt;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelVipPrice(String channelVipPrice) {
            this.channelVipPrice = channelVipPrice;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public void setNbCount(String nbCount) {
            this.nbCount = nbCount;
        }

        public void setTensOfBillionsSubsidyAmt(String tensOfBillionsSubsidyAmt) {
            this.tensOfBillionsSubsidyAmt = tensOfBillionsSubsidyAmt;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }

    /**
     * Holds one benefit card of four strings. Any of them may be null, and none is checked for
     * format.
     */
    public static class ChannelBenefitsBean extends HWBaseNormalData {


        /**
         * description : 描述信息
         * imageUrl : 图片地址https
         * jumpUrl : 跳转地址
         * title : 权益标题
         */

        private String description;
        private String imageUrl;
        /**
         * The jump target is stored as given. Opening it is left to the caller, which must cope
         * with null or empty text.
         */
        private String jumpUrl;
        private String title;

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Used by two root fields, subsidyInfo and tenBillionSubsidyInfo. Adding or renaming a field
     * here affects both sections.
     */
    public static class SubsidyInfoBean extends HWBaseNormalData {
        /**
         * gainSubsidy : 剩余补贴
         * subsidy : 累计100.00
         * surplusSubsidy : 剩余补贴
         */

        private String gainSubsidy;
        /**
         * The three amounts are stored independently. No relation between gainSubsidy, subsidy and
         * surplusSubsidy is computed or enforced in this class.
         */
        private String subsidy;
        private String surplusSubsidy;

        public String getGainSubsidy() {
            return gainSubsidy;
        }

        public String getSubsidy() {
            return subsidy;
        }

        public String getSurplusSubsidy() {
            return surplusSubsidy;
        }

        public void setGainSubsidy(String gainSubsidy) {
            this.gainSubsidy = gainSubsidy;
        }

        public void setSubsidy(String subsidy) {
            this.subsidy = subsidy;
        }

        public void setSurplusSubsidy(String surplusSubsidy) {
            this.surplusSubsidy = surplusSubsidy;
        }
    }

    /**
     * Invite totals kept entirely as strings, including the head counts. Summing directNum and
     * inDirectNum therefore requires parsing each value first.
     */
    public static class InviteFriendResponse extends HWBaseNormalData {
        private String amount;
        /**
         * A count stored as text, so a value like "12" must be converted before any numeric
         * comparison.
         */
        private String directNum;
        private String inDirectNum;
        private String inviteCommission;

        public String getAmount() {
            return amount;
        }

        public String getDirectNum() {
            return directNum;
        }

        public String getInDirectNum() {
            return inDirectNum;
        }

        public String getInviteCommission() {
            return inviteCommission;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDirectNum(String directNum) {
            this.directNum = directNum;
        }

        public void setInDirectNum(String inDirectNum) {
            this.inDirectNum = inDirectNum;
        }

        public void setInviteCommission(String inviteCommission) {
            this.inviteCommission = inviteCommission;
        }
    }

    /**
     * An intro section with text content plus an image and a video link. Any of the three may be
     * null independently.
     */
    public static class IntroduceInfoResponseBean extends HWBaseNormalData {
        private String content;
        private String imageUrl;
        private String videoUrl;

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Within this file it is reached through ProductItem.shareEarn. Its four strings form two
     * amount and nb-count pairs that are set and read separately.
     */
    public static class ShareEarnBean extends HWBaseNormalData {
        private String belviVanEarnAmt;
        private String belviVanNbCount;
        private String shareEarnAmt;
        private String shareEarnNbCount;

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
    }

    /**
     * A banner is an image address paired with a target address. Both are unvalidated strings that
     * may be null.
     */
    public static class ActivityBanner extends HWBaseNormalData {
        private String imgUrl;
        private String url;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One product in the featured list. Ids and most figures are strings, while channelId and
     * productType are ints that read 0 when unset.
     */
    public static class ProductItem extends HWBaseNormalData {
        //商品渠道
        private int channelId;
        //喜券
        private String couponPrice;
        /**
         * earnMoney and finalPrice are independent strings. Neither is derived from price,
         * couponPrice or subsidyAmt in this class.
         */
        private String earnMoney;
        private String finalPrice;
        /**
         * Held as opaque text and passed through unchanged.
         */
        private String goodsSign;
        //是否高佣
        private String highCommission;
        //用户是否开启高佣结算[0关闭,1开启]
        private String openHighCommission;
        //原价
        private String originPrice;
        private String pic;
        //券后价
        private String price;
        private String productId;
        private String productName;
        /**
         * Reads 0 when never set. Any int is accepted, with no set of allowed types enforced.
         */
        private int productType;
        //销量
        private String saleNum;
        /**
         * A nested bean that is null when the product carries no share data, so callers must check
         * it before reading its amounts.
         */
        private ShareEarnBean shareEarn;
        //店铺名
        private String shopName;
        private String subTitle;
        //补贴
        private String subsidyAmt;

        public int getChannelId() {
            return channelId;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getEarnMoney() {
            return earnMoney;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getGoodsSign() {
            return goodsSign;
        }

        /**
         * The flag is a String, not a boolean. Tests must compare text, and a null value matches
         * no literal.
         */
        public String getHighCommission() {
            return highCommission;
        }

        /**
         * Because the value is text, a check such as "1".equals(getOpenHighCommission()) returns
         * false both for "0" and for null, treating both as closed.
         */
        public String getOpenHighCommission() {
            return openHighCommission;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getSaleNum() {
            return saleNum;
        }

        /**
         * Returns the nested ShareEarnBean reference, or null when none was set.
         */
        public ShareEarnBean getShareEarn() {
            return shareEarn;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubsidyAmt() {
            return subsidyAmt;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setEarnMoney(String earnMoney) {
            this.earnMoney = earnMoney;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setGoodsSign(String goodsSign) {
            this.goodsSign = goodsSign;
        }

        public void setHighCommission(String highCommission) {
            this.highCommission = highCommission;
        }

        public void setOpenHighCommission(String openHighCommission) {
            this.openHighCommission = openHighCommission;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public void setShareEarn(ShareEarnBean shareEarn) {
            this.shareEarn = shareEarn;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubsidyAmt(String subsidyAmt) {
            this.subsidyAmt = subsidyAmt;
        }
    }

    /**
     * A title and body pair. Within this file it is used as TipBean.preReceiveTips.
     */
    public static class DialogMap extends HWBaseNormalData {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Groups tip data: a numeric reward and an optional dialog. When TipBean is present, either
     * part may still be unset.
     */
    public static class TipBean extends HWBaseNormalData {
        /**
         * A double that reads 0.0 when unset. Binary floating point cannot hold some decimal
         * amounts exactly, for example 0.1, so adding or printing it can show rounding artifacts.
         */
        private double preActivityVipRewards;
        private DialogMap preReceiveTips;

        /**
         * Returns 0.0 both for "not sent" and for a true zero reward.
         */
        public double getPreActivityVipRewards() {
            return preActivityVipRewards;
        }

        public DialogMap getPreReceiveTips() {
            return preReceiveTips;
        }

        public void setPreActivityVipRewards(double preActivityVipRewards) {
            this.preActivityVipRewards = preActivityVipRewards;
        }

        public void setPreReceiveTips(DialogMap preReceiveTips) {
            this.preReceiveTips = preReceiveTips;
        }
    }

    /**
     * The nb info section. It mixes a BigDecimal count, string amounts and ints for the day count
     * and status.
     */
    public static class NbInfoResponseBean extends HWBaseNormalData {
        /**
         * "inviteRewardAmt":返佣 "502",
         * "nbCount": 70.00,
         * "nbIncreaseTimes":增速"3.33",
         * "nbOpenDayCount": 10
         */
        private String inviteRewardAmt;
        /**
         * Null when unset. BigDecimal.equals also compares scale, so 70.0 and 70.00 are unequal
         * under equals, while compareTo returns 0 for them.
         */
        private BigDecimal nbCount;
        /**
         * A multiplier kept as text, such as "3.33". It must be parsed before any calculation.
         */
        private String nbIncreaseTimes;
        /**
         * Reads 0 when never set. Nothing bounds it, so negative day counts are stored as given.
         */
        private int nbOpenDayCount;

        /**
         * 1 显示返还工作币   非一显示能量赚取说明，3 显示100%
         */
        private int nbStatus;

        public String getInviteRewardAmt() {
            return inviteRewardAmt;
        }

        public BigDecimal getNbCount() {
            return nbCount;
        }

        public String getNbIncreaseTimes() {
            return nbIncreaseTimes;
        }

        public int getNbOpenDayCount() {
            return nbOpenDayCount;
        }

        /**
         * Reads 0 when never set. Since 0 is not 1, an unset status falls in the non-1 branch
         * described on the field.
         */
        public int getNbStatus() {
            return nbStatus;
        }

        public void setInviteRewardAmt(String inviteRewardAmt) {
            this.inviteRewardAmt = inviteRewardAmt;
        }

        /**
         * Stores the BigDecimal reference as given. BigDecimal is immutable, so sharing that
         * instance cannot change this value later.
         */
        public void setNbCount(BigDecimal nbCount) {
            this.nbCount = nbCount;
        }

        public void setNbIncreaseTimes(String nbIncreaseTimes) {
            this.nbIncreaseTimes = nbIncreaseTimes;
        }

        public void setNbOpenDayCount(int nbOpenDayCount) {
            this.nbOpenDayCount = nbOpenDayCount;
        }

        public void setNbStatus(int nbStatus) {
            this.nbStatus = nbStatus;
        }
    }


    /**
     * One gift offer. It carries a single productInfo and a separate productInfoList, whose
     * elements are ProductInfo, a different type from ProductInfoBean.
     */
    public static class GiftInfoBean extends HWBaseNormalData {
        private String configProductName;
        private String dueDate;
        private String giftAmount;
        private String giftImgUrl;
        private String giftName;
        private String giftNb;
        private String giftPayTag;
        private String giftTag;
        /**
         * Reads 0 when unset, so an id of 0 cannot be told apart from a missing id.
         */
        private int id;
        private String platformBuildNb;
        private String productContent;
        /**
         * A single product detail. It is independent of productInfoList, and setting one leaves
         * the other unchanged.
         */
        private ProductInfoBean productInfo;
        /**
         * Stored by reference and may be null. Elements are ProductInfo, not the ProductInfoBean
         * held in productInfo.
         */
        private List<ProductInfo> productInfoList;
        private String subsidyTotalAmt;
        /**
         *   	  城市专享金额（参与股数差）
         */
        private String tensOfBillionsSubsidyAmt;
        private String vipPrice;

        public String getConfigProductName() {
            return configProductName;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getGiftImgUrl() {
            return giftImgUrl;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNb() {
            return giftNb;
        }

        public String getGiftPayTag() {
            return giftPayTag;
        }

        public String getGiftTag() {
            return giftTag;
        }

        public int getId() {
            return id;
        }

        public String getPlatformBuildNb() {
            return platformBuildNb;
        }

        public String getProductContent() {
            return productContent;
        }

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public List<ProductInfo> getProductInfoList() {
            return productInfoList;
        }

        public String getSubsidyTotalAmt() {
            return subsidyTotalAmt;
        }

        public String getTensOfBillionsSubsidyAmt() {
            return tensOfBillionsSubsidyAmt;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setConfigProductName(String configProductName) {
            this.configProductName = configProductName;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setGiftImgUrl(String giftImgUrl) {
            this.giftImgUrl = giftImgUrl;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNb(String giftNb) {
            this.giftNb = giftNb;
        }

        public void setGiftPayTag(String giftPayTag) {
            this.giftPayTag = giftPayTag;
        }

        public void setGiftTag(String giftTag) {
            this.giftTag = giftTag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlatformBuildNb(String platformBuildNb) {
            this.platformBuildNb = platformBuildNb;
        }

        public void setProductContent(String productContent) {
            this.productContent = productContent;
        }

        public void setProductInfo(ProductInfoBean productInfo) {
            this.productInfo = productInfo;
        }

        public void setProductInfoList(List<ProductInfo> productInfoList) {
            this.productInfoList = productInfoList;
        }

        public void setSubsidyTotalAmt(String subsidyTotalAmt) {
            this.subsidyTotalAmt = subsidyTotalAmt;
        }

        public void setTensOfBillionsSubsidyAmt(String tensOfBillionsSubsidyAmt) {
            this.tensOfBillionsSubsidyAmt = tensOfBillionsSubsidyAmt;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }

    /**
     * Holds three fixed gift slots instead of a list. Code that walks all gifts must read
     * giftInfo1 to giftInfo3 one by one and skip any that are null.
     */
    public static class EnjoyGiftInfoBean extends HWBaseNormalData {
        //补贴
        private String enjoyGiftAmt;
        /**
         * The slots are independent fields, so giftInfo2 can be set while giftInfo1 stays null.
         */
        private GiftInfoBean giftInfo1;
        private GiftInfoBean giftInfo2;
        private GiftInfoBean giftInfo3;
        //累计
        private String subsidyTotalAmt;
        /**
         *   	  城市专享金额（参与股数差）
         */
        private String tensOfBillionsSubsidyAmt;

        public String getEnjoyGiftAmt() {
            return enjoyGiftAmt;
        }

        public GiftInfoBean getGiftInfo1() {
            return giftInfo1;
        }

        public GiftInfoBean getGiftInfo2() {
            return giftInfo2;
        }

        public GiftInfoBean getGiftInfo3() {
            return giftInfo3;
        }

        public String getSubsidyTotalAmt() {
            return subsidyTotalAmt;
        }

        public String getTensOfBillionsSubsidyAmt() {
            return tensOfBillionsSubsidyAmt;
        }

        public void setEnjoyGiftAmt(String enjoyGiftAmt) {
            this.enjoyGiftAmt = enjoyGiftAmt;
        }

        public void setGiftInfo1(GiftInfoBean giftInfo1) {
            this.giftInfo1 = giftInfo1;
        }

        public void setGiftInfo2(GiftInfoBean giftInfo2) {
            this.giftInfo2 = giftInfo2;
        }

        public void setGiftInfo3(GiftInfoBean giftInfo3) {
            this.giftInfo3 = giftInfo3;
        }

        public void setSubsidyTotalAmt(String subsidyTotalAmt) {
            this.subsidyTotalAmt = subsidyTotalAmt;
        }

        public void setTensOfBillionsSubsidyAmt(String tensOfBillionsSubsidyAmt) {
            this.tensOfBillionsSubsidyAmt = tensOfBillionsSubsidyAmt;
        }
    }

    /**
     * Product detail for a gift. Count, fees and prices are strings, so totals such as price times
     * count need parsing first.
     */
    public static class ProductInfoBean extends HWBaseNormalData {
        private String count;
        private String freightFee;
        private String productId;
        private String productImgUrl;
        private String productName;
        private String productPrice;
        private String skuName;
        /**
         * Kept apart from productPrice. No net price is computed from the two here.
         */
        private String subtractPrice;

        public String getCount() {
            return count;
        }

        public String getFreightFee() {
            return freightFee;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSubtractPrice() {
            return subtractPrice;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setFreightFee(String freightFee) {
            this.freightFee = freightFee;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSubtractPrice(String subtractPrice) {
            this.subtractPrice = subtractPrice;
        }
    }

    /**
     * The member's own profile block. Level, position and overdue days are ints that read 0 when
     * unset, and vip reads false.
     */
    public static class VipUserinfoBean extends HWBaseNormalData {
        private String avatarUrl;
        private String dueDate;
        private String nickName;
        /**
         * Reads 0 both when unset and when nothing is overdue. Negative values are accepted as
         * given.
         */
        private int overDueDays;
        private String tag;
        private int userLevel;
        /**
         * Reads false when never set, so an object built without this flag reports a non-member.
         */
        private boolean vip;
        private int vipPosition;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOverDueDays() {
            return overDueDays;
        }

        public String getTag() {
            return tag;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public int getVipPosition() {
            return vipPosition;
        }

        /**
         * The accessor uses the is prefix, so bean-style tools name this property vip.
         */
        public boolean isVip() {
            return vip;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOverDueDays(int overDueDays) {
            this.overDueDays = overDueDays;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        /**
         * Accepts any int. No range or uniqueness is checked.
         */
        public void setVipPosition(int vipPosition) {
            this.vipPosition = vipPosition;
        }
    }


}
