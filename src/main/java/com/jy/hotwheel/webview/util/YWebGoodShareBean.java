/*
 * A plain data holder for a goods-share payload: string identifiers and share texts, an int
 * channel id and a long product id, each with a getter and a setter and no other logic. Like
 * YOrderBean, it extends HWBaseNormalData and exposes its fields only through these accessors.
 */
package com.jy.hotwheel.webview.util;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YWebGoodShareBean extends HWBaseNormalData{

    private String goodsSign;
    private String materialUrl;
    private String node;
    private String skuCode;
    private int channelId;
    private String presaleDiscountFeeText;
    private String miniShareImg;

    public int getChannelId() {
        return channelId;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getMiniShareImg() {
        return miniShareImg;
    }

    public String getNode() {
        return node;
    }

    public String getPresaleDiscountFeeText() {
        return presaleDiscountFeeText;
    }

    public long getProductId() {
        return productId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    /**
     * Declared after the getters but an ordinary field like the rest. Being a long, it holds ids
     * beyond the int range, unlike the int "productId" extra that travelGoods builds.
     */
    private long productId;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setMiniShareImg(String miniShareImg) {
        this.miniShareImg = miniShareImg;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
        this.presaleDiscountFeeText = presaleDiscountFeeText;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

}
