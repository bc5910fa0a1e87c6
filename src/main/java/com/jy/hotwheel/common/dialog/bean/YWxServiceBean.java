/*
 * Holds one flag that is false by default; the field is public, so it can change without going
 * through setAttention.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YWxServiceBean extends HWBaseNormalData {

    public boolean isAttention = false;

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        this.isAttention = attention;
    }
}
