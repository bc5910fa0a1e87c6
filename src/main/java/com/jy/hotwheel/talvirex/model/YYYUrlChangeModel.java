/*
 * Pairs a channel id with a short URL string; channelId is 0 and shortUrl null until set.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYUrlChangeModel extends HWBaseNormalData {

    private int channelId;
    private String shortUrl;

    public int getChannelId() {
        return channelId;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
