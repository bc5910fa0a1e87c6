/*
 * Sign-in panel state: the next sign nb value, the rule text, today's checked and count ints, and
 * a per-day reward list of SingInData.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class SingInContent extends HWBaseNormalData {

    private String nextSignNbNum;
    private String signRule;
    /**
     * Both are ints, not booleans; this class does not interpret their values.
     */
    private int todayChecked;
    private int todayNum;
    /**
     * Stored and returned as the same list instance, and null if never set, so callers iterating
     * it must check for null.
     */
    private List<SingInData> signRewardInfo;

    public String getNextSignNbNum() {
        return nextSignNbNum;
    }

    public List<SingInData> getSignRewardInfo() {
        return signRewardInfo;
    }

    public String getSignRule() {
        return signRule;
    }

    public int getTodayChecked() {
        return todayChecked;
    }

    public int getTodayNum() {
        return todayNum;
    }


    public void setNextSignNbNum(String nextSignNbNum) {
        this.nextSignNbNum = nextSignNbNum;
    }

    public void setSignRewardInfo(List<SingInData> signRewardInfo) {
        this.signRewardInfo = signRewardInfo;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    public void setTodayChecked(int todayChecked) {
        this.todayChecked = todayChecked;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

}
