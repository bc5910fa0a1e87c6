/*
 * Groups a title, a subtitle and a list of YYExclusiveImgBean entries, all read-only through
 * getters; getImg returns the held list itself, or null if none was set.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * 豪华会员专享模块：标题、副标题和专享图片
 */
public class YYLuxuryVipExclusiveModuleBean extends HWBaseNormalData {

    private String title;
    private String subTitle;
    private List<YYExclusiveImgBean> img;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<YYExclusiveImgBean> getImg() {
        return img;
    }
}
