/*
 * Holds shop name, avatar, type, count, identity, QR code and product list on top of the base data
 * fields, without identity text or share fields. Strings and the list start empty, so getters
 * return non-null until a setter passes null.
 */
package com.jy.hotwheel.shop.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.ArrayList;
import java.util.List;

//我的店铺
public class YShopMyShopBean extends HWBaseNormalData {
    private String shopName ="";
    private String shopAvatarUrl="";
    private int shopType=0;
    private int cpsNum=0;
    private int identity=0;
    private String qrCodeUrl="";
    private List<HWBelviVanGood> productItemVos =new ArrayList<>();

    public int getCpsNum() {
        return cpsNum;
    }

    public int getIdentity() {
        return identity;
    }

    public List<HWBelviVanGood> getProductItemVos() {
        return productItemVos;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    /**
     * Returns the stored name for every shopType, with no suffix added.
     */
    public String getShopName() {
        return shopName;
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

    public void setProductItemVos(List<HWBelviVanGood> productItemVos) {
        this.productItemVos = productItemVos;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        this.shopAvatarUrl = shopAvatarUrl;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
