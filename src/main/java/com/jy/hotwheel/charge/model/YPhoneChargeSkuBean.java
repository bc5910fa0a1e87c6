/*
 * Describes one charge product with its prices, image links, status and share earnings. Prices are
 * kept as strings. getFinalPrice reformats finalPrice through FormatUtils.formatTwoDecimals, and
 * getSubsidyAmt derives a subsidy from originalPrice and finalPrice when none was supplied.
 * getSubsidyAmtD parses that subsidy back to a double, and the other getters return stored values
 * as set.
 */
package com.jy.hotwheel.charge.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.common.NumberParser;
import app.util.FormatUtils;

public class YPhoneChargeSkuBean extends HWBaseNormalData {

    private String channelGoodsId;
    private String chargeName;
    private int chargeWay;
    private String finalPrice;
    private String img;//图片URL
    private String miniShareImg;//小程序分享图片
    private String msg;
    private String originalPrice;
    private int recommend;
    private YShareEarnBean shareEarn;
    private int status;
    private String subsidyAmt;//	补贴金额
    private String vipFinalPrice;//	vip付款金额

    public String getChannelGoodsId() {
        return channelGoodsId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public int getChargeWay() {
        return chargeWay;
    }

    public String getFinalPrice() {
        // The formatted value is written back into the field, so the stored string changes on the
        // first read and is formatted again on each later read.
        finalPrice= FormatUtils.formatTwoDecimals(finalPrice);
        return finalPrice;
    }

    public String getImg() {
        return img;
    }

    public String getMiniShareImg() {
        return miniShareImg;
    }

    public String getMsg() {
        return msg;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getRecommend() {
        return recommend;
    }

    public YShareEarnBean getShareEarn() {
        return shareEarn;
    }

    public int getStatus() {
        return status;
    }

    public String getSubsidyAmt() {
        // With no subsidy supplied, the subsidy is computed once as originalPrice minus
        // finalPrice, each parsed with NumberParser.parseOrZero, and then stored. Later calls
        // return the stored text even if the prices change. For example, originalPrice "30" and
        // finalPrice "28.5" give 1.5, and the string "1.5" goes through formatTwoDecimals. The raw
        // finalPrice field is read here, so it may already be reformatted if getFinalPrice ran
        // first.
        if(FormatUtils.isEmptyOrNull(subsidyAmt)){
            subsidyAmt=FormatUtils.formatTwoDecimals(NumberParser.parseOrZero(originalPrice)-NumberParser.parseOrZero(finalPrice)+"");
        }
        return subsidyAmt;
    }
    public double  getSubsidyAmtD() {
        return NumberParser.parseOrZero(getSubsidyAmt());
    }

    public String getVipFinalPrice() {
        return vipFinalPrice;
    }

    public void setChannelGoodsId(String channelGoodsId) {
        this.channelGoodsId = channelGoodsId;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setChargeWay(int chargeWay) {
        this.chargeWay = chargeWay;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMiniShareImg(String miniShareImg) {
        this.miniShareImg = miniShareImg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setShareEarn(YShareEarnBean shareEarn) {
        this.shareEarn = shareEarn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setVipFinalPrice(String vipFinalPrice) {
        this.vipFinalPrice = vipFinalPrice;
    }
}
