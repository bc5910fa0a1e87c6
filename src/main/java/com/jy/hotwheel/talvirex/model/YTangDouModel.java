/*
 * Plain holder for an icon entry: imageUrl, localResourceId, name, sort and jump fields.
 * YYYSugarBeanModel has the same fields and accessors but adds alternate serialized names, which
 * this class lacks.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YTangDouModel extends HWBaseNormalData{
    /**
     * Leaves every field at its default, null or 0, for the setters to fill.
     */
    public YTangDouModel() {
    }


    /**
     * Fills only the local resource, jump type, jump URL and name. imageUrl, sort, jumpChannelId
     * and jumpGoodsId stay null or 0 until their setters run.
     */
    public YTangDouModel(int localResourceId, int jumpType, String jumpUrl,String name) {
        this.localResourceId = localResourceId;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.name = name;
    }



    //图标
    private String imageUrl;
    /**
     * Stays 0 for entries made with the no-argument constructor unless setLocalResourceId is
     * called.
     */
    private int localResourceId;
    private String name;
    private int sort;

    //跳转信息
    private int jumpChannelId;
    private String jumpGoodsId;
    private int jumpType;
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

    public int getLocalResourceId() {
        return localResourceId;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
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

    public void setLocalResourceId(int localResourceId) {
        this.localResourceId = localResourceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
