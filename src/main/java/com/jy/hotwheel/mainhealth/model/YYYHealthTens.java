/*
 * Wraps a single list of product items; the list starts empty, setProductItem replaces it, null
 * included, and getProductItem returns the live list.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

public class YYYHealthTens extends HWBaseNormalData {
    public List<HWBelviVanGood> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<HWBelviVanGood> productItem) {
        this.productItem = productItem;
    }

    private List<HWBelviVanGood> productItem = new ArrayList<>();
}
