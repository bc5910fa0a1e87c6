/*
 * Holds the channel-service guide popup's id, image URL, jump link and jump type, read only
 * through getters.
 */
package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 渠道服务引导弹窗：弹窗图片、跳转链接和跳转方式
 */
public class YYGuideChannelBean extends HWBaseNormalData {

    private int id;
    private String channelServiceImgUrl;
    private String jumpLink;
    private int jumpType;

    public int getId() {
        return id;
    }

    public String getChannelServiceImgUrl() {
        return channelServiceImgUrl;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public int getJumpType() {
        // Stored and returned as is; nothing here checks the value.
        return jumpType;
    }
}
