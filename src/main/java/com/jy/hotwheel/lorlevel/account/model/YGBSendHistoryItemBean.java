/*
 * Holds one receiver in a send history: avatar URL, nickname, amount received, time received and
 * whether this receiver got the best share. It is the element type of YGBSendHistoryBean's
 * receiver list.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 领取人信息
 */
public class YGBSendHistoryItemBean extends HWBaseNormalData {

    /**
     * 头像
     */
    private String avatarUrl;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 领取金额
     */
    private String num;

    /**
     * 领取时间
     */
    private String receiveTime;

    /**
     * 是否是手气最佳
     */
    private boolean best;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNum() {
        return num;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * Reads false when the flag was never set; nothing here stops more than one receiver in a list
     * from being marked best.
     */
    public boolean isBest() {
        return best;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
}
