/*
 * Holds two long values, id and tipStatus, on top of HWBaseNormalData; both default to 0 until set
 * and are read back unchanged.
 */
package com.jy.hotwheel.main.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YFhzhxAgreeModel extends HWBaseNormalData {
    private long id;
    private long tipStatus;

    public long getId() {
        return id;
    }

    public long getTipStatus() {
        return tipStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTipStatus(long tipStatus) {
        this.tipStatus = tipStatus;
    }
}
