/*
 * Wraps a list of HWBelviVanGood items. The list starts empty rather than null, but setProductItem
 * can replace it with any list, null included.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

public class YProductListBean extends HWBaseNormalData {
    private List<HWBelviVanGood> productItem = new ArrayList<>();

    public List<HWBelviVanGood> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<HWBelviVanGood> productItem) {
        this.productItem = productItem;
    }
}
