/*
 * Plain data holder for a user's profile fields, each read and written through a matching getter
 * and setter with no validation or conversion. It extends HWBaseNormalData and adds no behaviour
 * of its own.
 */
package com.jy.hotwheel.login.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWUserToken extends HWBaseNormalData {


    /**
     * Times are kept as strings exactly as set; nothing in this class parses them.
     */
    private String createTime;
    private String avatarUrl;
    private String nickName;
    /**
     * Held as text; this class does no numeric conversion, so arithmetic on it needs parsing
     * elsewhere.
     */
    private String moneyAmount;
    private String openId;
    private String id;
    private String inviteCode;
    private String updateTime;
    private String parentId;
    private String parentName;
    /**
     * Every string field stays null until its setter runs, so callers get null, not an empty
     * string, for unset values.
     */
    private String phoneNum;
    private String unionId;
    private String weChatId;
    /**
     * The only non-string field; it reads 0 until setUserLevel is called.
     */
    private int userLevel;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
