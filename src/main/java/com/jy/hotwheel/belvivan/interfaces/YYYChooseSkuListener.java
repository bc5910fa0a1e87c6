/*
 * Reports a chosen sku with a plus flag, its list position and the sku bean.
 */
package com.jy.hotwheel.belvivan.interfaces;

import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;

public interface YYYChooseSkuListener {
    void onSkuSelected(boolean isPlus, int position, HWBelviVanDetail.ProductSkuVosBean data);
}
