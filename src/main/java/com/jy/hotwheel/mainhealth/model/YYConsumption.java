/*
 * Data holder for one consumption record: an id, a new-user gift, a worth value, consumed and
 * remaining amounts, all kept as strings with no parsing, plus an int flag for whether the tip was
 * viewed.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYConsumption extends HWBaseNormalData {

    private String id;
    private String newUserGift;
    private String nbWorth;
    private String consumeAmount;
    private String surplusConsumeAmount;
    /**
     * Defaults to 0, meaning already viewed, so a record that never has this set counts as viewed.
     */
    private int tipStatus = 0; //1为未查看，0为已查看

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public String getId() {
        return id;
    }

    public String getNbWorth() {
        return nbWorth;
    }

    public String getNewUserGift() {
        return newUserGift;
    }

    public String getSurplusConsumeAmount() {
        return surplusConsumeAmount;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNbWorth(String nbWorth) {
        this.nbWorth = nbWorth;
    }

    public void setNewUserGift(String newUserGift) {
        this.newUserGift = newUserGift;
    }

    public void setSurplusConsumeAmount(String surplusConsumeAmount) {
        this.surplusConsumeAmount = surplusConsumeAmount;
    }

    /**
     * Accepts any int; only 1 and 0 have the meanings given on the field.
     */
    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }
}
