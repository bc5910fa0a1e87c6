/*
 * Holds an order's payment details: order id, amount, an int pay model and a pay type, with plain
 * accessors. The amount is a String, so any numeric parsing or formatting happens outside this
 * class.
 */
package com.jy.hotwheel.pay.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YPayInfoH5Bean extends HWBaseNormalData {

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getPayModel() {
        return payModel;
    }

    public String getPayType() {
        return payType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    private String orderId;
    private String payAmount;
    private int payModel;
    private String payType;

}
