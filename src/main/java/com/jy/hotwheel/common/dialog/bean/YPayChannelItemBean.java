/*
 * Describes one saved bank card. Only some fields have accessors, and the card-type label is
 * computed from cardType rather than read from a field.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YPayChannelItemBean extends HWBaseNormalData {
    private String bankCode;
    private String bankName;
    private String bankNo;
    //102-信用卡，其余为储蓄卡
    private String cardType;
    private String cardTypeName;
    private long createTime;
    //是否默认银行卡
    private int defaultPay;
    private String id;
    private String idCard;
    private String phoneNum;
    private String protocolNo;
    private String sgnAcc;
    private int state;
    private int type;
    private long updateTime;
    private String userId;
    private String userName;

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Builds the label from cardType on every call, not from the cardTypeName field. The cardType
     * "102" gives 信用卡 (credit card), and any other value gives 储蓄卡 (debit card); for example "101"
     * gives 储蓄卡. A null cardType also gives 储蓄卡, because equals is called on the literal.
     */
    public String getCardTypeName() {
        String cardTypeName;
        if ("102".equals(cardType)) {
            cardTypeName = "信用卡";
        } else {
            cardTypeName = "储蓄卡";
        }
        return cardTypeName;
    }

    public int getDefaultPay() {
        return defaultPay;
    }

    public String getId() {
        return id;
    }

    public String getSgnAcc() {
        return sgnAcc;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSgnAcc(String sgnAcc) {
        this.sgnAcc = sgnAcc;
    }
}
