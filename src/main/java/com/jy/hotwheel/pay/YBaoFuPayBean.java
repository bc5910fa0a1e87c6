/*
 * Holds a payment result for an order: its order id, an int pay status and a response message. The
 * status reads 0 until it is set, and every field uses plain getters and setters.
 */
package com.jy.hotwheel.pay;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YBaoFuPayBean extends HWBaseNormalData {

    private String bizRespMsg;
    private String orderId;
    private int payStatus;

    public String getBizRespMsg() {
        return bizRespMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setBizRespMsg(String bizRespMsg) {
        this.bizRespMsg = bizRespMsg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
