/*
 * Holds one Fan entry of the kind listed in CompanionModel: a name, an avatar URL, an amount
 * string, a count time string, an order count and a user level. All are read and written through
 * plain accessors.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class Fan extends HWBaseNormalData {
    /**
     * Kept as text, unlike orderCount and userLevel, which are ints and read 0 when never set.
     */
    private String amount;
    private String countTime;
    private String fansAvatarUrl;
    /**
     * The name and avatar are kept exactly as given, with no trimming and no default applied for
     * null.
     */
    private String fansName;
    private int orderCount;
    private int userLevel;

    public Fan() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCountTime() {
        return countTime;
    }

    public String getFansAvatarUrl() {
        return fansAvatarUrl;
    }

    public String getFansName() {
        return fansName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public void setFansAvatarUrl(String fansAvatarUrl) {
        this.fansAvatarUrl = fansAvatarUrl;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
