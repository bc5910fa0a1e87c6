/*
 * Describes where a tap on a popup image leads: the image URL, a jump type, a jump URL, a goods id
 * and a channel id, each with a plain getter and setter. jumpType starts at -1 while channelId
 * starts at 0, so an unset jump type can be told apart from a real zero but an unset channel id
 * cannot.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * @Description: 点击弹框后，跳转的信息数据
 */

public class YJumperBean extends HWBaseNormalData {

    /**
     * 渠道id
     */
    private int channelId;
    /**
     * 跳转类型
     * 默认值 -1
     */
    private int jumpType = -1;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 图片url
     */
    private String imgUrl;
    /**
     * 跳转链接
     */
    private String jumpUrl;

    public int getChannelId() {
        return channelId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
