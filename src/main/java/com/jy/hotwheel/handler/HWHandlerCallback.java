/*
 * Callback contract with one method that takes an android.os.Message to process.
 */
package com.jy.hotwheel.handler;

import android.os.Message;

public interface HWHandlerCallback {

    void handleMessage(Message msg);

}
