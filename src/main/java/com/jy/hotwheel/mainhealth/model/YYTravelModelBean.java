/*
 * Groups a travel section's title, subtitle, bottom banner list and travel product list behind
 * plain accessors with no logic of their own.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;

import java.util.ArrayList;
import java.util.List;

public class YYTravelModelBean extends HWBaseNormalData {
    private String travelTile;
    private String travelSubTitle;
    /**
     * bottomBanners starts as an empty list, but travelProducts has no initializer and stays null
     * until set, so readers of getTravelProducts must handle null while getBottomBanners is
     * non-null unless a setter passes null.
     */
    private List<YYYTopBannerModel> bottomBanners = new ArrayList<>();
    private List<YYTravelProductBean> travelProducts;

    public List<YYYTopBannerModel> getBottomBanners() {
        return bottomBanners;
    }

    public List<YYTravelProductBean> getTravelProducts() {
        return travelProducts;
    }

    public String getTravelSubTitle() {
        return travelSubTitle;
    }

    public String getTravelTile() {
        return travelTile;
    }

    public void setBottomBanners(List<YYYTopBannerModel> bottomBanners) {
        this.bottomBanners = bottomBanners;
    }

    public void setTravelProducts(List<YYTravelProductBean> travelProducts) {
        this.travelProducts = travelProducts;
    }

    public void setTravelSubTitle(String travelSubTitle) {
        this.travelSubTitle = travelSubTitle;
    }

    public void setTravelTile(String travelTile) {
        this.travelTile = travelTile;
    }
}
