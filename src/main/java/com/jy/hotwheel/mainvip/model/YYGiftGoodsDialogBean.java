/*
 * Wraps one YYGiftGoodsBean together with its own price, an old price, an int open type and two
 * boolean flags.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYGiftGoodsDialogBean extends HWBaseNormalData {
    private YYGiftGoodsBean yyGiftGoodsBean;
    private boolean isRenewLocal = false;
    /**
     * Defaults to 8, whereas the open type in YGbVipInfoBean defaults to 7; only setOpenTypeLocal
     * changes it.
     */
    private int openTypeLocal = 8;

    /**
     * Held separately from the finalPrice and originPrice of the wrapped bean; nothing here keeps
     * the two pairs in step.
     */
    private String price;

    private String oldPrice;
    private boolean isFromDetail = false;

    public String getOldPrice() {
        return oldPrice;
    }

    public int getOpenTypeLocal() {
        return openTypeLocal;
    }

    public String getPrice() {
        return price;
    }

    public YYGiftGoodsBean getYyGiftGoodsBean() {
        return yyGiftGoodsBean;
    }

    public boolean isFromDetail() {
        return isFromDetail;
    }

    public boolean isRenewLocal() {
        return isRenewLocal;
    }

    /**
     * The setter and getter drop the is prefix of the field name, the same pattern as
     * setRenewLocal and isRenewLocal.
     */
    public void setFromDetail(boolean fromDetail) {
        isFromDetail = fromDetail;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setOpenTypeLocal(int openTypeLocal) {
        this.openTypeLocal = openTypeLocal;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenewLocal(boolean renewLocal) {
        isRenewLocal = renewLocal;
    }

    public void setYyGiftGoodsBean(YYGiftGoodsBean yyGiftGoodsBean) {
        this.yyGiftGoodsBean = yyGiftGoodsBean;
    }
}
