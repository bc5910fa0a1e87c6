/*
 * Gathers the sections of one page model into a single object, each with its own getter and
 * setter. The sections are banner lists, two supermarket trios of image URL, jump URL and goods
 * list, the today-must-buy lists and self-market products. Also included are YYYSugarBeanModel
 * icons, a top banner and the YYBaoPinBean, YYBaoPinShopBean and YYChannelZoneBean sections. Every
 * field starts null. setYyChannelZoneBean is the only setter that ignores null, so a stored zone
 * can be replaced but not cleared. Nothing here links one section to another.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYYMainShopModel extends HWBaseNormalData {
    //活动专区
    private List<HWBannerModel> activityBannerList;
    //腰部banner
    private List<HWBannerModel> waistBannerList;
    //京东超市图片url
    private String jdSupermarketImgUrl;
    //京东超市url
    private String jdSupermarketJumpUrl;
    /**
     * Goes with jdSupermarketImgUrl and jdSupermarketJumpUrl, but the three are set separately, so
     * any one may be null while the others are present.
     */
    private List<HWHomeGood> jdSupermarketList;
    //今日必买
    private List<HWHomeGood> jdTodayMustBuyList;
    //今日必买
    private List<HWHomeGood> tbTodayMustBuyList;
    /**
     * One of two HWBelviVanGood sources here, the other being
     * selfMarketProductVo.getProductItem(); they are separate fields, and neither is filled from
     * the other.
     */
    private List<HWBelviVanGood> selfMarketProductItemVos;
    //自营商品
    private YYYSelfMarketProductVoModel selfMarketProductVo;

    /**
     * Its YYYSugarBeanModel entries carry Gson annotations that accept alternate keys such as
     * iconTitle and activityType.
     */
    private List<YYYSugarBeanModel> sugarBeanList;
    //天猫超市图片url
    private String tmallSupermarketImgUrl;
    //天猫超市url
    private String tmallSupermarketJumpUrl;
    /**
     * Mirrors the jdSupermarket trio: tmallSupermarketImgUrl, tmallSupermarketJumpUrl and this
     * list are stored and read separately.
     */
    private List<HWHomeGood> tmallSupermarketList;
    //顶部banner
    private YYYTopBannerModel topBanner;
    //爆品
    private YYBaoPinBean yyBaoPinBean;
    //爆品的店铺推荐
    private YYBaoPinShopBean yyBaoPinShopBean;
    //频道类目
    private YYChannelZoneBean yyChannelZoneBean;
    public List<HWBannerModel> getActivityBannerList() {
        return activityBannerList;
    }

    public String getJdSupermarketImgUrl() {
        return jdSupermarketImgUrl;
    }

    public String getJdSupermarketJumpUrl() {
        return jdSupermarketJumpUrl;
    }

    public List<HWHomeGood> getJdSupermarketList() {
        return jdSupermarketList;
    }

    public List<HWHomeGood> getJdTodayMustBuyList() {
        return jdTodayMustBuyList;
    }

    public List<HWBelviVanGood> getSelfMarketProductItemVos() {
        return selfMarketProductItemVos;
    }

    public YYYSelfMarketProductVoModel getSelfMarketProductVo() {
        return selfMarketProductVo;
    }

    public List<YYYSugarBeanModel> getSugarBeanList() {
        return sugarBeanList;
    }

    public List<HWHomeGood> getTbTodayMustBuyList() {
        return tbTodayMustBuyList;
    }

    public String getTmallSupermarketImgUrl() {
        return tmallSupermarketImgUrl;
    }

    public String getTmallSupermarketJumpUrl() {
        return tmallSupermarketJumpUrl;
    }

    public List<HWHomeGood> getTmallSupermarketList() {
        return tmallSupermarketList;
    }

    /**
     * Returns the stored model as is. YModuleBannerBean.toSingleBanner or toDetailBanner produce
     * values of this type for setTopBanner.
     */
    public YYYTopBannerModel getTopBanner() {
        return topBanner;
    }

    public List<HWBannerModel> getWaistBannerList() {
        return waistBannerList;
    }

    public YYBaoPinBean getYyBaoPinBean() {
        return yyBaoPinBean;
    }

    public YYBaoPinShopBean getYyBaoPinShopBean() {
        return yyBaoPinShopBean;
    }

    /**
     * Still null if setYyChannelZoneBean was never called, or was only ever called with null.
     */
    public YYChannelZoneBean getYyChannelZoneBean() {
        return yyChannelZoneBean;
    }

    public void setActivityBannerList(List<HWBannerModel> activityBannerList) {
        this.activityBannerList = activityBannerList;
    }

    public void setJdSupermarketImgUrl(String jdSupermarketImgUrl) {
        this.jdSupermarketImgUrl = jdSupermarketImgUrl;
    }

    public void setJdSupermarketJumpUrl(String jdSupermarketJumpUrl) {
        this.jdSupermarketJumpUrl = jdSupermarketJumpUrl;
    }

    public void setJdSupermarketList(List<HWHomeGood> jdSupermarketList) {
        this.jdSupermarketList = jdSupermarketList;
    }

    public void setJdTodayMustBuyList(List<HWHomeGood> jdTodayMustBuyList) {
        this.jdTodayMustBuyList = jdTodayMustBuyList;
    }

    public void setSelfMarketProductItemVos(List<HWBelviVanGood> selfMarketProductItemVos) {
        this.selfMarketProductItemVos = selfMarketProductItemVos;
    }

    public void setSelfMarketProductVo(YYYSelfMarketProductVoModel selfMarketProductVo) {
        this.selfMarketProductVo = selfMarketProductVo;
    }

    public void setSugarBeanList(List<YYYSugarBeanModel> sugarBeanList) {
        this.sugarBeanList = sugarBeanList;
    }

    public void setTbTodayMustBuyList(List<HWHomeGood> tbTodayMustBuyList) {
        this.tbTodayMustBuyList = tbTodayMustBuyList;
    }

    public void setTmallSupermarketImgUrl(String tmallSupermarketImgUrl) {
        this.tmallSupermarketImgUrl = tmallSupermarketImgUrl;
    }

    public void setTmallSupermarketJumpUrl(String tmallSupermarketJumpUrl) {
        this.tmallSupermarketJumpUrl = tmallSupermarketJumpUrl;
    }

    public void setTmallSupermarketList(List<HWHomeGood> tmallSupermarketList) {
        this.tmallSupermarketList = tmallSupermarketList;
    }

    public void setTopBanner(YYYTopBannerModel topBanner) {
        this.topBanner = topBanner;
    }

    public void setWaistBannerList(List<HWBannerModel> waistBannerList) {
        this.waistBannerList = waistBannerList;
    }

    /**
     * Unlike setYyChannelZoneBean, this stores null and so clears the section.
     */
    public void setYyBaoPinBean(YYBaoPinBean yyBaoPinBean) {
        this.yyBaoPinBean = yyBaoPinBean;
    }

    /**
     * Also stores null as given, which clears the shop section.
     */
    public void setYyBaoPinShopBean(YYBaoPinShopBean yyBaoPinShopBean) {
        this.yyBaoPinShopBean = yyBaoPinShopBean;
    }

    /**
     * Drops null arguments, so an update without a zone keeps the previous one; this is the only
     * setter here that cannot clear its field.
     */
    public void setYyChannelZoneBean(YYChannelZoneBean yyChannelZoneBean) {
        if (yyChannelZoneBean != null) this.yyChannelZoneBean = yyChannelZoneBean;
    }
}
