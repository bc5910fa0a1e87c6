/*
 * Describes one product category with its id, name, image URL, jump link and the products listed
 * under it. Each field has a plain getter and setter, with no checks or copying.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

/**
 * 健康商品类目：类目名称、图片、跳转链接以及类目下的商品
 */
public class YYHealthFoodCategoryBean extends HWBaseNormalData {

    private int id;
    private String name;
    private String imgUrl;
    private String jumpUrl;
    /**
     * Null until set; the getter returns this same list object, so changes made through it show up
     * in the bean.
     */
    private List<HWBelviVanGood> productItemVos;//类目下的商品

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<HWBelviVanGood> getProductItemVos() {
        return productItemVos;
    }

    public void setProductItemVos(List<HWBelviVanGood> productItemVos) {
        this.productItemVos = productItemVos;
    }
}
