/*
 * Carries a string id and two int codes, tipStatus and userLevel, on top of HWBaseNormalData;
 * unlike BecomeVipModel the id is a String both in and out, so an unset id reads as null rather
 * than "0".
 */
package com.jy.hotwheel.main.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class BecomeVipModel2 extends HWBaseNormalData {
    private String id;
    private String jumpUrl;
    private int tipStatus;
    private int userLevel;

    public String getId() {
        return id;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
