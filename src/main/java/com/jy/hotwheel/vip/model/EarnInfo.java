/*
 * Groups display values: text content, a sort number, two totals, a URL and a flag named isMore.
 * It is the only top-level class here that implements Serializable directly instead of extending
 * HWBaseNormalData.
 */
package com.jy.hotwheel.vip.model;

import java.io.Serializable;

public class EarnInfo implements Serializable {

    private String content;

    /**
     * Starts false. It is read through isMore() and written through setMore(boolean).
     */
    private boolean isMore = false;

    private int sort;

    /**
     * Both totals are kept as strings, so this class does no arithmetic or formatting on them.
     */
    private String totalAmount;

    private String totalNbNum;

    private String url;

    public String getContent() {
        return content;
    }

    public int getSort() {
        return sort;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalNbNum() {
        return totalNbNum;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNbNum(String totalNbNum) {
        this.totalNbNum = totalNbNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
