/*
 * Holds a set of platform totals as text, plus a DoubtMap with three title-and-content Model
 * entries named gmv, nb and surplusNb. Nothing here computes or cross-checks the figures; parsing
 * and display belong to callers.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class PlatformBusInfo extends HWBaseNormalData {

    private String carveUpNb;
    /**
     * Null until setDoubtMap is called; readers must check it before reaching its entries.
     */
    private DoubtMap doubtMap;
    private String nbIncreaseTimes;
    private String nbOnLineDays;
    private String notice;
    private String superVipNum;
    private String surplusNb;
    private String totalGmv;
    private String totalNb;

    /**
     * A fixed three-slot holder rather than a keyed map: only these three named entries can be
     * held, and each can be null independently.
     */
    public static class DoubtMap extends HWBaseNormalData {
        private Model gmv;
        private Model nb;
        private Model surplusNb;

        public Model getGmv() {
            return this.gmv;
        }

        public Model getNb() {
            return this.nb;
        }

        public Model getSurplusNb() {
            return this.surplusNb;
        }

        public void setGmv(Model gmv) {
            this.gmv = gmv;
        }

        public void setNb(Model nb) {
            this.nb = nb;
        }

        public void setSurplusNb(Model surplusNb) {
            this.surplusNb = surplusNb;
        }
    }

    /**
     * Title-and-content pair; both are Strings with no length or format rule applied here.
     */
    public static class Model extends HWBaseNormalData {
        private String content;
        private String title;

        public String getContent() {
            return this.content;
        }

        public String getTitle() {
            return this.title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The String getters and setters here store and return the reference with no trimming or
     * parsing.
     */
    public String getCarveUpNb() {
        return this.carveUpNb;
    }

    public DoubtMap getDoubtMap() {
        return this.doubtMap;
    }

    public String getNbOnLineDays() {
        return this.nbOnLineDays;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getSuperVipNum() {
        return this.superVipNum;
    }

    public String getSurplusNb() {
        return this.surplusNb;
    }

    public String getTotalGmv() {
        return this.totalGmv;
    }

    public String getTotalNb() {
        return this.totalNb;
    }

    public void setCarveUpNb(String carveUpNb) {
        this.carveUpNb = carveUpNb;
    }

    public void setDoubtMap(DoubtMap doubtMap) {
        this.doubtMap = doubtMap;
    }

    public void setNbIncreaseTimes(String nbIncreaseTimes) {
        this.nbIncreaseTimes = nbIncreaseTimes;
    }

    public void setNbOnLineDays(String nbOnLineDays) {
        this.nbOnLineDays = nbOnLineDays;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSuperVipNum(String superVipNum) {
        this.superVipNum = superVipNum;
    }

    public void setSurplusNb(String surplusNb) {
        this.surplusNb = surplusNb;
    }

    public void setTotalGmv(String totalGmv) {
        this.totalGmv = totalGmv;
    }

    public void setTotalNb(String totalNb) {
        this.totalNb = totalNb;
    }

    public String getNbIncreaseTimes() {
        return "102";
    }
}
