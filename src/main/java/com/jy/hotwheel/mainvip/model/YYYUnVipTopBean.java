/*
 * Holds an int image resource id and an int open type, both 0 until set, with plain getters and
 * setters and no other logic.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYUnVipTopBean extends HWBaseNormalData {

    private int imageResId;
    private int openType;

    public int getImageResId() {
        return imageResId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
