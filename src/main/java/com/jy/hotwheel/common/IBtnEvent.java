/*
 * Callback contract that receives the clicked View when a button is tapped.
 */
package com.jy.hotwheel.common;

import android.view.View;

public interface IBtnEvent {
    void onButtonClick(View view);
}
