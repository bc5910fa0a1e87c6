/*
 * Holds one phone number record with carrier, province, code, creation time and ID, and
 * YHistoryNumBean keeps a list of these. getPhoneNum is the only getter that changes its value.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

public class YPhoneNumIspBean extends HWBaseNormalData {

    private String carrier;
    private int code;
    private String createTime;
    private int id;
    private String isp;
    private String phoneNum;
    private String prov;

    public String getCarrier() {
        return carrier;
    }

    public int getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getIsp() {
        return isp;
    }

    public String getPhoneNum() {
        // A number that FormatUtils.isEmptyOrNull flags comes back as an empty string, so callers
        // can use it without a null check.
        return FormatUtils.isEmptyOrNull(phoneNum)?"":phoneNum;
    }

    public String getProv() {
        return prov;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }
}
