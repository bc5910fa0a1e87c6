/*
 * Holds four share-earning figures as strings, each starting empty so a fresh instance returns ""
 * rather than null. The setters store whatever they receive, including null, so that default lasts
 * only until a setter runs.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YShareEarnBean extends HWBaseNormalData {
    private String belviVanEarnAmt = "";
    private String belviVanNbCount = "";
    private String shareEarnAmt = "";
    private String shareEarnNbCount = "";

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
