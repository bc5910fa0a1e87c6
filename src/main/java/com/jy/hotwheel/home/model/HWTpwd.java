/*
 * Mutable bean holding two strings, tpwd and longTpwd, each with a plain getter and setter and
 * null until set.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWTpwd extends HWBaseNormalData {
    private String tpwd;

    public String getLongTpwd() {
        return longTpwd;
    }

    public void setLongTpwd(String longTpwd) {
        this.longTpwd = longTpwd;
    }

    private String longTpwd;

    public String getTpwd() {
        return tpwd;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }
}
