/*
 * Holds one time string and three double amounts, each a plain field with one getter and one
 * setter; nothing here computes one value from another.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWPendingNbInfo extends HWBaseNormalData {
    /**
     * The time stays an unparsed string. The three doubles default to 0.0, so an amount that was
     * never set reads as zero rather than as missing.
     */
    private String lastRewardTime;
    private double pendingUnlockReward;
    private double thisWeekPendingUnlock;
    private double todayPending;

    public String getLastRewardTime() {
        return lastRewardTime;
    }

    public double getPendingUnlockReward() {
        return pendingUnlockReward;
    }

    public double getThisWeekPendingUnlock() {
        return thisWeekPendingUnlock;
    }

    public double getTodayPending() {
        return todayPending;
    }

    public void setLastRewardTime(String lastRewardTime) {
        this.lastRewardTime = lastRewardTime;
    }

    public void setPendingUnlockReward(double pendingUnlockReward) {
        this.pendingUnlockReward = pendingUnlockReward;
    }

    public void setThisWeekPendingUnlock(double thisWeekPendingUnlock) {
        this.thisWeekPendingUnlock = thisWeekPendingUnlock;
    }

    public void setTodayPending(double todayPending) {
        this.todayPending = todayPending;
    }
}
