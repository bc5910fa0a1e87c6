/*
 * Holds a shop id, a subtitle and a goods list, all given at construction and replaceable through
 * setters.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

public class YYBaoPinShopBean extends HWBaseNormalData {
    //店铺推荐
    private List<HWBelviVanGood> levelPItemVos = new ArrayList<>();
    /**
     * The only constructor assigns this field and the fields around it, so their defaults never
     * survive construction.
     */
    private int levelPShopId = 0;
    private String levelPSubTitle = "";

    /**
     * Stores the list reference and subtitle exactly as given, so passing null leaves them null.
     */
    public YYBaoPinShopBean(List<HWBelviVanGood> levelPItemVos, int levelPShopId, String levelPSubTitle) {
        this.levelPItemVos = levelPItemVos;
        this.levelPShopId = levelPShopId;
        this.levelPSubTitle = levelPSubTitle;
    }

    public List<HWBelviVanGood> getLevelPItemVos() {
        return levelPItemVos;
    }

    public int getLevelPShopId() {
        return levelPShopId;
    }

    public String getLevelPSubTitle() {
        return levelPSubTitle;
    }

    public void setLevelPItemVos(List<HWBelviVanGood> levelPItemVos) {
        this.levelPItemVos = levelPItemVos;
    }

    public void setLevelPShopId(int levelPShopId) {
        this.levelPShopId = levelPShopId;
    }

    public void setLevelPSubTitle(String levelPSubTitle) {
        this.levelPSubTitle = levelPSubTitle;
    }
}
