/*
 * Holds the data for my shop on top of the base data fields: name, avatar, type, counts, identity,
 * QR code, share text and image, and a product list. The only derived value is the display name,
 * which depends on shopType.
 */
package com.jy.hotwheel.shop.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

//我的店铺
public class YMyShopBean extends HWBaseNormalData {
    /**
     * String fields and the list start empty so getters return non-null until a setter passes
     * null; shareMsg and shareImg have no default and may be null.
     */
    private String shopName ="";
    private String shopAvatarUrl="";
    private int shopType=0;
    private int cpsNum=0;
    private int identity=0;
    private String identityStr="";
    private String qrCodeUrl="";
    private List<HWBelviVanGood> productItemVos =new ArrayList<>();
    private String shareMsg;
    private String shareImg;

    public int getCpsNum() {
        return cpsNum;
    }

    public int getIdentity() {
        return identity;
    }

    public String getIdentityStr() {
        return identityStr;
    }

    public List<HWBelviVanGood> getProductItemVos() {
        return productItemVos;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    public String getShopName() {
        // Type 1 appends 的健康馆 to the name, so "A" becomes "A的健康馆"; every other type returns the
        // stored name unchanged.
        if (shopType==1){
            return shopName+"的健康馆";
        }else {
            return shopName;
        }
    }

    public int getShopType() {
        return shopType;
    }

    public void setCpsNum(int cpsNum) {
        this.cpsNum = cpsNum;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIdentityStr(String identityStr) {
        this.identityStr = identityStr;
    }

    public void setProductItemVos(List<HWBelviVanGood> productItemVos) {
        this.productItemVos = productItemVos;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        this.shopAvatarUrl = shopAvatarUrl;
    }

    public void setShopName(String shopName) {
        // Stores the name as given; getShopName adds the suffix only when it is read.
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
