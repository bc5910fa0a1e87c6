/*
 * Data bean for a share poster with title, text, image address and creation time, all filled by
 * deserialization and exposed through getters only.
 */
package com.jy.hotwheel.advertise.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 分享海报：标题、文案、海报图片地址和发布时间
 */
public class SharePoster extends HWBaseNormalData {

    private String title;
    private String describe;
    private String url;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }
}
