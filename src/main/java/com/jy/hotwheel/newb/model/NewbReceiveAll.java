/*
 * Carries one batch receive total, kept as the String it was set with; nothing here parses or
 * formats it.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class NewbReceiveAll extends HWBaseNormalData {

    private String batchNbReceiveTotal;

    public String getBatchNbReceiveTotal() {
        return batchNbReceiveTotal;
    }

    public void setBatchNbReceiveTotal(String batchNbReceiveTotal) {
        this.batchNbReceiveTotal = batchNbReceiveTotal;
    }
}
