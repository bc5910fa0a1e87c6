/*
 * Carries two strings, an int count and a list of HWBelviVanGood, all set at once by the
 * constructor and then readable or replaceable one by one. These four fields match the same-named
 * ones in YYHealthFoodBean. The class has no no-argument constructor, so every instance starts
 * from explicit values.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYHealthFoodChannelBean extends HWBaseNormalData {

    private String titleChannel;
    private String subTitleChannel;

    private int foodChanenlGoodsNum;
    private List<HWBelviVanGood> productItemVos;

    /**
     * Stores each argument as given with no null check, so the list held is the caller's own
     * instance and later changes to it show here.
     */
    public YYHealthFoodChannelBean(String titleChannel, String subTitleChannel, int foodChanenlGoodsNum, List<HWBelviVanGood> productItemVos) {
        this.titleChannel = titleChannel;
        this.subTitleChannel = subTitleChannel;
        this.foodChanenlGoodsNum = foodChanenlGoodsNum;
        this.productItemVos = productItemVos;
    }

    public int getFoodChanenlGoodsNum() {
        return foodChanenlGoodsNum;
    }

    public List<HWBelviVanGood> getProductItemVos() {
        return productItemVos;
    }

    public String getSubTitleChannel() {
        return subTitleChannel;
    }

    public String getTitleChannel() {
        return titleChannel;
    }

    /**
     * Setters overwrite constructor values directly, so a field can end up different from what was
     * passed at construction.
     */
    public void setFoodChanenlGoodsNum(int foodChanenlGoodsNum) {
        this.foodChanenlGoodsNum = foodChanenlGoodsNum;
    }

    public void setProductItemVos(List<HWBelviVanGood> productItemVos) {
        this.productItemVos = productItemVos;
    }

    public void setSubTitleChannel(String subTitleChannel) {
        this.subTitleChannel = subTitleChannel;
    }

    public void setTitleChannel(String titleChannel) {
        this.titleChannel = titleChannel;
    }
}
