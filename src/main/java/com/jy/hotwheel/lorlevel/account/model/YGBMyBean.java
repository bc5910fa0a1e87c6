/*
 * Holds the user's own summary: a number string, an expiry tip, a jump URL and a list of
 * YGBMyBeanSendItem entries.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YGBMyBean extends HWBaseNormalData {

    private String appJumpUrl;

    /**
     * 有效期提醒
     */
    private String expireTip;

    private String num;

    /**
     * Starts as an empty list so getSendInfo can be looped over before any setter runs;
     * setSendInfo swaps in the caller's list, which may be null.
     */
    private List<YGBMyBeanSendItem> sendInfo = new ArrayList<>();

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public String getExpireTip() {
        return expireTip;
    }

    public String getNum() {
        return num;
    }

    public List<YGBMyBeanSendItem> getSendInfo() {
        return sendInfo;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setExpireTip(String expireTip) {
        this.expireTip = expireTip;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSendInfo(List<YGBMyBeanSendItem> sendInfo) {
        this.sendInfo = sendInfo;
    }
}
