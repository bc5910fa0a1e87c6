/*
 * Carries only the popup id, exposed through a single getter.
 */
package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 健康服务弹窗数据，id 用于上报弹窗已读
 */
public class YYHealthServiceBean extends HWBaseNormalData {

    private int id;

    public int getId() {
        return id;
    }
}
