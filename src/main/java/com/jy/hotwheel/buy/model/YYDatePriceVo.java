/*
 * Carries one month's entry: an id, a month string, an amount string and a list of YYDay values,
 * which stays null until set.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

import java.util.List;

public class YYDatePriceVo extends HWBaseNormalData {

    private String amount;
    private int id;
    private String month;
    private List<YYDay> days;

    /**
     * A null or empty amount is replaced by "--" and written back to the field, so later reads
     * also return "--" even though setAmount never stored it.
     */
    public String getAmount() {
        if (FormatUtils.isEmptyOrNull(amount)) {
            amount = "--";
        }
        return amount;
    }

    public List<YYDay> getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setDays(List<YYDay> days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
