/*
 * A plain holder for one banner entry. It is used as the item type of the bottomBanners and
 * centerBanners lists in YYSearchKeyWordBean. Int fields start at 0 and strings at null, and no
 * setter checks or converts its input.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYSearchBannerBean extends HWBaseNormalData {

    private int id;
    private String imgUrl;
    /**
     * jumpChannelId, jumpGoodsId and jumpType are stored independently. Nothing here limits
     * jumpType's values or ties it to url or jumpGoodsId.
     */
    private int jumpChannelId;
    private String jumpGoodsId;
    private int jumpType;
    private String name;
    /**
     * popularity is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String popularity;
    /**
     * position is a plain int defaulting to 0. The class does not sort banners by it.
     */
    private int position;
    private String url;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public String getName() {
        return name;
    }

    public String getPopularity() {
        return popularity;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
