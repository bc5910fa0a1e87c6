/*
 * Data holder for a doctor tip with an audit status, a reason, a tip status and two ids. Every
 * field has a default, so an instance built without data has auditStatus 0, an empty reason, ids 0
 * and tipStatus 1.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYDoctorTipBean extends HWBaseNormalData {

    /**
     * auditStatus : 0
     * reason : 
     * tipStatus : 0
     * id : 0
     * busiId : 0
     */

    private int auditStatus = 0;
    private String reason = "";
    /**
     * The only field that defaults to 1 rather than 0, although the sample above shows 0.
     */
    private int tipStatus = 1;
    private int id = 0;
    private int busiId = 0;

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getBusiId() {
        return busiId;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBusiId(int busiId) {
        this.busiId = busiId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }
}
