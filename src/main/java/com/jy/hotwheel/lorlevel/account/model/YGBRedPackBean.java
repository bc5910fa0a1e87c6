/*
 * Holds one red-packet cover, namely its name, image URL and default greeting, as private strings
 * read through getters only.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 金豆红包封面：封面名称、封面图片和默认祝福语
 */
public class YGBRedPackBean extends HWBaseNormalData {

    private String name;
    private String imgUrl;
    private String msg;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }
}
