/*
 * Generic popup payload made of an untyped content object and a system popup type that starts at
 * -1, so a bean whose type was never set reads back -1 rather than 0.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * @Description: 弹框公共数据类型
 */

public class YDialogItemBean extends HWBaseNormalData {

    /**
     * Typed as Object, so readers must check and cast it themselves.
     */
    private Object layerContent;

    /**
     * 系统弹框类型
     * 默认值 -1
     */
    private int systemLayerType = -1;

    public Object getLayerContent() {
        return layerContent;
    }

    public int getSystemLayerType() {
        return systemLayerType;
    }

    public void setLayerContent(Object layerContent) {
        this.layerContent = layerContent;
    }

    public void setSystemLayerType(int systemLayerType) {
        this.systemLayerType = systemLayerType;
    }
}
