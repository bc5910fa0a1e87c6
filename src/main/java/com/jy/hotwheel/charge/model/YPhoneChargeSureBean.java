/*
 * Carries the details of one charge order: goods ID, carrier, order ID, the amount to pay, phone
 * number, province, a register-source string and a VIP type. Every getter returns its field
 * unchanged and every setter stores its argument, so nothing is validated or defaulted.
 * YChargeFailedListener.onFailedWithBean passes a whole instance back to its listeners.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.math.BigDecimal;

public class YPhoneChargeSureBean extends HWBaseNormalData {
    // 	充值虚拟产品ID
    private String channelGoodsId;
    private String isp;
    private String orderId;
    /**
     * payAmount holds the amount as text and payAmt holds it as a BigDecimal. Each has its own
     * setter, and nothing keeps the two in step.
     */
    private String payAmount;//实付金额
    private BigDecimal payAmt;
    private String phoneNum;
    private String prov;
    private String registerSourceEnums;
    private int vipType;
    /**
     * Account record attached to the order; it stays null unless setLocalElectricAccountBean is
     * called.
     */
    private YElectricAccountBean localElectricAccountBean;

    public String getChannelGoodsId() {
        return channelGoodsId;
    }

    public String getIsp() {
        return isp;
    }

    public YElectricAccountBean getLocalElectricAccountBean() {
        return localElectricAccountBean;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getProv() {
        return prov;
    }

    public String getRegisterSourceEnums() {
        return registerSourceEnums;
    }

    public int getVipType() {
        return vipType;
    }

    public void setChannelGoodsId(String channelGoodsId) {
        this.channelGoodsId = channelGoodsId;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLocalElectricAccountBean(YElectricAccountBean localElectricAccountBean) {
        this.localElectricAccountBean = localElectricAccountBean;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setRegisterSourceEnums(String registerSourceEnums) {
        this.registerSourceEnums = registerSourceEnums;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
