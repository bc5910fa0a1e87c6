/*
 * Holds one scene module's id, title, subtitle, title image URL and goods list, exposing them only
 * through getters.
 */
package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

/**
 * 场景模块：标题、副标题、标题图标和模块商品
 */
public class YSceneModuleBean extends HWBaseNormalData {

    private int id;
    private String title;
    private String subTitle;
    private String imgUrl;
    private List<HWBelviVanGood> goodList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<HWBelviVanGood> getGoodList() {
        // Returns the field itself, not a copy, so changes made by callers affect this bean.
        return goodList;
    }
}
