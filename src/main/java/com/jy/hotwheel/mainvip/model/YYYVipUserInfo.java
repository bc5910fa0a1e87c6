/*
 * Mutable data holder for a user's VIP profile: display text, day counters, level, position and
 * two VIP flags. Each field has a plain getter and setter with no validation or derived values. It
 * extends HWBaseNormalData. Until a setter runs, the int fields read 0, the booleans false and the
 * strings null.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYVipUserInfo extends HWBaseNormalData {


    private String avatarUrl;

    /**
     * Kept as raw text; nothing here parses or compares it, so its format is whatever the setter
     * received.
     */
    private String dueDate;

    private String nickName;

    /**
     * An int rather than a boolean, so callers see whatever number was set, not only 0 or 1.
     */
    private int offDateOrNot;

    private int overDueDays;

    private int registerDays;

    private String tag;

    /**
     * Stored as a String, so this class does no numeric parsing or rounding of the amount.
     */
    private String totalSave;

    private int userLevel;

    private int vipPosition;

    /**
     * Independent of permanentVip; setting one flag never changes the other, so any combination of
     * the two can be held.
     */
    private boolean vip;

    private int vipToDate;

    private boolean permanentVip;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOffDateOrNot() {
        return offDateOrNot;
    }

    public void setOffDateOrNot(int offDateOrNot) {
        this.offDateOrNot = offDateOrNot;
    }

    public int getOverDueDays() {
        return overDueDays;
    }

    public void setOverDueDays(int overDueDays) {
        this.overDueDays = overDueDays;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public void setRegisterDays(int registerDays) {
        this.registerDays = registerDays;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTotalSave() {
        return totalSave;
    }

    public void setTotalSave(String totalSave) {
        this.totalSave = totalSave;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getVipPosition() {
        return vipPosition;
    }

    public void setVipPosition(int vipPosition) {
        this.vipPosition = vipPosition;
    }

    /**
     * Uses the is-prefix boolean getter form that JavaBeans-style tools look for, rather than
     * getVip.
     */
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipToDate() {
        return vipToDate;
    }

    public void setVipToDate(int vipToDate) {
        this.vipToDate = vipToDate;
    }

    public boolean isPermanentVip() {
        return permanentVip;
    }

    public void setPermanentVip(boolean permanentVip) {
        this.permanentVip = permanentVip;
    }
}
