/*
 * Serializable holder for share text, a nickname, a count and avatar URLs, with only getters and
 * setters.
 */
package com.jy.hotwheel.home.model;

import java.io.Serializable;
import java.util.List;

public class HWBuyDialogGoodShareResult implements Serializable {

    /**
     * The list passed to setAvatarUrl must itself be serializable for this object to serialize.
     */
    private List<String> avatarUrl;
    private String content;
    /**
     * count is set on its own and is not taken from the size of avatarUrl, so the two can differ.
     */
    private int count;
    private String nickName;

    public List<String> getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatarUrl(List<String> avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
