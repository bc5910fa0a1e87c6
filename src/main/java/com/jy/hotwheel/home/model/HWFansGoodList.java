/*
 * Groups three separate lists of HWHomeGood under fansGoods, killGoods and pushGoods. Each list is
 * set and read on its own, and each getter returns the stored list itself, or null if its setter
 * was never called.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWFansGoodList extends HWBaseNormalData {

    private List<HWHomeGood> fansGoods;
    private List<HWHomeGood> killGoods;
    private List<HWHomeGood> pushGoods;

    public List<HWHomeGood> getFansGoods() {
        return fansGoods;
    }

    public List<HWHomeGood> getKillGoods() {
        return killGoods;
    }

    public List<HWHomeGood> getPushGoods() {
        return pushGoods;
    }

    public void setFansGoods(List<HWHomeGood> fansGoods) {
        this.fansGoods = fansGoods;
    }

    public void setKillGoods(List<HWHomeGood> killGoods) {
        this.killGoods = killGoods;
    }

    public void setPushGoods(List<HWHomeGood> pushGoods) {
        this.pushGoods = pushGoods;
    }

}
