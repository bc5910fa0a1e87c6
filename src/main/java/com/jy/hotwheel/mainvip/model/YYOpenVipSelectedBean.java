/*
 * Holds two price strings and a list of YYGiftGoodsBean items that starts empty.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YYOpenVipSelectedBean extends HWBaseNormalData {
    private String openDaRenPrice;
    private String openDaRenPriceOld;
    private List<YYGiftGoodsBean> listGiftGoods = new ArrayList<>();

    /**
     * Appends to the existing list, so a call with 2 items and then one with 3 leaves 5. Passing
     * null instead replaces the list with a new empty one and drops whatever was there.
     */
    public void addListGiftGoods(List<YYGiftGoodsBean> listGiftGoods) {
        if (listGiftGoods == null) {
            this.listGiftGoods = new ArrayList<>();
            return;
        }
        this.listGiftGoods.addAll(listGiftGoods);
    }

    public List<YYGiftGoodsBean> getListGiftGoods() {
        return listGiftGoods;
    }

    public String getOpenDaRenPrice() {
        return openDaRenPrice;
    }

    public String getOpenDaRenPriceOld() {
        return openDaRenPriceOld;
    }

    /**
     * Despite the set prefix it takes a single bean and replaces the whole list with a new list
     * holding just that bean; a null argument gives a one-element list containing null.
     */
    public void setListGiftGoods(YYGiftGoodsBean yyGiftGoodsBean) {
        this.listGiftGoods = new ArrayList<>();
        this.listGiftGoods.add(yyGiftGoodsBean);
    }

    public void setOpenDaRenPrice(String openDaRenPrice) {
        this.openDaRenPrice = openDaRenPrice;
    }

    public void setOpenDaRenPriceOld(String openDaRenPriceOld) {
        this.openDaRenPriceOld = openDaRenPriceOld;
    }
}
