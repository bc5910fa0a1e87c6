/*
 * Carries three purchase values, nbNum and vipPrice as strings and timestamp as a long, each with
 * a plain getter and setter.
 */
package com.jy.hotwheel.vip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class BuyInfo extends HWBaseNormalData {

    private String nbNum;

    /**
     * Reads 0 until set, since a long field defaults to zero.
     */
    private long timestamp;

    private String vipPrice;

    public String getNbNum() {
        return nbNum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setNbNum(String nbNum) {
        this.nbNum = nbNum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
