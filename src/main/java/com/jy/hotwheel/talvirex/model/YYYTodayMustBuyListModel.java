/*
 * Carries two HWHomeGood lists, one jd-prefixed and one tb-prefixed; setters store the references
 * directly, and getters return them or null if unset.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;

import java.util.List;

public class YYYTodayMustBuyListModel extends HWBaseNormalData{

    private List<HWHomeGood> jdTodayMustBuyList;
    private List<HWHomeGood> tbTodayMustBuyList;

    public List<HWHomeGood> getJdTodayMustBuyList() {
        return jdTodayMustBuyList;
    }

    public List<HWHomeGood> getTbTodayMustBuyList() {
        return tbTodayMustBuyList;
    }

    public void setJdTodayMustBuyList(List<HWHomeGood> jdTodayMustBuyList) {
        this.jdTodayMustBuyList = jdTodayMustBuyList;
    }

    public void setTbTodayMustBuyList(List<HWHomeGood> tbTodayMustBuyList) {
        this.tbTodayMustBuyList = tbTodayMustBuyList;
    }
}
