/*
 * Describes one row of the list held by YGBDetailListBean: amounts, creation time and business
 * name as strings, and id, red-pack type, source type and settlement state as numbers. Only
 * getBusinessName changes its value on the way out; every other getter returns the field as
 * stored, so unset string fields come back null.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

public class YGBDetailListItem extends HWBaseNormalData {

    private String backNum;

    private String businessName;

    private String createTime;

    private long id;

    private String num;

    private int redPackType;

    private int sourceType;

    /**
     * 结算状态，默认为-1
     */
    private int settlementState = -1;

    public String getBackNum() {
        return backNum;
    }

    /**
     * Maps null, and anything FormatUtils.isEmptyOrNull treats as empty, to an empty string, so a
     * caller can show it without a null check; setBusinessName still stores null as given.
     */
    public String getBusinessName() {
        if (FormatUtils.isEmptyOrNull(businessName)) {
            return "";
        }
        return businessName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public int getRedPackType() {
        return redPackType;
    }

    public int getSettlementState() {
        return settlementState;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setBackNum(String backNum) {
        this.backNum = backNum;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRedPackType(int redPackType) {
        this.redPackType = redPackType;
    }

    /**
     * Any int replaces the -1 default; no range check is made.
     */
    public void setSettlementState(int settlementState) {
        this.settlementState = settlementState;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
