/*
 * A product with a picture, a SKU picture, an id, price strings and a list of YYProductSkuBean.
 * The prices are kept as strings exactly as set, so any arithmetic has to parse them first. The
 * SKU list starts empty rather than null.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YYProductBean extends HWBaseNormalData {

    private String pic;
    private String finalPrice;
    private String originPrice;
    private String saveMoney;
    private int productId;
    private String skuPic;
    /**
     * Empty by default so callers can iterate over it before any data arrives; setProductSkuVos
     * may still replace it with null.
     */
    private List<YYProductSkuBean> productSkuVos = new ArrayList<>();

    public String getPic() {
        return pic;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public int getProductId() {
        return productId;
    }

    public List<YYProductSkuBean> getProductSkuVos() {
        return productSkuVos;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductSkuVos(List<YYProductSkuBean> productSkuVos) {
        this.productSkuVos = productSkuVos;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }
}
