/*
 * One SKU of a product, holding price strings, a product id and a list of picture strings. Every
 * field has a default (empty strings, id 0, an empty list), so an unfilled bean returns non-null
 * values until a setter passes null.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YYProductSkuBean extends HWBaseNormalData {
    private String finalPrice = "";
    private String originPrice = "";
    private String saveMoney = "";
    private int productId = 0;
    private List<String> pics = new ArrayList<>();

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

    public List<String> getPics() {
        return pics;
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

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
