/*
 * Holds an image URL and the link to open on tap, as private strings read through getters only.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 会员专享图片和点击后打开的网页
 */
public class YYExclusiveImgBean extends HWBaseNormalData {

    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
