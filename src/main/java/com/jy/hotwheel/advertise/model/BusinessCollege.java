/*
 * Carries one business-college course entry: an id, image label text, title, description, a count,
 * a link and a user level, all set through setters or the all-fields constructor.
 * HWBusinessCollegeViewHolder reads the title, image text, description, count and link.
 */
package com.jy.hotwheel.advertise.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class BusinessCollege extends HWBaseNormalData {

    private int id;
    private String imgText;
    private String title;
    private String desc;
    /**
     * Shown by the course row as the number in front of 次学习.
     */
    private int num;
    /**
     * Stored as the study button's tag, so tapping the button copies this string and shows it in a
     * toast.
     */
    private String url;
    private int userLevel;

    /**
     * Written out because declaring the all-fields constructor would otherwise remove Java's
     * implicit no-argument constructor.
     */
    public BusinessCollege() {
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImgText() {
        return imgText;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public BusinessCollege(int id, String imgText, String title, String desc, int num, String url, int userLevel) {
        this.id = id;
        this.imgText = imgText;
        this.title = title;
        this.desc = desc;
        this.num = num;
        this.url = url;
        this.userLevel = userLevel;
    }
}
