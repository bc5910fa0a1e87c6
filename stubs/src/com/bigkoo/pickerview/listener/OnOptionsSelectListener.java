// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener, with its R8 method name a (not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** onOptionsSelect: the chosen position of each level. */
    void a(int options1, int options2, int options3, View v);
}
