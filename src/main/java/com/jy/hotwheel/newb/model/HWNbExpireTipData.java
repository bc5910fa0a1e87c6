/*
 * Holds a tip message's text and id. msgId is a boxed Integer, so it stays null when never set
 * instead of defaulting to 0.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWNbExpireTipData extends HWBaseNormalData {

    private String content;
    private Integer msgId;

    public String getContent() {
        return content;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }
}
