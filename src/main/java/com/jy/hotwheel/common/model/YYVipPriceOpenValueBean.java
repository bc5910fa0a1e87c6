/*
 * Holds a membership level with its current and original prices as strings; the prices are not
 * parsed or checked here.
 */
package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 开通某一会员等级的价格：现价和原价（元，字符串）
 */
public class YYVipPriceOpenValueBean extends HWBaseNormalData {

    private int userLevel;//会员等级 2会员 3合伙人
    private String price;
    private String originalPrice;

    public int getUserLevel() {
        return userLevel;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
