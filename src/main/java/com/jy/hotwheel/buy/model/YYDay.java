/*
 * One day's entry with an amount, a day string and a sold-out flag. Both string getters return ""
 * in place of null.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYDay extends HWBaseNormalData {
    private String amount;
    private String day = "";
    private boolean sellOut;
    /**
     * A null amount is replaced by "" and stored, so the field itself changes on first read;
     * getDay treats a day set to null the same way.
     */
    public String getAmount() {
        if (amount == null) {
            amount = "";
        }
        return amount;
    }

    public String getDay() {
        if (day == null) {
            day = "";
        }
        return day;

    }

    public boolean isSellOut() {
        return sellOut;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSellOut(boolean sellOut) {
        this.sellOut = sellOut;
    }


}
