/*
 * Holds three string values through plain getters and setters with no logic of its own; none is
 * parsed or checked here.
 */
package com.jy.hotwheel.belvivan.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YOpenVipShengBean extends HWBaseNormalData {

    /**
     * All three stay null until set, since none has an initializer.
     */
    private String vipBuTie;
    private String vipSheng;
    private String youFeiSheng;

    public String getVipBuTie() {
        return vipBuTie;
    }

    public String getVipSheng() {
        return vipSheng;
    }

    public String getYouFeiSheng() {
        return youFeiSheng;
    }

    public void setVipBuTie(String vipBuTie) {
        this.vipBuTie = vipBuTie;
    }

    public void setVipSheng(String vipSheng) {
        this.vipSheng = vipSheng;
    }

    public void setYouFeiSheng(String youFeiSheng) {
        this.youFeiSheng = youFeiSheng;
    }
}
