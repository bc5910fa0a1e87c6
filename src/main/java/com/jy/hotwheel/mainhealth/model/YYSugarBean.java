/*
 * Carries one entry's image URL, name, jump type, jump URL and sort value as plain fields with
 * getters and setters and no checks.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYSugarBean extends HWBaseNormalData {

    private String imageUrl;
    /**
     * The int fields start at 0 and the String fields at null until set; nothing in this class
     * orders entries by sort.
     */
    private int jumpType;
    private String jumpUrl;
    private String name;
    private int sort;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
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

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
