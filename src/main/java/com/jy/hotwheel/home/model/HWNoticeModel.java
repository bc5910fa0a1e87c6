/*
 * Pairs a list of HWNotice news items with a single HWNotice notice; both are plain fields read
 * and written through their accessors and stay null until set.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWNoticeModel extends HWBaseNormalData {
    private List<HWNotice> newsBean;
    private HWNotice noticeBean;

    public List<HWNotice> getNewsBean() {
        return newsBean;
    }

    public HWNotice getNoticeBean() {
        return noticeBean;
    }

    public void setNewsBean(List<HWNotice> newsBean) {
        this.newsBean = newsBean;
    }

    public void setNoticeBean(HWNotice noticeBean) {
        this.noticeBean = noticeBean;
    }
}
