/*
 * Carries the result of a claim: the claimed amount, two identifier strings and an int tipStatus
 * for the confirm button prompt. No field is initialized, so the strings read null and tipStatus
 * reads 0 until their setters run, and the amount is text that callers must parse themselves.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YGBGetBean extends HWBaseNormalData {

    /**
     * 领取金豆数量
     */
    private String lorleVelAmount;
    private String lorleVelReceiveId;
    private String id;
    /**
     * 确定按钮提示状态
     */
    private int tipStatus;

    public String getLorleVelAmount() {
        return lorleVelAmount;
    }

    public String getLorleVelReceiveId() {
        return lorleVelReceiveId;
    }

    public String getId() {
        return id;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public void setLorleVelAmount(String lorleVelAmount) {
        this.lorleVelAmount = lorleVelAmount;
    }

    public void setLorleVelReceiveId(String lorleVelReceiveId) {
        this.lorleVelReceiveId = lorleVelReceiveId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }
}
