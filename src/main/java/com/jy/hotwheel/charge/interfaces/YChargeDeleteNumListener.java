/*
 * Single-method callback that hands an updated int size to its implementer.
 */
package com.jy.hotwheel.charge.interfaces;

public interface YChargeDeleteNumListener {
    void onDeleteNumChanged(int size);
}
