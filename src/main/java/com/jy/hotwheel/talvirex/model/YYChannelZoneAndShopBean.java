/*
 * Pairs a public YYChannelZoneBean with the same three shop fields as YYBaoPinShopBean, and gives
 * every field a non-null starting value.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

public class YYChannelZoneAndShopBean extends HWBaseNormalData {
    //类目的对象
    public YYChannelZoneBean level01vo = new YYChannelZoneBean();
    //店铺推荐
    private List<HWBelviVanGood> levelPItemVos = new ArrayList<>();
    private int levelPShopId = 0;
    private String levelPSubTitle = "";

    /**
     * Keeps the field defaults: the getters return an empty zone, an empty list, 0 and an empty
     * string until setters run.
     */
    public YYChannelZoneAndShopBean() {
    }

    public YYChannelZoneBean getLevel01vo() {
        return level01vo;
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

    /**
     * Accepts null, which replaces the default empty zone. level01vo is also public, so it can be
     * assigned without this setter.
     */
    public void setLevel01vo(YYChannelZoneBean level01vo) {
        this.level01vo = level01vo;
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
