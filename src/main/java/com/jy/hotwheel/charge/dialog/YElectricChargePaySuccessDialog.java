package com.jy.hotwheel.charge.dialog;

import com.jy.hotwheel.common.dialog.YPhoneChargePaySuccessDialog;

/**
 * 电费充值支付成功。与话费充值成功弹窗相同：显示到账提示，5 秒倒计时后自动关闭。
 */
public class YElectricChargePaySuccessDialog extends YPhoneChargePaySuccessDialog {
}
