/*
 * Holds four invite-reward values as strings, each starting as an empty string rather than null.
 * Only the golden-beans getter guards its value. The others return whatever the setters stored,
 * null included.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

public class YYYVipInvitedBean extends HWBaseNormalData {

    private String inviteCommission = "";
    private String amount = "";
    private String directNum = "";
    private String inviteGoldenBeans = "";

    public String getAmount() {
        return amount;
    }

    public String getDirectNum() {
        return directNum;
    }

    public String getInviteCommission() {
        return inviteCommission;
    }

    public String getInviteGoldenBeans() {
        // When FormatUtils.isEmptyOrNull reports the value as empty or null, the field itself is
        // reset to "". So setInviteGoldenBeans(null) followed by this getter returns "" and leaves
        // "" stored.
        if (FormatUtils.isEmptyOrNull(inviteGoldenBeans)){
            inviteGoldenBeans = "";
        }
        return inviteGoldenBeans;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDirectNum(String directNum) {
        this.directNum = directNum;
    }

    public void setInviteCommission(String inviteCommission) {
        this.inviteCommission = inviteCommission;
    }

    public void setInviteGoldenBeans(String inviteGoldenBeans) {
        this.inviteGoldenBeans = inviteGoldenBeans;
    }
}
