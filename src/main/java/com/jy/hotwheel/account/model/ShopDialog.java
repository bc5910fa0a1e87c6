/*
 * Bean with an avatar URL and three ints (count, msgId, type). Each getter returns its field and
 * each setter overwrites it with no checks; unset ints read as 0 and the URL reads as null.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class ShopDialog extends HWBaseNormalData{
    private String avatarUrl;
    private int count;

    private int msgId;

    private int type;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCount() {
        return count;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
