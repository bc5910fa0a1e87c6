/*
 * Wraps one HWBelviVanGood list, productItem, which stays null until set.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYYSelfMarketProductVoModel extends HWBaseNormalData {
    private List<HWBelviVanGood> productItem;

    public List<HWBelviVanGood> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<HWBelviVanGood> productItem) {
        this.productItem = productItem;
    }
}
