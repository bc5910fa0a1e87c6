/*
 * Holds claim and exchange statistics shown in a popup, together with one recommended product. The
 * four count fields are Strings that start as empty strings, so their getters return non-null text
 * unless a setter was passed null. recommendProduct has no initializer and stays null until
 * setRecommendProduct runs.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

public class YGReceivedBean extends HWBaseNormalData {

    /**
     * 已累计领取的金豆数量
     */
    private String receivedNum = "";

    /**
     * 今日领取金豆用户数量
     */
    private String todayReceivedUserNum = "";

    /**
     * 今日金豆兑换数量
     */
    private String todayExchangeNum = "";

    /**
     * 1小时内金豆兑换用户人数
     */
    private String oneHourExchangeUsers = "";

    /**
     * 推荐商品
     */
    private HWBelviVanGood recommendProduct;

    /**
     * These counts are text, so a caller doing arithmetic must parse them and handle text that is
     * not a number.
     */
    public String getOneHourExchangeUsers() {
        return oneHourExchangeUsers;
    }

    public String getReceivedNum() {
        return receivedNum;
    }

    /**
     * Null unless a product was set, so check it before reading its fields.
     */
    public HWBelviVanGood getRecommendProduct() {
        return recommendProduct;
    }

    public String getTodayExchangeNum() {
        return todayExchangeNum;
    }

    public String getTodayReceivedUserNum() {
        return todayReceivedUserNum;
    }

    public void setOneHourExchangeUsers(String oneHourExchangeUsers) {
        this.oneHourExchangeUsers = oneHourExchangeUsers;
    }

    public void setReceivedNum(String receivedNum) {
        this.receivedNum = receivedNum;
    }

    public void setRecommendProduct(HWBelviVanGood recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

    public void setTodayExchangeNum(String todayExchangeNum) {
        this.todayExchangeNum = todayExchangeNum;
    }

    public void setTodayReceivedUserNum(String todayReceivedUserNum) {
        this.todayReceivedUserNum = todayReceivedUserNum;
    }
}
