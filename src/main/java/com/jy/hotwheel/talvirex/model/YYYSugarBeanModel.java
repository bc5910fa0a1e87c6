/*
 * Icon entry with the same fields, constructors and accessors as YTangDouModel. It adds Gson
 * @SerializedName annotations so that input using other key names still fills imageUrl, name, sort
 * and jumpType.
 */
package com.jy.hotwheel.talvirex.model;

import com.google.gson.annotations.SerializedName;
import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYSugarBeanModel extends HWBaseNormalData {
    public YYYSugarBeanModel() {
    }

    /**
     * Fills only the local resource, jump type, jump URL and name; the other fields stay null or
     * 0.
     */
    public YYYSugarBeanModel(int localResourceId, int jumpType, String jumpUrl, String name) {
        this.localResourceId = localResourceId;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.name = name;
    }


    //图标
    @SerializedName(value = "imageUrl", alternate = {"imgUrl" ,"iconImage"})
    private String imageUrl;
    private int localResourceId;
    /**
     * Gson reads name from either "name" or "iconTitle" but always writes "name". If both keys
     * appear, the one parsed last wins.
     */
    @SerializedName(value = "name", alternate = {"iconTitle"})
    private String name;
    /**
     * "iconSort" maps onto sort the same way; when neither key is present, the field keeps 0.
     */
    @SerializedName(value = "sort", alternate = {"iconSort"})
    private int sort;

    //跳转信息
    private int jumpChannelId;
    private String jumpGoodsId;
    /**
     * Input that uses the key "activityType" sets the same field that getJumpType returns.
     */
    @SerializedName(value = "jumpType", alternate = "activityType")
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
