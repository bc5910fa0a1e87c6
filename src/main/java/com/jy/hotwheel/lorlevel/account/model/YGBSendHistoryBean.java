/*
 * Holds the details of one send: type and state codes, blessing text, total amount, count of
 * receivers, number of shares, amount not yet received, the sharer's avatar and name, and the
 * receivers as YGBSendHistoryItemBean rows. Counts and amounts are strings stored as set, and
 * nothing here checks that receiveNum matches the size of receiveInfoVos.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送历史详情
 */
public class YGBSendHistoryBean extends HWBaseNormalData {

    /**
     * 类型
     */
    private int type;

    /**
     * 祝褔语
     */
    private String blessingWord;

    /**
     * 总金额
     */
    private String totalNum;

    /**
     * 领取人数
     */
    private String receiveNum;

    /**
     * 总份数
     */
    private String redPackNum;

    /**
     * 分享用户的头像
     */
    private String shareUserAvatarUrl;

    /**
     * 分享用户的昵称
     */
    private String shareUserName;

    /**
     * 状态
     */
    private int state;

    /**
     * 未领取的金额
     */
    private String unReceiveNum;

    /**
     * 领取人信息
     */
    private List<YGBSendHistoryItemBean> receiveInfoVos = new ArrayList<>();

    public String getBlessingWord() {
        return blessingWord;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this bean; it is empty,
     * not null, unless setReceiveInfoVos passed null.
     */
    public List<YGBSendHistoryItemBean> getReceiveInfoVos() {
        return receiveInfoVos;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public String getRedPackNum() {
        return redPackNum;
    }

    public String getShareUserAvatarUrl() {
        return shareUserAvatarUrl;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    /**
     * Returns 0 when never set, since the int field has no initializer; a caller can't tell that
     * apart from a real state of 0.
     */
    public int getState() {
        return state;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public String getUnReceiveNum() {
        return unReceiveNum;
    }

    public void setBlessingWord(String blessingWord) {
        this.blessingWord = blessingWord;
    }

    public void setReceiveInfoVos(List<YGBSendHistoryItemBean> receiveInfoVos) {
        this.receiveInfoVos = receiveInfoVos;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setRedPackNum(String redPackNum) {
        this.redPackNum = redPackNum;
    }

    public void setShareUserAvatarUrl(String shareUserAvatarUrl) {
        this.shareUserAvatarUrl = shareUserAvatarUrl;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stored as given; it is not derived from totalNum minus the receivers' amounts.
     */
    public void setUnReceiveNum(String unReceiveNum) {
        this.unReceiveNum = unReceiveNum;
    }
}
