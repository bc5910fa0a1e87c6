/*
 * Holds one sent bean packet as private fields read through getters only, with no setters; num and
 * createTime are kept as strings, not as numbers or dates.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 我发出的金豆：类型（1 定向金豆，其余拼手气金豆）、数量、发出时间和状态（3 已领完 4 过期部分已退回 5 过期已退回）
 */
public class YGBMyBeanSendItem extends HWBaseNormalData {

    private long id;
    private int type;
    private String num;
    private String createTime;
    private int state;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
