/*
 * Holds a list of YPhoneNumIspBean entries. The list starts empty rather than null, though the
 * setter accepts null, and the getter returns the stored list itself.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YHistoryNumBean extends HWBaseNormalData {
    private List<YPhoneNumIspBean> yPhoneNumIspBeanList = new ArrayList<>();

    public List<YPhoneNumIspBean> getyPhoneNumIspBeanList() {
        return yPhoneNumIspBeanList;
    }

    public void setyPhoneNumIspBeanList(List<YPhoneNumIspBean> yPhoneNumIspBeanList) {
        this.yPhoneNumIspBeanList = yPhoneNumIspBeanList;
    }
}
