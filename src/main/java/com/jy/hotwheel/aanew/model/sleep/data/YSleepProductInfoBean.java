/*
 * Pairs an int scene tag, 0 by default, with a list of HWBelviVanGood items. The list stays null
 * until set, and setProducts stores the caller's list reference unchanged.
 */
package com.jy.hotwheel.aanew.model.sleep.data;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YSleepProductInfoBean extends HWBaseNormalData {

    private int sleepTag; // 场景标签
    private List<HWBelviVanGood> products; // 托管商品
    public YSleepProductInfoBean() {

    }

    public List<HWBelviVanGood> getProducts() {
        return products;
    }

    public int getSleepTag() { return sleepTag; }

    public void setProducts(List<HWBelviVanGood> products) {
        this.products = products;
    }

    public void setSleepTag(int sleepTag) {
        this.sleepTag = sleepTag;
    }
}
