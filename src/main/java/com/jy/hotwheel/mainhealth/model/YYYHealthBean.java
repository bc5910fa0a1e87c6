/*
 * Bundles the health page's pieces: a medical-module flag, visit orders, top banners, sleep home
 * data, sleep articles and a new-user gift string. The list fields and the sleep response start as
 * fresh objects, so reads return empty values instead of null until replaced. Only the sleep
 * response setter guards its input.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.aanew.model.sleep.data.HomePageSleepResponse;
import com.jy.hotwheel.aanew.model.sleep.data.SleepArticleBean;
import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;

import java.util.ArrayList;
import java.util.List;

public class YYYHealthBean extends HWBaseNormalData {
    public boolean isOpenMedicalModule() {
        return openMedicalModule;
    }

    public List<YYYHealthMedicalBean> getHealthVisitOrders() {
        return healthVisitOrders;
    }

    public List<YYYTopBannerModel> getTopBanners() {
        return topBanners;
    }

    public void setHealthVisitOrders(List<YYYHealthMedicalBean> healthVisitOrders) {
        this.healthVisitOrders = healthVisitOrders;
    }

    public void setOpenMedicalModule(boolean openMedicalModule) {
        this.openMedicalModule = openMedicalModule;
    }

    public void setTopBanners(List<YYYTopBannerModel> topBanners) {
        this.topBanners = topBanners;
    }

    public HomePageSleepResponse getHomePageSleepResponse() {
        return homePageSleepResponse;
    }

    public void setHomePageSleepResponse(HomePageSleepResponse homePageSleepResponse) {
        // A null argument is ignored and the previous response kept, so through these methods
        // getHomePageSleepResponse never returns null, unlike the list getters, which return null
        // after a setter stores null.
        if (null != homePageSleepResponse) {
            this.homePageSleepResponse = homePageSleepResponse;
        }
    }

    /**
     * newUserGift has no initializer, so this returns null until set.
     */
    public String getNewUserGift() {
        return newUserGift;
    }

    public void setNewUserGift(String newUserGift) {
        this.newUserGift = newUserGift;
    }

    public void setSleepArticles(List<SleepArticleBean> sleepArticles) {
        this.sleepArticles = sleepArticles;
    }

    public List<SleepArticleBean> getSleepArticles() {
        return sleepArticles;
    }

    /**
     * 是否开通就诊
     */
    private boolean openMedicalModule;
    /**
     * 轮播图
     */
    private List<String> carousels = new ArrayList<>();
    /**
     * 挂号信息
     */
    private List<YYYHealthMedicalBean> healthVisitOrders = new ArrayList<>();
    /**
     * banner图
     */
    private List<YYYTopBannerModel> topBanners = new ArrayList<>();

    /**
     * 睡眠首页数据
     */
    private HomePageSleepResponse homePageSleepResponse = new HomePageSleepResponse();
    /**
     * 新人礼包
     */
    private String newUserGift;

    /**
     * sleepArticles starts as an empty list; setSleepArticles replaces it with whatever is passed,
     * null included.
     */
    private List<SleepArticleBean> sleepArticles = new ArrayList<>();

}
