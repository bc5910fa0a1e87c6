/*
 * Failure callback with two forms: one carries a YPhoneChargeSureBean, one carries no data.
 */
package com.jy.hotwheel.charge.interfaces;

import com.jy.hotwheel.charge.model.YPhoneChargeSureBean;

public interface YChargeFailedListener {
    void onFailedWithBean(YPhoneChargeSureBean bean);
    void onFailed();
}
