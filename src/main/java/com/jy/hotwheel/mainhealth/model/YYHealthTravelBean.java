/*
 * Data holder for a travel section. It has a module area with a title, subtitle, show-more flag,
 * goods count and products, and a product list with its own title, subtitle, items, categories and
 * bottom banners. The module-area fields mirror the four values taken by the
 * YYHealthTravelChannelBean constructor.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;

import java.util.ArrayList;
import java.util.List;

public class YYHealthTravelBean extends HWBaseNormalData {

    private boolean showMore;//是否显示查看更多 true是显示，false是不显示
    private String titleChannel;//模块区的标题
    private String subTitleChannel;//模块区的副标题
    private String travelTitle;//商品列表的标题
    private String travelSubTitle;//商品列表的标题的副标题
    /**
     * Kept apart from traveChannelProducts; nothing here ties this number to that list's size.
     */
    private int travelChannelGoodsNum;//模块区的商品个数
    /**
     * Starts null, so callers need a null check before iterating.
     */
    private List<YYHealthFoodCategoryBean> categoryProductVos;
    /**
     * Starts as an empty list, so a fresh instance can be iterated without a null check.
     */
    private List<YYTravelProductBean> travelProducts = new ArrayList<>();
    /**
     * Starts null, unlike travelProducts, so it needs a null check before iterating.
     */
    private List<YYTravelProductBean> traveChannelProducts;//模块区的商品数据
    private List<YYYTopBannerModel> bottomBanners = new ArrayList<>();//列表底部的Banner

    public List<YYYTopBannerModel> getBottomBanners() {
        return bottomBanners;
    }

    public List<YYHealthFoodCategoryBean> getCategoryProductVos() {
        return categoryProductVos;
    }

    public String getSubTitleChannel() {
        return subTitleChannel;
    }

    public String getTitleChannel() {
        return titleChannel;
    }

    public List<YYTravelProductBean> getTraveChannelProducts() {
        return traveChannelProducts;
    }

    public int getTravelChannelGoodsNum() {
        return travelChannelGoodsNum;
    }

    public List<YYTravelProductBean> getTravelProducts() {
        return travelProducts;
    }

    public String getTravelSubTitle() {
        return travelSubTitle;
    }

    public String getTravelTitle() {
        return travelTitle;
    }

    public boolean isShowMore() {
        return showMore;
    }

    /**
     * Replaces the list reference outright; passing null undoes the empty-list default.
     */
    public void setBottomBanners(List<YYYTopBannerModel> bottomBanners) {
        this.bottomBanners = bottomBanners;
    }

    public void setCategoryProductVos(List<YYHealthFoodCategoryBean> categoryProductVos) {
        this.categoryProductVos = categoryProductVos;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setSubTitleChannel(String subTitleChannel) {
        this.subTitleChannel = subTitleChannel;
    }

    public void setTitleChannel(String titleChannel) {
        this.titleChannel = titleChannel;
    }

    public void setTraveChannelProducts(List<YYTravelProductBean> traveChannelProducts) {
        this.traveChannelProducts = traveChannelProducts;
    }

    public void setTravelChannelGoodsNum(int travelChannelGoodsNum) {
        this.travelChannelGoodsNum = travelChannelGoodsNum;
    }

    /**
     * Same as setBottomBanners: null here replaces the empty default.
     */
    public void setTravelProducts(List<YYTravelProductBean> travelProducts) {
        this.travelProducts = travelProducts;
    }

    public void setTravelSubTitle(String travelSubTitle) {
        this.travelSubTitle = travelSubTitle;
    }

    public void setTravelTitle(String travelTitle) {
        this.travelTitle = travelTitle;
    }
}
