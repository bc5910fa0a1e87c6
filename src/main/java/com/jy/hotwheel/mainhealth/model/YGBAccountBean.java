/*
 * Data holder for an account response with an activity URL, goods id, jump URL, a count kept as a
 * string and a list of item beans.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YGBAccountBean extends HWBaseNormalData {

    private String activityUrl = "";
    private String goodsId = "";
    /**
     * Unlike the other strings this has no default, so getAppJumpUrl returns null until it is set.
     */
    private String appJumpUrl;
    private String num = "";
    private List<YGBAccountGBItemBean> receives = new ArrayList<>();

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getNum() {
        return num;
    }

    public List<YGBAccountGBItemBean> getReceives() {
        return receives;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Stores the given list as is, so passing null makes getReceives return null.
     */
    public void setReceives(List<YGBAccountGBItemBean> receives) {
        this.receives = receives;
    }
}
