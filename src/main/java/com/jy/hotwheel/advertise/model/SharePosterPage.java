/*
 * Data bean holding one page of share posters, read through a single getter.
 */
package com.jy.hotwheel.advertise.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * 分享海报列表的一页
 */
public class SharePosterPage extends HWBaseNormalData {

    /**
     * Null if the response has no list field.
     */
    private List<SharePoster> list;

    public List<SharePoster> getList() {
        return list;
    }
}
