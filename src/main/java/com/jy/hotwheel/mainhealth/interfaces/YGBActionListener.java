/*
 * Single-method callback an implementer uses to start a data request.
 */
package com.jy.hotwheel.mainhealth.interfaces;

public interface YGBActionListener {

    /**
     * 请求数据
     */
    void onRequestData();

}
