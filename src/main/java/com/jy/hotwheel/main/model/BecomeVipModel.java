/*
 * Carries an id, a string nbNum and three int codes on top of HWBaseNormalData, all through plain
 * accessors with no validation.
 */
package com.jy.hotwheel.main.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class BecomeVipModel extends HWBaseNormalData {
    private long id;
    private String nbNum;
    private int openType;
    private int tipStatus;
    private int userLevel;

    /**
     * The id is stored as a long but read back as text: after setId(42) this returns "42", and an
     * unset id gives "0", never null.
     */
    public String getId() {
        return id +"";
    }

    public String getNbNum() {
        return nbNum;
    }

    public int getOpenType() {
        return openType;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNbNum(String nbNum) {
        this.nbNum = nbNum;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
