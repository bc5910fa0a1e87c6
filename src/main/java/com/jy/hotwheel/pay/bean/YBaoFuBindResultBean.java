/*
 * Carries the result of a bind request: an int bind status, which reads 0 until set, and a
 * response message.
 */
package com.jy.hotwheel.pay.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YBaoFuBindResultBean extends HWBaseNormalData {

    private int bindStatus;

    private String bizRespMsg;

    public int getBindStatus() {
        return bindStatus;
    }

    public String getBizRespMsg() {
        return bizRespMsg;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBizRespMsg(String bizRespMsg) {
        this.bizRespMsg = bizRespMsg;
    }
}
