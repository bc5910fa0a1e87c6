/*
 * Describes one newcomer course row: a type code, a title, a description and a button label.
 */
package com.jy.hotwheel.advertise.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class NewerCourse extends HWBaseNormalData {

    private String btnText;
    private String desc;
    private String title;
    /**
     * HWNewerCourseViewHolder shows the video icon when this is 1 and the text icon for any other
     * value.
     */
    private int type;

    /**
     * This is the only constructor, so every instance is built with all four values.
     */
    public NewerCourse(int type, String title, String desc, String btnText) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.btnText = btnText;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
