/*
 * Describes one banner: an image URL and a jump target given as channel id, goods id, type and
 * URL.
 */
package com.jy.hotwheel.talvirex.model;

import com.google.gson.annotations.SerializedName;
import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYTopBannerModel extends HWBaseNormalData{

    /**
     * Gson reads either "imageUrl" or "imgUrl" into this field and writes it back as "imageUrl".
     */
    @SerializedName(value = "imageUrl", alternate = "imgUrl")
    private String imageUrl;
    /**
     * The int fields default to 0 when the data leaves them out.
     */
    private int jumpChannelId;
    private String jumpGoodsId;
    private int jumpType;
    /**
     * Gson accepts "jumpUrl" or "url" here and writes "jumpUrl".
     */
    @SerializedName(value = "jumpUrl", alternate = "url")
    private String jumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpChannelId() {
        return jumpChannelId;
    }

    public String getJumpGoodsId() {
        return jumpGoodsId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpChannelId(int jumpChannelId) {
        this.jumpChannelId = jumpChannelId;
    }

    public void setJumpGoodsId(String jumpGoodsId) {
        this.jumpGoodsId = jumpGoodsId;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
