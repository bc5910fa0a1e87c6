/*
 * Holds one flat set of VIP data: user and subsidy info, prices and benefit-card texts for the
 * vip, superVip and luxuryVip tiers, golden-bean amounts for level upgrades, gift and benefit
 * lists per tier, the monthly-claim fields, invite rewards and several display flags. Almost every
 * member is a plain getter or setter over one field. The exception is getVipOriginalPrice, which
 * formats the price and stores the result on every read. Most lists and the invite-reward object
 * start non-null, while the object fields and three lists start as null. Three fields are declared
 * after the methods, at the end of the class.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessors come in three groups, each in alphabetical order regardless of where the fields are
 * declared: plain getters first, then is-getters, then setters.
 */
public class YYYVipBean extends HWBaseNormalData {
    //用户当前信息(开通VIP等 菜单)
    private YYYVipUserInfo vipUserinfo;
    //补贴信息
    private YYYVipSubsidyInfoBean subsidyInfo;
    //晒幸福频道
    private String channelImgUrl;
    //跳转方法
    private String buttonJumpUrl;
    //是否注册送福利卡
    private boolean benefitCard;
    //VIP原价
    private String vipOriginalPrice;
    //VIP价格
    private String vipPrice;
    //super图片
    private String superVipBenefitCardImgUrl;
    //super赠品标题
    private String superVipBenefitCardTitle;
    //super赠品副标题
    private String superVipBenefitCardSubTitle;
    //super原价
    private String superVipOriginalPrice;
    //super原价
    private String newSuperVipOriginalPrice;
    //super金豆数量
    private String superVipGoldenNum;
    //super来的差价(非vip可能有，vip订单不会有)
    private String superVipGoldenPrice;
    //super价格
    private String superVipPrice;
    //luxury图片
    private String luxuryVipBenefitCardImgUrl;
    //luxury赠品标题
    private String luxuryVipBenefitCardTitle;
    //luxury赠品副标题
    private String luxuryVipBenefitCardSubTitle;
    //luxury原价
    private String luxuryVipOriginalPrice;
    //luxury价格
    private String luxuryVipPrice;
    //VIP去热血升级金额
    private String upLevelOrderAmount;
    //VIP去热血获得金豆数量
    private String upLevelPGiveGoldenBeansNum;
    //热血升旺盛奖励金豆
    private String upLevelGoldenBeansReward;
    //热血升旺盛赠送金豆
    private String upLevelBGiveGoldenBeansNum;
    //邀请奖励列表，有值
    private YYYVipInvitedBean inviteFriendResponse = new YYYVipInvitedBean();
    //金豆属性
    private List<YYYSugarBeanModel> sugarBeanList = new ArrayList<>();
    //赠品集合
    private List<YYYHealthyProduct> healthyProductItem = new ArrayList<>();
    //节省赠品集合
    private List<YYYHealthyProduct> savingsHealthyProductItem = new ArrayList<>();
    //vip赠品集合
    private List<YYYHealthyProduct> vipProductItem = new ArrayList<>();
    //super vip赠品集合
    private List<YYYHealthyProduct> superVipProductItem = new ArrayList<>();
    //luxury vip赠品集合
    private List<YYYHealthyProduct> luxuryVipProductItem = new ArrayList<>();
    //super vip权益list
    private List<YYGiftGoodsBean> equityProducts;
    //luxury vip权益list
    private List<YYGiftGoodsBean> levelBProducts;
    //super 1V1定制私教
    private YYSuperVipExclusiveModuleBean superVipExclusiveModule;
    //luxury 定制量身营养餐
    private YYLuxuryVipExclusiveModuleBean luxuryVipExclusiveModule;

