/*
 * Result callback that pairs an order number string with a success flag.
 */
package com.jy.hotwheel.charge.interfaces;

public interface YChargeListener {
    void onChargeResult(String orderNo, boolean isSuccess);
}
