/*
 * One page of quality products, with a total count that is set separately from the list's size;
 * the list starts empty and the count at zero.
 */
package com.jy.hotwheel.shop.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;

import java.util.ArrayList;
import java.util.List;

public class YQualityProductBean extends HWBaseNormalData {
    private List<HWHomeGood> list=new ArrayList<>();
    private int totalCount=0;

    public List<HWHomeGood> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<HWHomeGood> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
