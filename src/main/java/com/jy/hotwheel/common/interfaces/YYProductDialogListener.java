/*
 * Callbacks for a product selection, which carries a data size, and for dismissal.
 */
package com.jy.hotwheel.common.interfaces;

public interface YYProductDialogListener {
    void onProductSelected(int dataSize);
    void onProductDialogDismissed();
}
