/*
 * One item type whose group field tells which kind of entry it represents. setData fills id,
 * group, jump URL and image URL from a food category. The name, the titles, the HWBelviVanGood
 * product and the selected tab position are set separately through their own setters, so the
 * caller decides which of these each group needs.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYFoodTabBannerProductBean extends HWBaseNormalData {

    private int id;
    /**
     * Meant to hold one of the five codes listed here, but nothing in this class checks the range,
     * so setGroup stores any int.
     */
    private int group;//0顶部channel 1Banner 2类目商品标题 3 fragment bannner 4列表数据
    /**
     * Not touched by setData; it stays 0 until setSelectedTabPosition is called.
     */
    private int selectedTabPosition;
    private String jumpUrl;
    private String imgUrl;
    private String name;
    private List<String> titles;
    private HWBelviVanGood hwBelviVanGood;

    public int getGroup() {
        return group;
    }

    public HWBelviVanGood getHwBelviVanGood() {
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

    public int getSelectedTabPosition() {
        return selectedTabPosition;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Copies id, jump URL and image URL from the category and sets group. It leaves name, titles,
     * hwBelviVanGood and selectedTabPosition untouched, so a reused instance keeps its old values
     * there. A null category throws NullPointerException.
     */
    public void setData(YYHealthFoodCategoryBean yyHealthFoodCategoryBean , int group) {
        // The category's values are copied one by one; the category object itself is not kept, so
        // later changes to it do not show here.
        setId(yyHealthFoodCategoryBean.getId());
        setGroup(group);
        setJumpUrl(yyHealthFoodCategoryBean.getJumpUrl());
        setImgUrl(yyHealthFoodCategoryBean.getImgUrl());
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setHwBelviVanGood(HWBelviVanGood hwBelviVanGood) {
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

    public void setSelectedTabPosition(int selectedTabPosition) {
        this.selectedTabPosition = selectedTabPosition;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
