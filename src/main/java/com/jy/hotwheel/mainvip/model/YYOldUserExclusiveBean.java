/*
 * Groups a title, a subtitle and a list of YYTravelProductBean items as plain fields with getters
 * and setters.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import java.util.List;

public class YYOldUserExclusiveBean extends HWBaseNormalData {

    private String oldVipExclusiveSubTitle;
    private String oldVipExclusiveTitle;
    /**
     * Has no initializer, so getTravelProducts returns null until setTravelProducts is called,
     * unlike the lists in YYRenewBean that start empty.
     */
    private List<YYTravelProductBean> travelProducts;

    public String getOldVipExclusiveSubTitle() {
        return oldVipExclusiveSubTitle;
    }

    public String getOldVipExclusiveTitle() {
        return oldVipExclusiveTitle;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<YYTravelProductBean> getTravelProducts() {
        return travelProducts;
    }

    public void setOldVipExclusiveSubTitle(String oldVipExclusiveSubTitle) {
        this.oldVipExclusiveSubTitle = oldVipExclusiveSubTitle;
    }

    public void setOldVipExclusiveTitle(String oldVipExclusiveTitle) {
        this.oldVipExclusiveTitle = oldVipExclusiveTitle;
    }

    public void setTravelProducts(List<YYTravelProductBean> travelProducts) {
        this.travelProducts = travelProducts;
    }
}
