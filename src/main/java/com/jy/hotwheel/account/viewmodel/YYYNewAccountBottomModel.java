/*
 * Holds the data for one bottom entry: an image resource id, the text shown with it, and a flag
 * for whether a tag is shown, with a getter and setter for each of the three fields.
 */
package com.jy.hotwheel.account.viewmodel;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYNewAccountBottomModel extends HWBaseNormalData {
    private int imageResource;
    private String showText;
    /**
     * Stays false unless the three-argument constructor or setShowTag sets it.
     */
    private boolean isShowTag = false;

    /**
     * Leaves isShowTag at its default of false.
     */
    public YYYNewAccountBottomModel(int imageResource, String showText) {
        this.imageResource = imageResource;
        this.showText = showText;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getShowText() {
        return showText;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public YYYNewAccountBottomModel(int imageResource, String showText, boolean isShowTag) {
        this.imageResource = imageResource;
        this.showText = showText;
        this.isShowTag = isShowTag;
    }
}
