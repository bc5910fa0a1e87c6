/*
 * Wraps one page of HWBelviVanGood items with a total count. The list and the total are set
 * separately, so nothing here keeps total equal to the list's size.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWBelviVanGoodsList extends HWBaseNormalData {
    private List<HWBelviVanGood> productItem;
    private int total;

    public List<HWBelviVanGood> getProductItem() {
        return productItem;
    }

    public int getTotal() {
        return total;
    }

    public void setProductItem(List<HWBelviVanGood> productItem) {
        this.productItem = productItem;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
