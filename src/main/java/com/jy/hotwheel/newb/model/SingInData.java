/*
 * One entry of a sign-in reward list: a day number, an nb value string and two int flags, checked
 * and today.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class SingInData extends HWBaseNormalData {

    /**
     * checked and today are plain ints with no range enforced, and a missing value reads as 0.
     */
    private int checked;
    private int day;
    private String signNbNum;
    private int today;

    public int getChecked() {
        return checked;
    }

    public int getDay() {
        return day;
    }

    public String getSignNbNum() {
        return signNbNum;
    }

    public int getToday() {
        return today;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSignNbNum(String signNbNum) {
        this.signNbNum = signNbNum;
    }

    public void setToday(int today) {
        this.today = today;
    }
}
