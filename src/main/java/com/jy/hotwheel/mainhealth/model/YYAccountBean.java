/*
 * Wraps a consume-coupon account and a health account in one object. Each one-argument constructor
 * fills just one of them and leaves the other null, and the no-argument constructor leaves both
 * null.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYAccountBean extends HWBaseNormalData {

    private YYConsumeAccount yyConsumeAccount;//消费劵账户
    private YYYHealthAccountBean yyyHealthAccountBean;

    public YYAccountBean() {
    }


    public YYConsumeAccount getYyConsumeAccount() {
        return yyConsumeAccount;
    }

    public YYYHealthAccountBean getYyyHealthAccountBean() {
        return yyyHealthAccountBean;
    }

    public void setYyConsumeAccount(YYConsumeAccount yyConsumeAccount) {
        this.yyConsumeAccount = yyConsumeAccount;
    }

    public void setYyyHealthAccountBean(YYYHealthAccountBean yyyHealthAccountBean) {
        this.yyyHealthAccountBean = yyyHealthAccountBean;
    }

    /**
     * Sets only the health account; getYyConsumeAccount stays null.
     */
    public YYAccountBean(YYYHealthAccountBean yyyHealthAccountBean) {
        this.yyyHealthAccountBean = yyyHealthAccountBean;
    }

    public YYAccountBean(YYConsumeAccount yyConsumeAccount) {
        this.yyConsumeAccount = yyConsumeAccount;
    }

}
