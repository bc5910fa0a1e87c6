package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYTravelTabBannerProductBean extends HWBaseNormalData {

    public int getGroup() {
        return group;
    }

    public List<HWBelviVanGood> getHwBelviVanGood() {
        return hwBelviVanGood;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Copies id, jump URL and image URL from the category bean and stores position as the group.
     * name, titles and hwBelviVanGood are left as they were. bean must not be null, since its
     * getters are called at once.
     */
    public void setData(YYHealthFoodCategoryBean bean, int position){
        setId(bean.getId());
        setGroup(position);
        setJumpUrl(bean.getJumpUrl());
        setImgUrl(bean.getImgUrl());
    }


    public void setGroup(int group) {
        this.group = group;
    }

    public void setHwBelviVanGood(List<HWBelviVanGood> hwBelviVanGood) {
        this.hwBelviVanGood = hwBelviVanGood;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    private int id;
    private String imgUrl;
    private String jumpUrl;
    private int group;
    private String name;
    /**
     * titles and hwBelviVanGood have no defaults and stay null until set.
     */
    private List<String> titles;
    private List<HWBelviVanGood> hwBelviVanGood;
}
