/*
 * Wraps a card list that starts as an empty ArrayList, so getCardList returns a non-null list
 * unless setCardList was given null.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YDialogPayWayBean extends HWBaseNormalData {
    private List<YDialogPayWayBean> cardList = new ArrayList<>();

    public List<YDialogPayWayBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<YDialogPayWayBean> cardList) {
        this.cardList = cardList;
    }
}
