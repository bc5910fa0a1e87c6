/*
 * Pairs an int image resource id with a URL string. The id is 0 and the URL null until set, and
 * the class has no other logic.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYVipExpert1v1Bean extends HWBaseNormalData {
    private int imageResId;
    private String url;

    public int getImageResId() {
        return imageResId;
    }

    public String getUrl() {
        return url;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
