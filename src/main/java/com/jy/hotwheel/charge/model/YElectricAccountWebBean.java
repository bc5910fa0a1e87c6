/*
 * Wrapper whose single account field holds a YElectricAccountBean, or null when none was set.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YElectricAccountWebBean extends HWBaseNormalData {
    private YElectricAccountBean account;

    public YElectricAccountBean getAccount() {
        return account;
    }

    public void setAccount(YElectricAccountBean account) {
        this.account = account;
    }
}
