/*
 * Carries one banner record as plain fields, each with a getter and a setter and no other logic,
 * so nothing is checked, parsed or derived on the way in or out. Timestamps, identifiers, links
 * and colours are kept as raw strings exactly as set, while type, position and flag values are
 * ints. The class adds no behaviour of its own on top of HWBaseNormalData, and HWBossBanner holds
 * a list of these records.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWBannerModel extends HWBaseNormalData {

    /**
     * The time fields here and below are strings with no parsing. Any date comparison has to parse
     * them first, and it must handle null when a setter was never called.
     */
    private String createTime;
    private String endTime;
    private String id;
    private String imgUrl;
    private String jumpAppId;
    /**
     * Int fields read 0 when they were never set, so a 0 here cannot be told apart from a value
     * that was never supplied.
     */
    private int jumpChannelId;
    private String jumpGoodsId;
    /**
     * Nothing here checks that jumpAppId, jumpChannelId or jumpGoodsId are filled in for any
     * particular jumpType value. Each one is set and read on its own.
     */
    private int jumpType;
    private int location;
    private String name;
    private String popularity;
    private String remark;
    /**
     * shelves, sort, userLookState and userShow are bare ints with no range check. This class does
     * not use sort to order anything.
     */
    private int shelves;
    private int sort;
    private String startTime;
    /**
     * The colour value is kept as given, and nothing here validates or converts its format.
     */
    private String topBackgroundColor;
    private String updateTime;
    private String updateUserId;
    private String updateUserName;
    private String url;
    /**
     * This is held as a single string, not a list, so the reader must split it into entries.
     */
    private String userLookList;
    private int userLookState;
    private int userShow;
    private String userType;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpAppId() {
        return jumpAppId;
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

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getRemark() {
        return remark;
    }

    public int getShelves() {
        return shelves;
    }

    public int getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTopBackgroundColor() {
        return topBackgroundColor;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public String getUrl() {
        return url;
    }

    public String getUserLookList() {
        return userLookList;
    }

    public int getUserLookState() {
        return userLookState;
    }

    public int getUserShow() {
        return userShow;
    }

    public String getUserType() {
        return userType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpAppId(String jumpAppId) {
        this.jumpAppId = jumpAppId;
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

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShelves(int shelves) {
        this.shelves = shelves;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTopBackgroundColor(String topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserLookList(String userLookList) {
        this.userLookList = userLookList;
    }

    public void setUserLookState(int userLookState) {
        this.userLookState = userLookState;
    }

    public void setUserShow(int userShow) {
        this.userShow = userShow;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
