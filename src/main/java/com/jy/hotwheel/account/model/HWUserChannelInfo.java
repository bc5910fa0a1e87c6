/*
 * Describes one channel entry tied to a user: a channel id and name, record and user ids, several
 * price strings and a boolean states flag. These are held in plain fields behind accessors.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * Declares no constructor, so only the default one exists and every field starts at 0, false or
 * null.
 */
public class HWUserChannelInfo extends HWBaseNormalData {
    private int channelId;
    private String channelName;
    private String id;
    /**
     * marketingPrice, originMarketingPrice and vipPrice are independent strings, and nothing here
     * compares or parses them.
     */
    private String marketingPrice;
    private String originMarketingPrice;
    private boolean states;
    private String userId;
    private String vipPrice;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getId() {
        return id;
    }

    public String getMarketingPrice() {
        return marketingPrice;
    }

    public String getOriginMarketingPrice() {
        return originMarketingPrice;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    /**
     * The boolean getter uses the "is" prefix with the field name as it stands.
     */
    public boolean isStates() {
        return states;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketingPrice(String marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public void setOriginMarketingPrice(String originMarketingPrice) {
        this.originMarketingPrice = originMarketingPrice;
    }

    public void setStates(boolean states) {
        this.states = states;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
