/*
 * Holds a set of lists and strings, an int count and one nested YYHealthFoodSupperBean as plain
 * mutable fields. Each field has a matching getter and setter that store or return the value with
 * no checks or copying. Nothing is computed here, and every field stays null (0 for the count)
 * until its setter runs.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYHealthFoodBean  extends HWBaseNormalData {

    /**
     * Defaults to 0, so an unset count cannot be told apart from an explicit 0 passed to the
     * setter.
     */
    private int foodChanenlGoodsNum;
    private List<YYHealthFoodCategoryBean> categoryProductVos;
    private String titleChannel;
    private String subTitleChannel;
    private List<HWBelviVanGood> productItemVos;
    /**
     * Elements are YYYHealthFoodBean, a type distinct from this class despite the similar name.
     */
    private List<YYYHealthFoodBean> healthyModuleVos;
    /**
     * A single nested object rather than a list; null until setSupperSubsidyVo is called.
     */
    private YYHealthFoodSupperBean supperSubsidyVo ;

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object as well.
     */
    public List<YYHealthFoodCategoryBean> getCategoryProductVos() {
        return categoryProductVos;
    }

    public int getFoodChanenlGoodsNum() {
        return foodChanenlGoodsNum;
    }

    public List<YYYHealthFoodBean> getHealthyModuleVos() {
        return healthyModuleVos;
    }

    public List<HWBelviVanGood> getProductItemVos() {
        return productItemVos;
    }

    public String getSubTitleChannel() {
        return subTitleChannel;
    }

    public YYHealthFoodSupperBean getSupperSubsidyVo() {
        return supperSubsidyVo;
    }

    public String getTitleChannel() {
        return titleChannel;
    }

    public void setCategoryProductVos(List<YYHealthFoodCategoryBean> categoryProductVos) {
        this.categoryProductVos = categoryProductVos;
    }

    public void setFoodChanenlGoodsNum(int foodChanenlGoodsNum) {
        this.foodChanenlGoodsNum = foodChanenlGoodsNum;
    }

    public void setHealthyModuleVos(List<YYYHealthFoodBean> healthyModuleVos) {
        this.healthyModuleVos = healthyModuleVos;
    }

    public void setProductItemVos(List<HWBelviVanGood> productItemVos) {
        this.productItemVos = productItemVos;
    }

    public void setSubTitleChannel(String subTitleChannel) {
        this.subTitleChannel = subTitleChannel;
    }

    public void setSupperSubsidyVo(YYHealthFoodSupperBean supperSubsidyVo) {
        this.supperSubsidyVo = supperSubsidyVo;
    }

    public void setTitleChannel(String titleChannel) {
        this.titleChannel = titleChannel;
    }
}
