/*
 * Describes one product entry: id, name, image URL, SKU name, a count and three price strings.
 * Because every price is held as text, any comparison or discount calculation between
 * productPrice, productOriginalPrice and subtractPrice happens outside this class.
 */
package com.jy.hotwheel.vip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class ProductInfo extends HWBaseNormalData {

    /**
     * A primitive int, so it reads 0 until a value is set.
     */
    private int count;

    /**
     * A primitive int, so an unset id cannot be told apart from an explicit 0.
     */
    private int productId;

    private String productImgUrl;

    private String productName;

    /**
     * Stored independently of productPrice and subtractPrice. No setter checks or recomputes one
     * from the others.
     */
    private String productOriginalPrice;

    private String productPrice;

    private String skuName;

    private String subtractPrice;

    public int getCount() {
        return count;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSubtractPrice() {
        return subtractPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSubtractPrice(String subtractPrice) {
        this.subtractPrice = subtractPrice;
    }
}
