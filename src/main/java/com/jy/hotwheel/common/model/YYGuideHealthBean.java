/*
 * Holds the health guide popup's id, display status, single image and jump URL, plus lists of
 * images and carousel texts, all read through getters.
 */
package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * 健康引导弹窗数据：引导图、跳转链接、轮播文案和弹窗状态（tipStatus 为 0 时才弹出）
 */
public class YYGuideHealthBean extends HWBaseNormalData {

    private int id;
    private int tipStatus;
    private String imgUrl;
    private String jumpUrl;
    private List<String> imgUrls;//引导图
    private List<String> carousels;//轮播文案

    /**
     * YYPreferredTipDialog passes this id to readDialog and opens jumpUrl on a tap.
     */
    public int getId() {
        return id;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public List<String> getCarousels() {
        return carousels;
    }
}
