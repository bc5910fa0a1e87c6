/*
 * Keeps all behaviour of the membership intro dialog and only supplies a different layout through
 * getLayoutResId.
 */
package com.jy.hotwheel.common.dialog;

import com.jy.hotwheel.R;
import com.jy.hotwheel.belvivan.dialog.YYOpenVipIntroduceDialog;

/**
 * 联系店主：店主未设置微信二维码时的提示。与开通会员说明弹窗一样只有关闭和确定，都只关闭。
 */
public class YYContactNoWxShopDialog extends YYOpenVipIntroduceDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.y_contact_no_wx_shop_dialog;
    }
}
