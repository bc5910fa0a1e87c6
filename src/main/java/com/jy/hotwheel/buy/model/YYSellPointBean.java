/*
 * Read-only holder for a selling point's title and remark; both getters return null until the
 * fields are filled.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 旅游商品卖点：标题和说明
 */
public class YYSellPointBean extends HWBaseNormalData {

    private String title;
    private String remark;

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
