/*
 * Read-only holder of one integer shop id, exposed by a getter.
 */
package com.jy.hotwheel.webview.util;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * H5 打开商家页、商家分享页时传来的商家 id
 */
public class YShopIdInfo extends HWBaseNormalData {

    private int shopId;

    public int getShopId() {
        return shopId;
    }
}
