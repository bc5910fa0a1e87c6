/*
 * Plain record of one nb entry: amount, user id, source and bubble type, id, a status flag with
 * its display name, and receive time, order time and name strings. Every field passes through
 * plain accessors with no checks or conversion. Times therefore stay as the given strings, and
 * numeric and boolean fields read 0 or false when never set.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class NewbRecord extends HWBaseNormalData {

    private double nbNum;
    private int userId;
    private String fromType;
    private int bubblesType;
    private int id;
    /**
     * status and statusName are stored independently; nothing here keeps the display name in step
     * with the flag.
     */
    private boolean status;
    private String statusName;
    private String receiveTime;
    private String orderTime;
    private String nbReceiveName;

    public int getBubblesType() {
        return bubblesType;
    }

    public String getFromType() {
        return fromType;
    }

    public int getId() {
        return id;
    }

    public double getNbNum() {
        return nbNum;
    }

    public String getNbReceiveName() {
        return nbReceiveName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Named isStatus, the JavaBean form for a boolean property called status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setBubblesType(int bubblesType) {
        this.bubblesType = bubblesType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNbNum(double nbNum) {
        this.nbNum = nbNum;
    }

    public void setNbReceiveName(String nbReceiveName) {
        this.nbReceiveName = nbReceiveName;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
