/*
 * Holds a short URL and a page path as plain get/set fields on top of HWBaseNormalData, with no
 * checks on either value.
 */
package com.jy.hotwheel.detail.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWLinkModel extends HWBaseNormalData
{

    private String shortUrl;

    private String pagePath;

    public String getPagePath(){
        return pagePath;
    }

    public String getShortUrl(){
        return shortUrl;
    }

    public void setPagePath(String pagePath){
        this.pagePath = pagePath;
    }

    public void setShortUrl(String shortUrl){
        this.shortUrl = shortUrl;
    }
}
