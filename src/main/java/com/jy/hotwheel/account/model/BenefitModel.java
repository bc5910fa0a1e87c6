/*
 * Wraps a list of Benefit rows together with summary strings for the whole set, such as totals and
 * a minimum and a maximum value. All of these are filled and read through plain accessors.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class BenefitModel extends HWBaseNormalData {
    /**
     * The list reference is stored and returned as given. It stays null until set, and changes
     * made through the getter's result show up in this object.
     */
    private List<Benefit> datas;
    private String maxValue;
    private String minValue;
    private String totalAmount;
    private String totalOrderCount;

    public BenefitModel() {
    }

    public List<Benefit> getDatas() {
        return datas;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setDatas(List<Benefit> datas) {
        this.datas = datas;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }
}
