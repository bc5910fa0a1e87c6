/*
 * Carries one visit or registration order: order number, amount, last pay time, visitor id, name
 * and description, service, hospital, department, appointment time and a state code. Each field
 * has a matching getter and setter that store and return the value unchanged, with no checks
 * between fields.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYHealthMedicalBean extends HWBaseNormalData {
    private String orderNo;
    /**
     * amount is kept as text, not a number, and is never parsed here.
     */
    private String amount;
    /**
     * lastPayTime is a long while appointmentVisitTime is a String; nothing here converts either
     * one, so any comparison of the two must parse the String first.
     */
    private long lastPayTime;
    /**
     * visitorId reads 0 until set.
     */
    private int visitorId;
    private String visitor;
    private String visitorDesc;
    private String healthServices;
    private String registerHospital;
    private String registerDepartment;
    private String appointmentVisitTime;
    /**
     * state is an unchecked int that reads 0 until set; this class fixes no meaning for its
     * values.
     */
    private int state;

    public String getAmount() {
        return amount;
    }

    public String getAppointmentVisitTime() {
        return appointmentVisitTime;
    }

    public String getHealthServices() {
        return healthServices;
    }

    public long getLastPayTime() {
        return lastPayTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRegisterDepartment() {
        return registerDepartment;
    }

    public String getRegisterHospital() {
        return registerHospital;
    }

    public int getState() {
        return state;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getVisitorDesc() {
        return visitorDesc;
    }

    public int getVisitorId() {
        return visitorId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointmentVisitTime(String appointmentVisitTime) {
        this.appointmentVisitTime = appointmentVisitTime;
    }

    public void setHealthServices(String healthServices) {
        this.healthServices = healthServices;
    }

    public void setLastPayTime(long lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRegisterDepartment(String registerDepartment) {
        this.registerDepartment = registerDepartment;
    }

    public void setRegisterHospital(String registerHospital) {
        this.registerHospital = registerHospital;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public void setVisitorDesc(String visitorDesc) {
        this.visitorDesc = visitorDesc;
    }

    public void setVisitorId(int visitorId) {
        this.visitorId = visitorId;
    }
}
