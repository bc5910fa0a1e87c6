/*
 * Wraps a list of HWBannerModel banners. The getter returns the stored list itself, or null if the
 * setter was never called.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWBossBanner extends HWBaseNormalData {

    private List<HWBannerModel> homeBannerList;

    public List<HWBannerModel> getHomeBannerList() {
        return homeBannerList;
    }

    public void setHomeBannerList(List<HWBannerModel> homeBannerList) {
        this.homeBannerList = homeBannerList;
    }

}
