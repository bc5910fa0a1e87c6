package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;

/**
 * Holds one picked good per source. The pdd, jd and tb picks are HWHomeGood, while the self pick
 * is HWBelviVanGood. Any of them may be null.
 */
public class YYSearchResultAIBean extends HWBaseNormalData {

    private HWHomeGood pddPickGoods;
    private HWHomeGood jdPickGoods;
    private HWHomeGood tbPickGoods;
    private HWBelviVanGood selfPickGoods;

    public HWHomeGood getJdPickGoods() {
        return jdPickGoods;
    }

    public HWHomeGood getPddPickGoods() {
        return pddPickGoods;
    }

    public HWBelviVanGood getSelfPickGoods() {
        return selfPickGoods;
    }

    public HWHomeGood getTbPickGoods() {
        return tbPickGoods;
    }

    public void setJdPickGoods(HWHomeGood jdPickGoods) {
        this.jdPickGoods = jdPickGoods;
    }

    public void setPddPickGoods(HWHomeGood pddPickGoods) {
        this.pddPickGoods = pddPickGoods;
    }

    public void setSelfPickGoods(HWBelviVanGood selfPickGoods) {
        this.selfPickGoods = selfPickGoods;
    }

    public void setTbPickGoods(HWHomeGood tbPickGoods) {
        this.tbPickGoods = tbPickGoods;
    }
}