    //月月领产品图片
    private String vipMonthReceivePic;
    //月月领标题
    private String vipMonthReceiveTitle;
    //月月领产品图片
    private String superVipMonthReceivePic;
    //月月领标题
    private String superVipMonthReceiveTitle;
    //月月领产品图片
    private String luxuryVipMonthReceivePic;
    //月月领标题
    private String luxuryVipMonthReceiveTitle;
    //下次领取时间
    private long nextMonthReceiveTime;
    //是否生成记录(是否有未领取赠品弹窗 true：弹窗 false：不弹窗)
    private boolean monthReceiveFinished;
    //(是否可以领取赠品 true：不能点击 false：可以点击)
    private boolean monthReceiveForMonth;
    //赠品集合
    private List<YYYHealthyProduct> monthReceiveProductItem = new ArrayList<>();

    //订单是否已领取（根据该字段修改状态） 赠品列表里面的食品，相应的签收状态可能会变更
    private boolean receiveHealth;
    //累计送出数量
    private String orderAmount;
    //老VIP专属标题
    private String oldVipExclusiveTitle;
    //老VIP专属说明
    private String oldVipExclusiveSubTitle;
    //是否有老VIP专属
    private boolean hasOldVipExclusive;
    //续费逻辑判断 - 是否显示续费
    private int isShowRenewView;
    //在线天数
    private String nbOnLineDays;
    //点亮次数
    private String nbIncreaseTimes;
    //是否有热血及以上福利卡(true:展示 false:隐藏)
    private boolean hasBenefitCard;

    public String getButtonJumpUrl() {
        return buttonJumpUrl;
    }

    public String getChannelImgUrl() {
        return channelImgUrl;
    }

    /**
     * equityProducts has no initializer, so this returns null until setEquityProducts runs, unlike
     * the YYYHealthyProduct lists, which start empty.
     */
    public List<YYGiftGoodsBean> getEquityProducts() {
        return equityProducts;
    }

    /**
     * Returns the live list, either the empty ArrayList created with the bean or the one last set,
     * so callers that change it change this bean.
     */
    public List<YYYHealthyProduct> getHealthyProductItem() {
        return healthyProductItem;
    }

    /**
     * Non-null by default, because the field starts as a fresh YYYVipInvitedBean whose four
     * strings are empty. Only setInviteFriendResponse(null) makes this return null.
     */
    public YYYVipInvitedBean getInviteFriendResponse() {
        return inviteFriendResponse;
    }

    /**
     * Returns the raw int, which is 0 until set. Nothing in this class gives its values a meaning.
     */
    public int getIsShowRenewView() {
        return isShowRenewView;
    }

    /**
     * Returns null until set, like getEquityProducts, because levelBProducts has no initializer.
     */
    public List<YYGiftGoodsBean> getLevelBProducts() {
        return levelBProducts;
    }

    public String getLuxuryVipBenefitCardImgUrl() {
        return luxuryVipBenefitCardImgUrl;
    }

    public String getLuxuryVipBenefitCardSubTitle() {
        return luxuryVipBenefitCardSubTitle;
    }

    public String getLuxuryVipBenefitCardTitle() {
        return luxuryVipBenefitCardTitle;
    }

    /**
     * Reads luxuryVipBenefitValue, which is declared at the end of the class. Java lets methods
     * use a field declared later, so its position changes nothing. The value is null until set.
     */
    public String getLuxuryVipBenefitValue() {
        return luxuryVipBenefitValue;
    }

    /**
     * Returns null until set, because the field has no default object.
     */
    public YYLuxuryVipExclusiveModuleBean getLuxuryVipExclusiveModule() {
        return luxuryVipExclusiveModule;
    }

    /**
     * The monthly-claim accessors from here on repeat the fields of YYYMonthGetBean, but their
     * values are held separately and never synced between the two classes.
     */
    public String getLuxuryVipMonthReceivePic() {
        return luxuryVipMonthReceivePic;
    }

    public String getLuxuryVipMonthReceiveTitle() {
        return luxuryVipMonthReceiveTitle;
    }

    /**
     * Returned unformatted, unlike getVipOriginalPrice. Every other price getter in this class
     * also returns its string exactly as stored.
     */
    public String getLuxuryVipOriginalPrice() {
        return luxuryVipOriginalPrice;
    }

