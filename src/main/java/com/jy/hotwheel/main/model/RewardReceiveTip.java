/*
 * Bundles the values for one reward tip: several String fields, two int codes and a long time, all
 * read and written through plain accessors on top of HWBaseNormalData. It also implements
 * Serializable, so an instance can be written out and read back with Java serialization together
 * with its fields.
 */
package com.jy.hotwheel.main.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.io.Serializable;

public class RewardReceiveTip extends HWBaseNormalData implements Serializable {
    /**
     * The String fields are returned exactly as set, with no parsing, rounding or formatting, so
     * any display format must already be in the value.
     */
    private String gainSubsidy;
    private String gainSubsidySubsidyPercentage;
    /**
     * An int code with no range check; an unset value reads as 0.
     */
    private int receiveAllStatus;
    private String receiveAllSubsidyPercentage;
    private String receiveTotalSubsidy;
    private String subsidySettleText;
    private int subsidyType;
    /**
     * A long, so values beyond the int range fit; nothing here checks or converts the value.
     */
    private long time;
    private String vipPrice;
    private String vipUserRewardReceivedTipRequest;

    public String getGainSubsidy() {
        return gainSubsidy;
    }

    public String getGainSubsidySubsidyPercentage() {
        return gainSubsidySubsidyPercentage;
    }

    public int getReceiveAllStatus() {
        return receiveAllStatus;
    }

    public String getReceiveAllSubsidyPercentage() {
        return receiveAllSubsidyPercentage;
    }

    public String getReceiveTotalSubsidy() {
        return receiveTotalSubsidy;
    }

    public String getSubsidySettleText() {
        return subsidySettleText;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public long getTime() {
        return time;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setGainSubsidy(String gainSubsidy) {
        this.gainSubsidy = gainSubsidy;
    }

    public void setGainSubsidySubsidyPercentage(String gainSubsidySubsidyPercentage) {
        this.gainSubsidySubsidyPercentage = gainSubsidySubsidyPercentage;
    }

    public void setReceiveAllStatus(int receiveAllStatus) {
        this.receiveAllStatus = receiveAllStatus;
    }

    public void setReceiveAllSubsidyPercentage(String receiveAllSubsidyPercentage) {
        this.receiveAllSubsidyPercentage = receiveAllSubsidyPercentage;
    }

    public void setReceiveTotalSubsidy(String receiveTotalSubsidy) {
        this.receiveTotalSubsidy = receiveTotalSubsidy;
    }

    public void setSubsidySettleText(String subsidySettleText) {
        this.subsidySettleText = subsidySettleText;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
