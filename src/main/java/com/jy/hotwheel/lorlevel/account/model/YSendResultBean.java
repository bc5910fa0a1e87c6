/*
 * Holds the outcome of sending: total and per-share amounts as strings, share count and type as
 * ints, a long id, blessing text and a picture URL.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YSendResultBean extends HWBaseNormalData {

    private String amount;
    private String blessingWord;
    /**
     * Reads 0 until setId runs.
     */
    private long id;
    /**
     * An int count while amount and singleAmount are strings; nothing here checks that
     * singleAmount times num equals amount.
     */
    private int num;
    private String picUrl;
    private String singleAmount;
    private int type;

    public String getAmount() {
        return amount;
    }

    public String getBlessingWord() {
        return blessingWord;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBlessingWord(String blessingWord) {
        this.blessingWord = blessingWord;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
