/*
 * Holds one health food module's title, content, share image, receive flag, module type and a
 * nested product holder, with plain accessors and two constructors.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYHealthFoodBean extends HWBaseNormalData {

    public String getContent() {
        return content;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getShareImg() {
        return shareImg;
    }

    public YYYHealthTens getTensOfBillionsMallListVo() {
        return tensOfBillionsMallListVo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReceiveHealth() {
        return receiveHealth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setReceiveHealth(boolean receiveHealth) {
        this.receiveHealth = receiveHealth;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setTensOfBillionsMallListVo(YYYHealthTens tensOfBillionsMallListVo) {
        this.tensOfBillionsMallListVo = tensOfBillionsMallListVo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String tabTitle;
    private String title;
    private String content;
    private boolean receiveHealth;
    private String shareImg;
    private int moduleType;
    /**
     * tensOfBillionsMallListVo and the String fields start null until set, and receiveHealth
     * starts false.
     */
    private YYYHealthTens tensOfBillionsMallListVo;


    public YYYHealthFoodBean() {

    }

    /**
     * Sets moduleType from dataType through the setter; the no-argument constructor leaves it at
     * 0, so a bean built that way reads type 0 until setModuleType is called.
     */
    public YYYHealthFoodBean(int dataType) {
        setModuleType(dataType);
    }

}
