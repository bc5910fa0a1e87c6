/*
 * Read-only holder for an ID card number and a user name, with getters and no setters.
 */
package com.jy.hotwheel.pay.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 宝付绑卡已登记的身份信息：身份证号和姓名
 */
public class YBaoFuBindIdCardInfoBean extends HWBaseNormalData {

    private String idCard;
    private String userName;

    public String getIdCard() {
        return idCard;
    }

    public String getUserName() {
        return userName;
    }
}
