package com.jy.hotwheel.home.dialog;

import com.jy.hotwheel.common.dialog.YVipSuccessDialog;

/**
 * 开通会员（openType 7）成功弹窗。与 YVipSuccessDialog 相同的布局和按钮；openType 7 不换图标，显示布局自带的图。
 */
public class HWVipSuccessDialog extends YVipSuccessDialog {
}
