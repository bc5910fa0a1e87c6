/*
 * Result of a sign-in: task record id, avatar URL, invite code, share, sign and total nb values as
 * strings, a duration in days, and the list of offered goods. Accessors store and return values as
 * given. getSignGoods hands back the stored list itself, so changes a caller makes to it show
 * through this object.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class SignInSuccess extends HWBaseNormalData {

    /**
     * Int fields default to 0 when never set, so a real 0 cannot be told apart from an absent
     * value.
     */
    private int taskRecordId;
    private String avatarUrl;
    private String inviteCode;
    private String shareNbNum;
    private String sharePosterImgUrl;
    private String signNbNum;
    private String totalNbNum;
    private int durationDays;
    /**
     * May be null; only getFirstSignGood guards against that.
     */
    private List<SignInGood> signGoods;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getDurationDays() {
        return durationDays;
    }

    /**
     * Returns null for both a null and an empty list, so callers need only one null check;
     * otherwise it returns element 0 without copying.
     */
    public SignInGood getFirstSignGood() {
        return signGoods == null || signGoods.isEmpty() ? null : signGoods.get(0);
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getShareNbNum() {
        return shareNbNum;
    }

    public String getSharePosterImgUrl() {
        return sharePosterImgUrl;
    }

    public List<SignInGood> getSignGoods() {
        return signGoods;
    }

    public String getSignNbNum() {
        return signNbNum;
    }

    public int getTaskRecordId() {
        return taskRecordId;
    }

    public String getTotalNbNum() {
        return totalNbNum;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setShareNbNum(String shareNbNum) {
        this.shareNbNum = shareNbNum;
    }

    public void setSharePosterImgUrl(String sharePosterImgUrl) {
        this.sharePosterImgUrl = sharePosterImgUrl;
    }

    public void setSignGoods(List<SignInGood> signGoods) {
        this.signGoods = signGoods;
    }

    public void setSignNbNum(String signNbNum) {
        this.signNbNum = signNbNum;
    }

    public void setTaskRecordId(int taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public void setTotalNbNum(String totalNbNum) {
        this.totalNbNum = totalNbNum;
    }
}
