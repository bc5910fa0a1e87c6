/*
 * Callbacks for pay outcomes: bind success, pay success, pay failure, and goWxPay receiving
 * YPayChannelBean data.
 */
package com.jy.hotwheel.common.dialog.interfaces;

import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;

public interface YDialogPayListener {
    public void goBaoFuBindSuccess();
    public void goBaoFuPaySuccess();
    public void goWxPay(YPayChannelBean data);
    public void goBaoPayFailed();
}
