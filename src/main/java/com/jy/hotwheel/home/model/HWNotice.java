/*
 * Holds one notice's text, read through getContent; nothing here sets it.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 首页滚动公告的一条
 */
public class HWNotice extends HWBaseNormalData {

    private String content;

    public String getContent() {
        return content;
    }
}
