/*
 * Holds a member's profile and VIP state: nickname, avatar and phone, VIP flags and level, due
 * date, invite code and rewards, subsidy amounts, and three dialog texts. Each dialog text is a
 * nested DialogMap that pairs a title with content, so one type serves the cannot-pay, invite and
 * pre-receive tips. Reward amounts are doubles, while subsidy, price and date values are strings,
 * so only the rewards are held as numbers. The class only stores values: each setter assigns its
 * field without checks and no state is derived.
 */
package com.jy.hotwheel.vip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class VipInfo extends HWBaseNormalData {
    private String avatarUrl;
    /**
     * No DialogMap is created by default, so this field and the other two tip fields stay null
     * until they are set.
     */
    private DialogMap cannotPayVipTips;

    /**
     * Held as a string. This class neither parses nor validates its format.
     */
    private String dueDate;

    private String gainSubsidy;
    private String inviteCode;
    /**
     * A double, unlike the string subsidy fields, so it defaults to 0.0 when unset.
     */
    private double inviteRewards;
    private DialogMap inviteVipTips;
    private String nickName;
    /**
     * Kept separate from vip. This flag is read through isPayVipAuth() and the other through
     * isVip(), and nothing here links the two.
     */
    private boolean payVipAuth;
    private String phoneNum;
    private double preActivityVipRewards;
    private DialogMap preReceiveTips;
    private String subsidy;
    private String surplusSubsidy;
    private String tag;

    private String totalSubsidy;
    /**
     * An int whose setter has no range check. It is 0 when unset.
     */
    private int userLevel;
    private boolean vip;
    private String vipPrice;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public DialogMap getCannotPayVipTips() {
        return cannotPayVipTips;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getGainSubsidy() {
        return gainSubsidy;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public double getInviteRewards() {
        return inviteRewards;
    }

    public DialogMap getInviteVipTips() {
        return inviteVipTips;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public double getPreActivityVipRewards() {
        return preActivityVipRewards;
    }

    public DialogMap getPreReceiveTips() {
        return preReceiveTips;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public String getSurplusSubsidy() {
        return surplusSubsidy;
    }

    public String getTag() {
        return tag;
    }

    public String getTotalSubsidy() {
        return totalSubsidy;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public boolean isPayVipAuth() {
        return payVipAuth;
    }

    public boolean isVip() {
        return vip;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCannotPayVipTips(DialogMap cannotPayVipTips) {
        this.cannotPayVipTips = cannotPayVipTips;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setGainSubsidy(String gainSubsidy) {
        this.gainSubsidy = gainSubsidy;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteRewards(double inviteRewards) {
        this.inviteRewards = inviteRewards;
    }

    public void setInviteVipTips(DialogMap inviteVipTips) {
        this.inviteVipTips = inviteVipTips;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayVipAuth(boolean payVipAuth) {
        this.payVipAuth = payVipAuth;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPreActivityVipRewards(double preActivityVipRewards) {
        this.preActivityVipRewards = preActivityVipRewards;
    }

    public void setPreReceiveTips(DialogMap preReceiveTips) {
        this.preReceiveTips = preReceiveTips;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public void setSurplusSubsidy(String surplusSubsidy) {
        this.surplusSubsidy = surplusSubsidy;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTotalSubsidy(String totalSubsidy) {
        this.totalSubsidy = totalSubsidy;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * A minimal title-and-content pair reused for each tip field of VipInfo. As a static nested
     * class it needs no enclosing VipInfo instance.
     */
    public static class DialogMap extends HWBaseNormalData {
        private String content;
        private String title;

        public String getContent() {
            return this.content;
        }

        public String getTitle() {
            return this.title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
