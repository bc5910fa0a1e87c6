/*
 * Mutable bean of three strings, fileFormat, imageUrl and jumpUrl, with plain getters and setters.
 * Values are stored as given, without checks, and stay null until set.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWWelcome extends HWBaseNormalData {
    private String fileFormat;
    private String imageUrl;
    private String jumpUrl;

    /**
     * The format is kept as a raw string, and nothing here checks it against imageUrl.
     */
    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
