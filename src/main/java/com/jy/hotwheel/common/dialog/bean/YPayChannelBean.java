/*
 * Bundles the data for one payment: the order id and its creation time, the amount, the payment,
 * bank card and wx pay types, and the user's bank cards as YPayChannelItemBean entries. The fields
 * ending in Local are stored values like the rest; the class does nothing to tie the fields
 * together, so callers must set each one they later read. Only payBankInfoList has an initializer,
 * so the other references read null and the numbers read 0 until set.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 支付渠道Bean
 */

public class YPayChannelBean extends HWBaseNormalData {

    /**
     * 地址id
     */
    private String addressIdLocal;
    //银行卡支付类型
    private int bankCardPayType;
    private int module;
    private String oid;
    private int openTypeLocal;
    private long orderIdCreteTime;
    /**
     * The amount is kept as a String, so formatting and parsing are left to callers.
     */
    private String payAmount;
    /**
     * Starts as an empty ArrayList, so it can be iterated without a null check until
     * setPayBankInfoList replaces the reference, and passing null to that setter brings back the
     * null case.
     */
    private List<YPayChannelItemBean> payBankInfoList = new ArrayList<>();
    // 支付类型
    private String payTypeLocal;
    private int productIdLocal;
    //wx pay 的type
    private int wxPayType;

    public String getAddressIdLocal() {
        return addressIdLocal;
    }

    public int getBankCardPayType() {
        return bankCardPayType;
    }

    public int getModule() {
        return module;
    }

    public String getOid() {
        return oid;
    }

    public int getOpenTypeLocal() {
        return openTypeLocal;
    }

    public long getOrderIdCreteTime() {
        return orderIdCreteTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<YPayChannelItemBean> getPayBankInfoList() {
        return payBankInfoList;
    }

    public String getPayTypeLocal() {
        return payTypeLocal;
    }

    public int getProductIdLocal() {
        return productIdLocal;
    }

    public int getWxPayType() {
        return wxPayType;
    }

    public void setAddressIdLocal(String addressIdLocal) {
        this.addressIdLocal = addressIdLocal;
    }

    public void setBankCardPayType(int bankCardPayType) {
        this.bankCardPayType = bankCardPayType;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOpenTypeLocal(int openTypeLocal) {
        this.openTypeLocal = openTypeLocal;
    }

    public void setOrderIdCreteTime(long orderIdCreteTime) {
        this.orderIdCreteTime = orderIdCreteTime;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayBankInfoList(List<YPayChannelItemBean> payBankInfoList) {
        this.payBankInfoList = payBankInfoList;
    }

    public void setPayTypeLocal(String payTypeLocal) {
        this.payTypeLocal = payTypeLocal;
    }

    public void setProductIdLocal(int productIdLocal) {
        this.productIdLocal = productIdLocal;
    }

    public void setWxPayType(int wxPayType) {
        this.wxPayType = wxPayType;
    }
}
