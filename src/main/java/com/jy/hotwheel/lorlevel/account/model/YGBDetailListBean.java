/*
 * Holds one detail-list response: several amount counters kept as strings, plus the list of
 * YGBDetailListItem rows. Every string field starts as an empty string and the list starts empty,
 * so a fresh instance gives no nulls from its getters until a setter passes null. The class only
 * stores what it is given: no counter is computed from the rows.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YGBDetailListBean extends HWBaseNormalData {

    private String num = "";

    private String receivedNum = "";

    private String sendNum = "";

    private List<YGBDetailListItem> details = new ArrayList<>();

    private String totalNum = "";
    private String availableNum = "";
    private String unSettlementNum = "";

    public String getAvailableNum() {
        return availableNum;
    }

    public List<YGBDetailListItem> getDetails() {
        return details;
    }

    public String getNum() {
        return num;
    }

    public String getReceivedNum() {
        return receivedNum;
    }

    public String getSendNum() {
        return sendNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUnSettlementNum() {
        return unSettlementNum;
    }

    public void setAvailableNum(String availableNum) {
        this.availableNum = availableNum;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDetails, and a null argument makes getDetails return null.
     */
    public void setDetails(List<YGBDetailListItem> details) {
        this.details = details;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReceivedNum(String receivedNum) {
        this.receivedNum = receivedNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnSettlementNum(String unSettlementNum) {
        this.unSettlementNum = unSettlementNum;
    }
}
