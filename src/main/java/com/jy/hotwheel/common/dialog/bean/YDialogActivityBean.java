/*
 * Holds one activity or notice popup entry as plain mutable fields, read and written only through
 * the paired getters and setters. Instances sit in the operation lists of YDialogBean, and each
 * one carries its own list of YJumperBean entries that give the images and where tapping them
 * leads. No field has an initializer, so an unset reference field reads null and an unset number
 * reads zero.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * @Description: 活动型弹框
 */

public class YDialogActivityBean extends HWBaseNormalData {

    /**
     * 活动内容
     */
    private String content;
    /**
     * 弹窗灰度时间，单位秒
     */
    private long greyTimeSeconds;
    /**
     * 消息ID
     */
    private int msgId;
    /**
     * 消息名称
     */
    private String name;
    /**
     * 图片及跳转信息
     */
    private List<YJumperBean> picsInfoList;
    /**
     * 消息子类型
     */
    private int subType;
    /**
     * 标题
     */
    private String title;
    /**
     * 类型
     */
    private int type;

    public String getContent() {
        return content;
    }

    /**
     * The value is in seconds, per the field's comment, so convert it before comparing it with
     * millisecond timestamps.
     */
    public long getGreyTimeSeconds() {
        return greyTimeSeconds;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this bean; it
     * is null until setPicsInfoList runs.
     */
    public List<YJumperBean> getPicsInfoList() {
        return picsInfoList;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGreyTimeSeconds(long greyTimeSeconds) {
        this.greyTimeSeconds = greyTimeSeconds;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicsInfoList(List<YJumperBean> picsInfoList) {
        this.picsInfoList = picsInfoList;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
