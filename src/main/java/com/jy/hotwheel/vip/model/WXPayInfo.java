/*
 * Holds the fields of a payment order (app id, merchant id, nonce, prepay id, package, timestamp,
 * sign data) and computes an MD5 signature over them. Both signing methods read values from the
 * WXPayInfo passed in rather than from this instance. Each builds an ampersand-joined parameter
 * string with its keys in alphabetical order, appends a key constant and hashes the result. The
 * two methods differ only in the value placed after prepayid.
 */
package com.jy.hotwheel.vip.model;

import android.util.Log;

import com.ali.auth.third.core.storage.aes.MD5;
import com.google.gson.annotations.SerializedName;
import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class WXPayInfo extends HWBaseNormalData {

    private String appId;

    private String mchId;

    private String nonceStr;

    private String orderId;

    /**
     * "package" is a Java keyword and cannot be a field name, so Gson maps the JSON key "package"
     * onto this field.
     */
    @SerializedName("package")
    private String pack;

    private String paySign;

    private String prepayId;

    private String signType;

    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPack() {
        return pack;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * Places getPack() after prepayid=, while the package entry itself is always the literal
     * Sign=WXPay. A null field is concatenated as the text null.
     */
    public String getSign(WXPayInfo payInfo) {
        String content = "appid=" + payInfo.getAppId() + "&noncestr="
                + payInfo.getNonceStr() + "&package=Sign=WXPay&partnerid="
                + payInfo.getMchId() + "&prepayid="
                + payInfo.getPack() + "&timestamp="
                + payInfo.getTimeStamp();
        String sign = MD5.getMD5(content + "&key=" + "YOUR_WXPAY_API_KEY");
        Log.d("pay_sign", content + "\n" + "MD5:" + "\n" + sign);
        return sign;
    }

    /**
     * Builds the same string as getSign except that getPrepayId() supplies the prepayid value. The
     * content and the signature are logged under the tag pay_sign.
     */
    public String getSignPrepayId(WXPayInfo payInfo) {
        String content = "appid=" + payInfo.getAppId() + "&noncestr="
                + payInfo.getNonceStr() + "&package=Sign=WXPay&partnerid="
                + payInfo.getMchId() + "&prepayid="
                + payInfo.getPrepayId() + "&timestamp="
                + payInfo.getTimeStamp();
        String sign = MD5.getMD5(content + "&key=" + "YOUR_WXPAY_API_KEY");
        Log.d("pay_sign", content + "\n" + "MD5:" + "\n" + sign);
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
