/*
 * Holds an id that starts as an empty string and an expiry tip status that starts at -1, so an
 * unset status differs from a real 0.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YVipRenewalBean extends HWBaseNormalData  {
    private String id = "";
    /**
     * 到期提示状态
     */
    private int tipStatus = -1;

    public String getId() {
        return id;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }
}
