/*
 * Holds a title with its content text, plus optional red-name text, jump type, id and order id.
 * Instances come only from the two constructors, since declaring them removes the no-argument one;
 * the setters fill or change the rest afterwards.
 */
package com.jy.hotwheel.lorlevel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 补加的本地数据的对象
 */
public class YGBDetailLocalBean extends HWBaseNormalData {

    /**
     * Public, static and not final, so any code can reassign it, and the change is seen by every
     * user of the class.
     */
    public static int jumpJDXQ = 0x38f;

    private long id;
    private String title;
    /**
     * Typed as CharSequence so styled text, such as a Spannable, can be passed as well as a plain
     * String.
     */
    private CharSequence content;
    private String redName;
    private int jumpType;
    private String oid;

    public CharSequence getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getOid() {
        return oid;
    }

    public String getRedName() {
        return redName;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves id at 0 and oid null.
     */
    public YGBDetailLocalBean(String title, CharSequence content, String redName, int jumpType) {
        this.title = title;
        this.content = content;
        this.redName = redName;
        this.jumpType = jumpType;
    }

    /**
     * Leaves redName and oid null and both id and jumpType at 0.
     */
    public YGBDetailLocalBean(String title, CharSequence content) {
        this.title = title;
        this.content = content;
    }
}
