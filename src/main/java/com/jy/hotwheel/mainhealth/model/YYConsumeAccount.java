/*
 * Data holder for a consume account whose amounts arrive as strings in the form 123.00, such as
 * the available consume amount and the worth value, plus a new-user gift value. All fields start
 * null, and the getters return whatever was set, with no parsing or formatting.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYConsumeAccount extends HWBaseNormalData {

    /**
     * "availableConsumeAmount": "123.00",
     * "nbWorth": "123.00",
     * "localNewUserGift":"1002"
     */

    private String availableConsumeAmount;
    private String localNewUserGift;
    private String nbWorth;

    public String getAvailableConsumeAmount() {
        return availableConsumeAmount;
    }

    public String getLocalNewUserGift() {
        return localNewUserGift;
    }

    public String getNbWorth() {
        return nbWorth;
    }

    public void setAvailableConsumeAmount(String availableConsumeAmount) {
        this.availableConsumeAmount = availableConsumeAmount;
    }

    public void setLocalNewUserGift(String localNewUserGift) {
        this.localNewUserGift = localNewUserGift;
    }

    public void setNbWorth(String nbWorth) {
        this.nbWorth = nbWorth;
    }
}
