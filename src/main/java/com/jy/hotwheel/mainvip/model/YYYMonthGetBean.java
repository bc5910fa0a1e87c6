/*
 * Carries the monthly-claim (月月领) data: a picture and a title for each of the vip, superVip and
 * luxuryVip tiers, the next claim time, two flags that drive the pop-up and the claim button, and
 * the list of gift products. Every getter returns its field unchanged and every setter overwrites
 * it, so there is no logic, validation or ordering between calls. YYYVipBean declares the same ten
 * fields with the same names and types, and neither class copies values into the other.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YYYMonthGetBean extends HWBaseNormalData {

    //月月领产品图片
    private String vipMonthReceivePic;
    //月月领标题
    private String vipMonthReceiveTitle;
    //月月领产品图片
    private String superVipMonthReceivePic;
    //月月领标题
    private String superVipMonthReceiveTitle;
    //月月领产品图片
    private String luxuryVipMonthReceivePic;
    //月月领标题
    private String luxuryVipMonthReceiveTitle;
    //下次领取时间
    private long nextMonthReceiveTime;
    //是否生成记录(是否有未领取赠品弹窗 true：弹窗 false：不弹窗)
    private boolean monthReceiveFinished;
    //(是否可以领取赠品 true：不能点击 false：可以点击)
    private boolean monthReceiveForMonth;
    //赠品集合
    private List<YYYHealthyProduct> monthReceiveProductItem = new ArrayList<>();

    public String getLuxuryVipMonthReceivePic() {
        return luxuryVipMonthReceivePic;
    }

    public String getLuxuryVipMonthReceiveTitle() {
        return luxuryVipMonthReceiveTitle;
    }

    /**
     * Returns the list itself, not a copy, so anything the caller adds or removes shows up in this
     * bean. The field starts as an empty ArrayList, so the getter is non-null until a setter
     * stores null.
     */
    public List<YYYHealthyProduct> getMonthReceiveProductItem() {
        return monthReceiveProductItem;
    }

    /**
     * Stays 0 until set, because the long field has no initializer.
     */
    public long getNextMonthReceiveTime() {
        return nextMonthReceiveTime;
    }

    public String getSuperVipMonthReceivePic() {
        return superVipMonthReceivePic;
    }

    public String getSuperVipMonthReceiveTitle() {
        return superVipMonthReceiveTitle;
    }

    public String getVipMonthReceivePic() {
        return vipMonthReceivePic;
    }

    public String getVipMonthReceiveTitle() {
        return vipMonthReceiveTitle;
    }

    /**
     * Both flags default to false until the setters run.
     */
    public boolean isMonthReceiveFinished() {
        return monthReceiveFinished;
    }

    public boolean isMonthReceiveForMonth() {
        return monthReceiveForMonth;
    }

    public void setLuxuryVipMonthReceivePic(String luxuryVipMonthReceivePic) {
        this.luxuryVipMonthReceivePic = luxuryVipMonthReceivePic;
    }

    public void setLuxuryVipMonthReceiveTitle(String luxuryVipMonthReceiveTitle) {
        this.luxuryVipMonthReceiveTitle = luxuryVipMonthReceiveTitle;
    }

    public void setMonthReceiveFinished(boolean monthReceiveFinished) {
        this.monthReceiveFinished = monthReceiveFinished;
    }

    public void setMonthReceiveForMonth(boolean monthReceiveForMonth) {
        this.monthReceiveForMonth = monthReceiveForMonth;
    }

    /**
     * Replaces the list reference without copying. Passing null drops the empty-list default, and
     * later getMonthReceiveProductItem calls then return null.
     */
    public void setMonthReceiveProductItem(List<YYYHealthyProduct> monthReceiveProductItem) {
        this.monthReceiveProductItem = monthReceiveProductItem;
    }

    public void setNextMonthReceiveTime(long nextMonthReceiveTime) {
        this.nextMonthReceiveTime = nextMonthReceiveTime;
    }

    public void setSuperVipMonthReceivePic(String superVipMonthReceivePic) {
        this.superVipMonthReceivePic = superVipMonthReceivePic;
    }

    public void setSuperVipMonthReceiveTitle(String superVipMonthReceiveTitle) {
        this.superVipMonthReceiveTitle = superVipMonthReceiveTitle;
    }

    public void setVipMonthReceivePic(String vipMonthReceivePic) {
        this.vipMonthReceivePic = vipMonthReceivePic;
    }

    public void setVipMonthReceiveTitle(String vipMonthReceiveTitle) {
        this.vipMonthReceiveTitle = vipMonthReceiveTitle;
    }
}
