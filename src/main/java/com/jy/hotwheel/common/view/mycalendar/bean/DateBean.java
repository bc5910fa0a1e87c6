/*
 * Holds one chosen calendar day as a year, month and day array, plus the text parts shown for it.
 */
package com.jy.hotwheel.common.view.mycalendar.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 日历中的一天：dateParts 为 {年, 月, 日}，displayParts 为该天显示的文字（[1] 为价格）
 */
public class DateBean extends HWBaseNormalData {

    private int[] dateParts;
    private String[] displayParts;

    public DateBean() {
    }

    public void setDate(int year, int month, int day) {
        // A new array is made on each call.
        this.dateParts = new int[]{year, month, day};
    }

    public int[] getDateParts() {
        return dateParts;
    }

    public void setPrices(String[] prices) {
        // The passed array is stored as is, and getDisplayParts returns that same array.
        this.displayParts = prices;
    }

    public String[] getDisplayParts() {
        return displayParts;
    }
}
