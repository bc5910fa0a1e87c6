/*
 * Holds the order id and numeric source that JSBridgeUtil2.order reads from JSON and puts into the
 * "oid" and "source" Intent extras.
 */
package com.jy.hotwheel.webview.util;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YOrderBean extends HWBaseNormalData{
    private String orderId;
    private int source;

    public String getOrderId() {
        return orderId;
    }

    public int getSource() {
        return source;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
