/*
 * Callbacks an implementer receives for choosing an index, gift goods, an address or an open-VIP
 * selection, and for requests to retry, pay, show a gift dialog, change a link or check VIP state.
 */
package com.jy.hotwheel.mainvip.interfaces;

import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.belvivan.model.HWAddressModel;

public interface YYYMainVipListener {


    void chooseMethod(int  index);

    void requestAgain();


    void selected(YYGiftGoodsBean yyGiftGoodsBean);

    void changeLink(String s, int longValue);

    void chooseAddress(HWAddressModel addressModel);

    void requestPay();

    void showGiftDialog();

    void chooseOpenVipSelect(boolean isOpenVipSelect, YYGiftGoodsBean yyGiftGoodsBean);

    void checkVip(int isVip);

}
