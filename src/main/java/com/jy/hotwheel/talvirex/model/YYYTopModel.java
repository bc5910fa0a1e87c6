/*
 * Groups top-of-page content: a list of HWBannerModel activity banners, a list of
 * YYYSugarBeanModel entries and one YYYTopBannerModel.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBannerModel;

import java.util.List;

public class YYYTopModel extends HWBaseNormalData{

    private List<HWBannerModel> activityBannerList;
    private List<YYYSugarBeanModel> sugarBeanList;
    /**
     * Stays null until set, so callers must check it before reading the banner's fields.
     */
    private YYYTopBannerModel topBanner;

    public List<HWBannerModel> getActivityBannerList() {
        return activityBannerList;
    }

    public List<YYYSugarBeanModel> getSugarBeanList() {
        return sugarBeanList;
    }

    public YYYTopBannerModel getTopBanner() {
        return topBanner;
    }

    public void setActivityBannerList(List<HWBannerModel> activityBannerList) {
        this.activityBannerList = activityBannerList;
    }

    public void setSugarBeanList(List<YYYSugarBeanModel> sugarBeanList) {
        this.sugarBeanList = sugarBeanList;
    }

    public void setTopBanner(YYYTopBannerModel topBanner) {
        this.topBanner = topBanner;
    }

}
