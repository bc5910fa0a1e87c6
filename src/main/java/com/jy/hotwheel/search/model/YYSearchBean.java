/*
 * A search data holder with two lists of HWBelviVanGood goods, groupBuyItems and recommendItems,
 * and two long values. Lists stay null until set, never an empty default.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYSearchBean extends HWBaseNormalData {

    private List<HWBelviVanGood> groupBuyItems;
    /**
     * localCurrentTime and remainder default to 0. The class neither computes them nor relates
     * them to each other.
     */
    private long localCurrentTime;
    private List<HWBelviVanGood> recommendItems;
    private long remainder;

    public List<HWBelviVanGood> getGroupBuyItems() {
        return groupBuyItems;
    }

    public long getLocalCurrentTime() {
        return localCurrentTime;
    }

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
