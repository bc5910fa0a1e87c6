/*
 * Holds a withdrawal result: an int state, a message and the minimum withdrawal amount.
 */
package com.jy.hotwheel.advertise.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class WithdrawModel extends HWBaseNormalData {

    /**
     * Kept as a String like the other amount fields in these models, so callers parse it before
     * comparing.
     */
    private String minWithdrawalAmount;
    private String msg;
    private int state;

    public String getMinWithdrawalAmount() {
        return minWithdrawalAmount;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public void setMinWithdrawalAmount(String minWithdrawalAmount) {
        this.minWithdrawalAmount = minWithdrawalAmount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
