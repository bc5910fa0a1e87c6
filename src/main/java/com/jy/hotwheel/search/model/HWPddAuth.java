/*
 * Reply model for the PDD authorization request. HWPddAuthDialog parses it through ApiResponse and
 * opens getShortUrl; both strings stay null until set.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 拼多多授权
 */
public class HWPddAuth extends HWBaseNormalData {
    private String pagePath;
    private String shortUrl;

    public String getPagePath() {
        return pagePath;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
