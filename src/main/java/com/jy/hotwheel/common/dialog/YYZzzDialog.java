/*
 * Keeps the membership intro dialog's behaviour and only swaps the layout through getLayoutResId.
 */
package com.jy.hotwheel.common.dialog;

import com.jy.hotwheel.R;
import com.jy.hotwheel.belvivan.dialog.YYOpenVipIntroduceDialog;

/**
 * 睡眠提示。与开通会员说明弹窗一样只有关闭和确定，都只关闭。
 */
public class YYZzzDialog extends YYOpenVipIntroduceDialog {

    @Override
    public int getLayoutResId() {
        return R.layout.yy_zzz_dialog;
    }
}
