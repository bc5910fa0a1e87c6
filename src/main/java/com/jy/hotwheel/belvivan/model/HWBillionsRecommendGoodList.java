/*
 * Wraps a list of HWBelviVanGood items under the single field productItem, with plain accessors.
 */
package com.jy.hotwheel.belvivan.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class HWBillionsRecommendGoodList extends HWBaseNormalData {

    /**
     * The setter stores the caller's list itself, not a copy.
     */
    private List<HWBelviVanGood> productItem;

    public List<HWBelviVanGood> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<HWBelviVanGood> productItem) {
        this.productItem = productItem;
    }
}
