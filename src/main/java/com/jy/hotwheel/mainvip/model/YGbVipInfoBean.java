/*
 * Carries one set of order amounts, bean reward counts and a button jump URL as Strings, plus an
 * int open type. The constructor supplies all six Strings, setters can change them later, and only
 * a setter changes the open type. Amounts are kept as text, so any parsing or arithmetic is left
 * to whoever reads the bean.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YGbVipInfoBean extends HWBaseNormalData {
    /**
     * Starts at 7 for every instance because the constructor never assigns it; only
     * setLocalOpenType changes it.
     */
    private int localOpenType = 7;

    private String orderAmount;
    private String upLevelOrderAmount;
    private String upLevelBGiveGoldenBeansNum;
    private String upLevelPGiveGoldenBeansNum;
    private String upLevelGoldenBeansReward;
    /**
     * The constructor always overwrites this empty-string initializer, so a null argument leaves
     * the field null rather than empty.
     */
    private String buttonJumpUrl = "";

    /**
     * This is the only constructor, so every instance needs all six strings up front; none of them
     * is checked, so any may be null.
     */
    public YGbVipInfoBean(String orderAmount, String upLevelOrderAmount, String upLevelBGiveGoldenBeansNum, String upLevelPGiveGoldenBeansNum, String upLevelGoldenBeansReward, String buttonJumpUrl) {
        this.orderAmount = orderAmount;
        this.upLevelOrderAmount = upLevelOrderAmount;
        this.upLevelBGiveGoldenBeansNum = upLevelBGiveGoldenBeansNum;
        this.upLevelPGiveGoldenBeansNum = upLevelPGiveGoldenBeansNum;
        this.upLevelGoldenBeansReward = upLevelGoldenBeansReward;
        this.buttonJumpUrl = buttonJumpUrl;
    }

    public String getButtonJumpUrl() {
        return buttonJumpUrl;
    }

    public int getLocalOpenType() {
        return localOpenType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getUpLevelBGiveGoldenBeansNum() {
        return upLevelBGiveGoldenBeansNum;
    }

    public String getUpLevelGoldenBeansReward() {
        return upLevelGoldenBeansReward;
    }

    public String getUpLevelOrderAmount() {
        return upLevelOrderAmount;
    }

    public String getUpLevelPGiveGoldenBeansNum() {
        return upLevelPGiveGoldenBeansNum;
    }

    public void setButtonJumpUrl(String buttonJumpUrl) {
        this.buttonJumpUrl = buttonJumpUrl;
    }

    public void setLocalOpenType(int localOpenType) {
        this.localOpenType = localOpenType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setUpLevelBGiveGoldenBeansNum(String upLevelBGiveGoldenBeansNum) {
        this.upLevelBGiveGoldenBeansNum = upLevelBGiveGoldenBeansNum;
    }

    public void setUpLevelGoldenBeansReward(String upLevelGoldenBeansReward) {
        this.upLevelGoldenBeansReward = upLevelGoldenBeansReward;
    }

    public void setUpLevelOrderAmount(String upLevelOrderAmount) {
        this.upLevelOrderAmount = upLevelOrderAmount;
    }

    public void setUpLevelPGiveGoldenBeansNum(String upLevelPGiveGoldenBeansNum) {
        this.upLevelPGiveGoldenBeansNum = upLevelPGiveGoldenBeansNum;
    }
}
