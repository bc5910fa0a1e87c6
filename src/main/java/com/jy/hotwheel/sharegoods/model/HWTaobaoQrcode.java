/*
 * Holds the three string fields of the share-QR reply: pic, tkl and copyTklUrl. HWSharePopView
 * encodes only copyTklUrl into its QR image. Plain getters and setters with no checks.
 */
package com.jy.hotwheel.sharegoods.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 淘宝分享二维码实体类
 */
public class HWTaobaoQrcode extends HWBaseNormalData {
    private String pic;
    private String tkl;
    private String copyTklUrl;
    public String getPic() {
        return pic;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getTkl() {
        return tkl;
    }
    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
    public String getCopyTklUrl() {
        return copyTklUrl;
    }
    public void setCopyTklUrl(String copyTklUrl) {
        this.copyTklUrl = copyTklUrl;
    }
}
