/*
 * Holds dialog data: id, tipStatus, jumpUrl and type are boxed or reference fields that stay null
 * until set, and evaluation is a primitive flag that defaults to false. Getters return the fields
 * unchanged, so unboxing an unset getTipStatus or getType into an int throws NullPointerException.
 * toString is labelled YourBean and omits evaluation.
 */
package com.jy.hotwheel.aanew.model.sleep.data;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class SleepTestingDialogBean extends HWBaseNormalData {
    private Long id;
    private Integer tipStatus; // 弹窗引导
    private String jumpUrl; // 跳转地址
    private Integer type;
    private boolean evaluation;

    public Long getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public Integer getTipStatus() {
        return tipStatus;
    }

    public Integer getType() {
        return type;
    }

    public boolean isEvaluation() {
        return evaluation;
    }

    public void setEvaluation(boolean evaluation) {
        this.evaluation = evaluation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTipStatus(Integer tipStatus) {
        this.tipStatus = tipStatus;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "YourBean{" +
                "id=" + id +
                ", tipStatus=" + tipStatus +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
