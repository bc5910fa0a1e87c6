/*
 * Holds a single string, inviteSharePageUrl, in a bean extending HWBaseNormalData, with a plain
 * getter and setter.
 */
package com.jy.hotwheel.vip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class AppDownloadInfo extends HWBaseNormalData {

    private String inviteSharePageUrl;

    public String getInviteSharePageUrl() {
        return inviteSharePageUrl;
    }

    public void setInviteSharePageUrl(String inviteSharePageUrl) {
        this.inviteSharePageUrl = inviteSharePageUrl;
    }
}
