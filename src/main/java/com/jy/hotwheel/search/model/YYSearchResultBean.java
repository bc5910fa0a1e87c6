/*
 * Search result page data: a list of HWHomeGood results, a totalCount, and up to four picked
 * goods. The tb, pdd and jd picks are HWHomeGood and the self pick is HWBelviVanGood. All
 * references start null until set.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYSearchResultBean extends HWBaseNormalData {

    private List<HWHomeGood> list;
    private HWHomeGood tbPickGoods;
    private HWHomeGood pddPickGoods;
    private HWHomeGood jdPickGoods;
    /**
     * selfPickGoods has a different type from the other picks, so callers cannot handle all four
     * through one type.
     */
    private HWBelviVanGood selfPickGoods;
    /**
     * totalCount is stored apart from list and is not kept in step with list.size(). A page
     * holding 20 goods can carry a totalCount of 135.
     */
    private int totalCount;

    public HWHomeGood getJdPickGoods() {
        return jdPickGoods;
    }

    public List<HWHomeGood> getList() {
        return list;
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setJdPickGoods(HWHomeGood jdPickGoods) {
        this.jdPickGoods = jdPickGoods;
    }

    public void setList(List<HWHomeGood> list) {
        this.list = list;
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

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
