/*
 * Plain data holder for an account record with location, carrier, identity, remark and owner
 * fields, read and written through getters and setters. Only the city, province and remark getters
 * normalise their value. The others return what was stored, so accountNum, idCard and isp may be
 * null.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

public class YElectricAccountBean extends HWBaseNormalData {

    private String accountNum;
    private String chargeCity;
    private String chargeProv;
    private int id;
    private String idCard;
    private String isp;
    private String remark;
    private int userId;

    public String getAccountNum() {
        return accountNum;
    }

    public String getChargeCity() {
        // A null city or province comes back as an empty string, so callers can join them without
        // null checks.
        return chargeCity==null?"":chargeCity;
    }

    public String getChargeProv() {
        return chargeProv==null?"":chargeProv;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIsp() {
        return isp;
    }

    public String getRemark() {
        // Any remark that FormatUtils.isEmptyOrNull flags is returned as an empty string instead
        // of the stored value.
        return FormatUtils.isEmptyOrNull(remark)?"":remark;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setChargeCity(String chargeCity) {
        this.chargeCity = chargeCity;
    }

    public void setChargeProv(String chargeProv) {
        this.chargeProv = chargeProv;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
