/*
 * Carries the two int flags for the member-goods expiry tip, read through getters; nothing here
 * checks their values.
 */
package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 会员商品到期提示：tipStatus 为 0 时弹出，tipFlag 为 0 即将到期，否则已过期
 */
public class YYVipGoodsTipBean extends HWBaseNormalData {

    private int tipStatus;
    private int tipFlag;

    public int getTipStatus() {
        return tipStatus;
    }

    public int getTipFlag() {
        return tipFlag;
    }
}
