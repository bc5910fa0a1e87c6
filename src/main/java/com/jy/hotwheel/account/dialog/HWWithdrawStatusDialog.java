package com.jy.hotwheel.account.dialog;

import com.jy.hotwheel.advertise.dialog.HWWithdrawApplyDialog;

/**
 * 提现状态：提现申请已提交时显示。与提现申请弹窗相同，不带 "dealing"，即显示“提现申请成功”和金额。
 */
public class HWWithdrawStatusDialog extends HWWithdrawApplyDialog {
}
