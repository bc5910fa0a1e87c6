/*
 * Holds two counters, visits and pending payments, that the only constructor sets together, so
 * each instance needs both values up front.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYHealthMedicalBean extends HWBaseNormalData {

    /**
     * These zero initializers never survive, since the sole constructor assigns both fields.
     */
    private int visitNum = 0;//已问诊
    private int needPayNum = 0;//待付款

    public YYHealthMedicalBean(int visitNum, int needPayNum) {
        this.visitNum = visitNum;
        this.needPayNum = needPayNum;
    }

    public int getNeedPayNum() {
        return needPayNum;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setNeedPayNum(int needPayNum) {
        this.needPayNum = needPayNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }
}
