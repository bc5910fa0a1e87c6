/*
 * Holds three string values, id, msgContent and transferNb, on top of HWBaseNormalData, each read
 * and written through a plain getter and setter with no checks, so null is kept as null.
 */
package com.jy.hotwheel.main.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class AlertModel extends HWBaseNormalData {
    private String id;
    private String msgContent;
    private String transferNb;

    public String getId() {
        return id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getTransferNb() {
        return transferNb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setTransferNb(String transferNb) {
        this.transferNb = transferNb;
    }
}
