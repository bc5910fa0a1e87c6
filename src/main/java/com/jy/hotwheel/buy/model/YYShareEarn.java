/*
 * Holds four strings in two pairs, an amount and a count under the belviVan prefix and an amount
 * and a count under the shareEarn prefix, and is what PriceDataBean keeps as its shareEarn. No
 * field has a default, so all four are null until set.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYShareEarn extends HWBaseNormalData {
    private String belviVanEarnAmt;
    private String belviVanNbCount;
    private String shareEarnAmt;
    private String shareEarnNbCount;

    public String getBelviVanEarnAmt() {
        return belviVanEarnAmt;
    }

    public String getBelviVanNbCount() {
        return belviVanNbCount;
    }

    public String getShareEarnAmt() {
        return shareEarnAmt;
    }

    public String getShareEarnNbCount() {
        return shareEarnNbCount;
    }

    public void setBelviVanEarnAmt(String belviVanEarnAmt) {
        this.belviVanEarnAmt = belviVanEarnAmt;
    }

    public void setBelviVanNbCount(String belviVanNbCount) {
        this.belviVanNbCount = belviVanNbCount;
    }

    public void setShareEarnAmt(String shareEarnAmt) {
        this.shareEarnAmt = shareEarnAmt;
    }

    public void setShareEarnNbCount(String shareEarnNbCount) {
        this.shareEarnNbCount = shareEarnNbCount;
    }


}
