/*
 * Callback for three events: cancel, selection of a YYTravelSkuBean, and confirm.
 */
package com.jy.hotwheel.buy.interfaces;

import com.jy.hotwheel.buy.model.YYTravelSkuBean;

public interface YYDetailListener {
    void onCancel();

    void onSkuSelected(YYTravelSkuBean bean);

    void onConfirm();
}
