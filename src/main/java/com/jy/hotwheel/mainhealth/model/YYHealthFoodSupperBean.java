/*
 * Pairs an int count with a list of HWBelviVanGood behind plain getters and setters;
 * YYHealthFoodBean holds one of these. The count is not derived from the list, so the two can
 * disagree.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYHealthFoodSupperBean extends HWBaseNormalData {

    private int buyCount;
    private List<HWBelviVanGood> productItemVos;

    public int getBuyCount() {
        return buyCount;
    }

    public List<HWBelviVanGood> getProductItemVos() {
        return productItemVos;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setProductItemVos(List<HWBelviVanGood> productItemVos) {
        this.productItemVos = productItemVos;
    }
}