    public String getLuxuryVipPrice() {
        return luxuryVipPrice;
    }

    /**
     * Starts as an empty ArrayList and is returned by reference, as are the vip, superVip, healthy
     * and savings lists.
     */
    public List<YYYHealthyProduct> getLuxuryVipProductItem() {
        return luxuryVipProductItem;
    }

    public List<YYYHealthyProduct> getMonthReceiveProductItem() {
        return monthReceiveProductItem;
    }

    /**
     * nbIncreaseTimes and nbOnLineDays are stored as strings, so counts stay as text and nothing
     * here parses them.
     */
    public String getNbIncreaseTimes() {
        return nbIncreaseTimes;
    }

    public String getNbOnLineDays() {
        return nbOnLineDays;
    }

    /**
     * Kept apart from superVipOriginalPrice. The class never derives one from the other.
     */
    public String getNewSuperVipOriginalPrice() {
        return newSuperVipOriginalPrice;
    }

    /**
     * Stays 0 until set, because the long field has no initializer.
     */
    public long getNextMonthReceiveTime() {
        return nextMonthReceiveTime;
    }

    public String getOldVipExclusiveSubTitle() {
        return oldVipExclusiveSubTitle;
    }

    public String getOldVipExclusiveTitle() {
        return oldVipExclusiveTitle;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public List<YYYHealthyProduct> getSavingsHealthyProductItem() {
        return savingsHealthyProductItem;
    }

    /**
     * Returns null until setSubsidyInfo runs, because the field has no default object.
     */
    public YYYVipSubsidyInfoBean getSubsidyInfo() {
        return subsidyInfo;
    }

    /**
     * Starts as an empty ArrayList of YYYSugarBeanModel and is returned by reference.
     */
    public List<YYYSugarBeanModel> getSugarBeanList() {
        return sugarBeanList;
    }

    public String getSuperVipBenefitCardImgUrl() {
        return superVipBenefitCardImgUrl;
    }

    public String getSuperVipBenefitCardSubTitle() {
        return superVipBenefitCardSubTitle;
    }

    public String getSuperVipBenefitCardTitle() {
        return superVipBenefitCardTitle;
    }

    /**
     * Reads superVipBenefitCardValue, another field declared at the end of the class. It is null
     * until set.
     */
    public String getSuperVipBenefitCardValue() {
        return superVipBenefitCardValue;
    }

    public YYSuperVipExclusiveModuleBean getSuperVipExclusiveModule() {
        return superVipExclusiveModule;
    }

    public String getSuperVipGoldenNum() {
        return superVipGoldenNum;
    }

    public String getSuperVipGoldenPrice() {
        return superVipGoldenPrice;
    }

    public String getSuperVipMonthReceivePic() {
        return superVipMonthReceivePic;
    }

    public String getSuperVipMonthReceiveTitle() {
        return superVipMonthReceiveTitle;
    }

    public String getSuperVipOriginalPrice() {
        return superVipOriginalPrice;
    }

    public String getSuperVipPrice() {
        return superVipPrice;
    }

    public List<YYYHealthyProduct> getSuperVipProductItem() {
        return superVipProductItem;
    }

    /**
     * travelProducts is declared at the end of the class with no initializer, so this returns null
     * until setTravelProducts runs.
     */
    public List<YYTravelProductBean> getTravelProducts() {
        return travelProducts;
    }

    /**
     * upLevelBGiveGoldenBeansNum and upLevelPGiveGoldenBeansNum are separate string fields, and
     * each is returned as stored.
     */
    public String getUpLevelBGiveGoldenBeansNum() {
        return upLevelBGiveGoldenBeansNum;
    }

    public String getUpLevelGoldenBeansReward() {
        return upLevelGoldenBeansReward;
    }

    public String getUpLevelOrderAmount() {
        return upLevelOrderAmount;
    }

    public String getUpLevelPGiveGoldenBeansNum() {
        return upLevelPGiveGoldenBeansNum;
    }

    public String getVipMonthReceivePic() {
        return vipMonthReceivePic;
    }

    public String getVipMonthReceiveTitle() {
        return vipMonthReceiveTitle;
    }

    /**
     * Passes the stored value through FormatUtils.formatTwoDecimals and writes the result back
     * into vipOriginalPrice before returning it. A getter call therefore changes the bean: later
     * reads see the formatted text, and each call formats the previous call's output again. A
     * value from setVipOriginalPrice stays raw only until the next read.
     */
    public String getVipOriginalPrice() {
        return vipOriginalPrice = FormatUtils.formatTwoDecimals(vipOriginalPrice);
    }

    /**
     * Returned exactly as stored, unlike getVipOriginalPrice.
     */
    public String getVipPrice() {
        return vipPrice;
    }

    public List<YYYHealthyProduct> getVipProductItem() {
        return vipProductItem;
    }

    /**
     * Returns null until setVipUserinfo runs, because the field has no default object.
     */
    public YYYVipUserInfo getVipUserinfo() {
        return vipUserinfo;
    }

    /**
     * benefitCard and hasBenefitCard are two independent flags with separate setters, and nothing
     * here ties one to the other.
     */
    public boolean isBenefitCard() {
        return benefitCard;
    }

    public boolean isHasBenefitCard() {
        return hasBenefitCard;
    }

    /**
     * Defaults to false, like every boolean field in this class.
     */
    public boolean isHasOldVipExclusive() {
        return hasOldVipExclusive;
    }

    public boolean isMonthReceiveFinished() {
        return monthReceiveFinished;
    }

    /**
     * Both monthly-claim flags default to false until set.
     */
    public boolean isMonthReceiveForMonth() {
        return monthReceiveForMonth;
    }

    public boolean isReceiveHealth() {
        return receiveHealth;
    }

    public void setBenefitCard(boolean benefitCard) {
        this.benefitCard = benefitCard;
    }

    public void setButtonJumpUrl(String buttonJumpUrl) {
        this.buttonJumpUrl = buttonJumpUrl;
    }

    public void setChannelImgUrl(String channelImgUrl) {
        this.channelImgUrl = channelImgUrl;
    }

    /**
     * Stores the given list reference as is. No copy is made and null is accepted.
     */
    public void setEquityProducts(List<YYGiftGoodsBean> equityProducts) {
        this.equityProducts = equityProducts;
    }

    public void setHasBenefitCard(boolean hasBenefitCard) {
        this.hasBenefitCard = hasBenefitCard;
    }

    public void setHasOldVipExclusive(boolean hasOldVipExclusive) {
        this.hasOldVipExclusive = hasOldVipExclusive;
    }

    /**
     * Storing null removes the empty-list default, so getHealthyProductItem then returns null. The
     * same holds for every list setter whose field starts as an empty ArrayList.
     */
    public void setHealthyProductItem(List<YYYHealthyProduct> healthyProductItem) {
        this.healthyProductItem = healthyProductItem;
    }

    /**
     * Passing null removes the default YYYVipInvitedBean, and getInviteFriendResponse then returns
     * null.
     */
    public void setInviteFriendResponse(YYYVipInvitedBean inviteFriendResponse) {
        this.inviteFriendResponse = inviteFriendResponse;
    }

    /**
     * Stores any int with no range check.
     */
    public void setIsShowRenewView(int isShowRenewView) {
        this.isShowRenewView = isShowRenewView;
    }

    public void setLevelBProducts(List<YYGiftGoodsBean> levelBProducts) {
        this.levelBProducts = levelBProducts;
    }

    public void setLuxuryVipBenefitCardImgUrl(String luxuryVipBenefitCardImgUrl) {
        this.luxuryVipBenefitCardImgUrl = luxuryVipBenefitCardImgUrl;
    }

    public void setLuxuryVipBenefitCardSubTitle(String luxuryVipBenefitCardSubTitle) {
        this.luxuryVipBenefitCardSubTitle = luxuryVipBenefitCardSubTitle;
    }

    public void setLuxuryVipBenefitCardTitle(String luxuryVipBenefitCardTitle) {
        this.luxuryVipBenefitCardTitle = luxuryVipBenefitCardTitle;
    }

    /**
     * Writes the field declared at the end of the class.
     */
    public void setLuxuryVipBenefitValue(String luxuryVipBenefitValue) {
        this.luxuryVipBenefitValue = luxuryVipBenefitValue;
    }

    public void setLuxuryVipExclusiveModule(YYLuxuryVipExclusiveModuleBean luxuryVipExclusiveModule) {
        this.luxuryVipExclusiveModule = luxuryVipExclusiveModule;
    }

    public void setLuxuryVipMonthReceivePic(String luxuryVipMonthReceivePic) {
        this.luxuryVipMonthReceivePic = luxuryVipMonthReceivePic;
    }

    public void setLuxuryVipMonthReceiveTitle(String luxuryVipMonthReceiveTitle) {
        this.luxuryVipMonthReceiveTitle = luxuryVipMonthReceiveTitle;
    }

    public void setLuxuryVipOriginalPrice(String luxuryVipOriginalPrice) {
        this.luxuryVipOriginalPrice = luxuryVipOriginalPrice;
    }

    public void setLuxuryVipPrice(String luxuryVipPrice) {
        this.luxuryVipPrice = luxuryVipPrice;
    }

    public void setLuxuryVipProductItem(List<YYYHealthyProduct> luxuryVipProductItem) {
        this.luxuryVipProductItem = luxuryVipProductItem;
    }

    public void setMonthReceiveFinished(boolean monthReceiveFinished) {
        this.monthReceiveFinished = monthReceiveFinished;
    }

    public void setMonthReceiveForMonth(boolean monthReceiveForMonth) {
        this.monthReceiveForMonth = monthReceiveForMonth;
    }

    /**
     * Replaces the monthly-claim list by reference. Null here overrides the empty default.
     */
    public void setMonthReceiveProductItem(List<YYYHealthyProduct> monthReceiveProductItem) {
        this.monthReceiveProductItem = monthReceiveProductItem;
    }

    public void setNbIncreaseTimes(String nbIncreaseTimes) {
        this.nbIncreaseTimes = nbIncreaseTimes;
    }

    public void setNbOnLineDays(String nbOnLineDays) {
        this.nbOnLineDays = nbOnLineDays;
    }

    public void setNewSuperVipOriginalPrice(String newSuperVipOriginalPrice) {
        this.newSuperVipOriginalPrice = newSuperVipOriginalPrice;
    }

    public void setNextMonthReceiveTime(long nextMonthReceiveTime) {
        this.nextMonthReceiveTime = nextMonthReceiveTime;
    }

    public void setOldVipExclusiveSubTitle(String oldVipExclusiveSubTitle) {
        this.oldVipExclusiveSubTitle = oldVipExclusiveSubTitle;
    }

    public void setOldVipExclusiveTitle(String oldVipExclusiveTitle) {
        this.oldVipExclusiveTitle = oldVipExclusiveTitle;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Overwrites the flag as given. No other field is updated along with it.
     */
    public void setReceiveHealth(boolean receiveHealth) {
        this.receiveHealth = receiveHealth;
    }

    public void setSavingsHealthyProductItem(List<YYYHealthyProduct> savingsHealthyProductItem) {
        this.savingsHealthyProductItem = savingsHealthyProductItem;
    }

    public void setSubsidyInfo(YYYVipSubsidyInfoBean subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }

    /**
     * Replaces the list by reference, with the same null rule as the other list setters.
     */
    public void setSugarBeanList(List<YYYSugarBeanModel> sugarBeanList) {
        this.sugarBeanList = sugarBeanList;
    }

    public void setSuperVipBenefitCardImgUrl(String superVipBenefitCardImgUrl) {
        this.superVipBenefitCardImgUrl = superVipBenefitCardImgUrl;
    }

    public void setSuperVipBenefitCardSubTitle(String superVipBenefitCardSubTitle) {
        this.superVipBenefitCardSubTitle = superVipBenefitCardSubTitle;
    }

    public void setSuperVipBenefitCardTitle(String superVipBenefitCardTitle) {
        this.superVipBenefitCardTitle = superVipBenefitCardTitle;
    }

    /**
     * Writes superVipBenefitCardValue, declared at the end of the class.
     */
    public void setSuperVipBenefitCardValue(String superVipBenefitCardValue) {
        this.superVipBenefitCardValue = superVipBenefitCardValue;
    }

    public void setSuperVipExclusiveModule(YYSuperVipExclusiveModuleBean superVipExclusiveModule) {
        this.superVipExclusiveModule = superVipExclusiveModule;
    }

    public void setSuperVipGoldenNum(String superVipGoldenNum) {
        this.superVipGoldenNum = superVipGoldenNum;
    }

    public void setSuperVipGoldenPrice(String superVipGoldenPrice) {
        this.superVipGoldenPrice = superVipGoldenPrice;
    }

    public void setSuperVipMonthReceivePic(String superVipMonthReceivePic) {
        this.superVipMonthReceivePic = superVipMonthReceivePic;
    }

    public void setSuperVipMonthReceiveTitle(String superVipMonthReceiveTitle) {
        this.superVipMonthReceiveTitle = superVipMonthReceiveTitle;
    }

    public void setSuperVipOriginalPrice(String superVipOriginalPrice) {
        this.superVipOriginalPrice = superVipOriginalPrice;
    }

    public void setSuperVipPrice(String superVipPrice) {
        this.superVipPrice = superVipPrice;
    }

    public void setSuperVipProductItem(List<YYYHealthyProduct> superVipProductItem) {
        this.superVipProductItem = superVipProductItem;
    }

    /**
     * Writes travelProducts, declared at the end of the class. Null is accepted and is also its
     * starting value.
     */
    public void setTravelProducts(List<YYTravelProductBean> travelProducts) {
        this.travelProducts = travelProducts;
    }

    public void setUpLevelBGiveGoldenBeansNum(String upLevelBGiveGoldenBeansNum) {
        this.upLevelBGiveGoldenBeansNum = upLevelBGiveGoldenBeansNum;
    }

    public void setUpLevelGoldenBeansReward(String upLevelGoldenBeansReward) {
        this.upLevelGoldenBeansReward = upLevelGoldenBeansReward;
    }

    public void setUpLevelOrderAmount(String upLevelOrderAmount) {
        this.upLevelOrderAmount = upLevelOrderAmount;
    }

    public void setUpLevelPGiveGoldenBeansNum(String upLevelPGiveGoldenBeansNum) {
        this.upLevelPGiveGoldenBeansNum = upLevelPGiveGoldenBeansNum;
    }

    public void setVipMonthReceivePic(String vipMonthReceivePic) {
        this.vipMonthReceivePic = vipMonthReceivePic;
    }

    public void setVipMonthReceiveTitle(String vipMonthReceiveTitle) {
        this.vipMonthReceiveTitle = vipMonthReceiveTitle;
    }

    /**
     * Stores the raw string. It stays unformatted only until getVipOriginalPrice is next called,
     * which overwrites it with the formatted value.
     */
    public void setVipOriginalPrice(String vipOriginalPrice) {
        this.vipOriginalPrice = vipOriginalPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVipProductItem(List<YYYHealthyProduct> vipProductItem) {
        this.vipProductItem = vipProductItem;
    }

    /**
     * Replaces the user-info object. Null is accepted and is also the starting value.
     */
    public void setVipUserinfo(YYYVipUserInfo vipUserinfo) {
        this.vipUserinfo = vipUserinfo;
    }

    //superiVip权益
    private String superVipBenefitCardValue;

    //旅行集合
    private List<YYTravelProductBean> travelProducts;

    //luxuryVip权益
    private String luxuryVipBenefitValue;
}
