// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener, with its R8 method name a (not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** onTimeSelect: the chosen date. */
    void a(Date date, View v);
}
