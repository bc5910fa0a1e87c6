/*
 * Carries the "my companions" summary named in the class comment: a list of Fan entries plus
 * counts and totals. The counts are ints, while the companion totals and the money amount are
 * strings. Fields are set and read through plain accessors, with no cross-checks between them.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * 类描述：我的小伙伴
 */

public class CompanionModel extends HWBaseNormalData {
    /**
     * Nothing ties count or headCount to the size of datas. They hold whatever was set and read 0
     * when unset.
     */
    private int count;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<Fan> datas;
    /**
     * directCompanion, indirectCompanion and totalCompanion are strings, so any sum or comparison
     * among them needs parsing first. The class does not check that they add up.
     */
    private String directCompanion;
    private int headCount;
    private String indirectCompanion;
    private int level;
    private String moneyAmount;
    private int orderCount;
    private int shopManagerCount;
    private String totalCompanion;

    public CompanionModel() {
    }

    public int getCount() {
        return count;
    }

    public List<Fan> getDatas() {
        return datas;
    }

    public String getDirectCompanion() {
        return directCompanion;
    }

    public int getHeadCount() {
        return headCount;
    }

    public String getIndirectCompanion() {
        return indirectCompanion;
    }

    public int getLevel() {
        return level;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getShopManagerCount() {
        return shopManagerCount;
    }

    public String getTotalCompanion() {
        return totalCompanion;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(List<Fan> datas) {
        this.datas = datas;
    }

    public void setDirectCompanion(String directCompanion) {
        this.directCompanion = directCompanion;
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public void setIndirectCompanion(String indirectCompanion) {
        this.indirectCompanion = indirectCompanion;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setShopManagerCount(int shopManagerCount) {
        this.shopManagerCount = shopManagerCount;
    }

    public void setTotalCompanion(String totalCompanion) {
        this.totalCompanion = totalCompanion;
    }
}
