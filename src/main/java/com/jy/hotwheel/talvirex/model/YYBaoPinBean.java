/*
 * Holds two HWBelviVanGood lists plus the long values localCurrentTime and remainder, all set and
 * read through plain accessors.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

public class YYBaoPinBean extends HWBaseNormalData {

    //团购商品列表
    private List<HWBelviVanGood> groupBuyItems;
    //当前时间
    private long localCurrentTime;
    //为你精选
    private List<HWBelviVanGood> recommendItems = new ArrayList<>();
    //剩余时长
    private long remainder;

    /**
     * Has no initializer, so this returns null until setGroupBuyItems runs, unlike recommendItems.
     */
    public List<HWBelviVanGood> getGroupBuyItems() {
        return groupBuyItems;
    }

    public long getLocalCurrentTime() {
        return localCurrentTime;
    }

    /**
     * Starts as an empty list, but setRecommendItems can replace it with null.
     */
    public List<HWBelviVanGood> getRecommendItems() {
        return recommendItems;
    }

    public long getRemainder() {
        return remainder;
    }

    public void setGroupBuyItems(List<HWBelviVanGood> groupBuyItems) {
        this.groupBuyItems = groupBuyItems;
    }

    public void setLocalCurrentTime(long localCurrentTime) {
        this.localCurrentTime = localCurrentTime;
    }

    public void setRecommendItems(List<HWBelviVanGood> recommendItems) {
        this.recommendItems = recommendItems;
    }

    public void setRemainder(long remainder) {
        this.remainder = remainder;
    }


}
