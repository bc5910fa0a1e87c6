/*
 * Data holder for invitation info: a count, avatar URLs, integer ids, a nickname and a read flag.
 * Only count and tipStatus have defaults (0, which the flag comment treats as read); the lists and
 * nickname start null. The count is stored separately, so nothing ties it to the list sizes.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class YYHealthInviteBean extends HWBaseNormalData {

    private int count;
    private List<String> avatarUrls;
    private int tipStatus;//1没有读，0已读
    private String nickName;
    private List<Integer> ids;

    public List<String> getAvatarUrls() {
        return avatarUrls;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public String getNickName() {
        return nickName;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public void setAvatarUrls(List<String> avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }
}
