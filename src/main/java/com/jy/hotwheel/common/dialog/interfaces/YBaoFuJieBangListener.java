/*
 * Callbacks delivering a chosen YPayChannelItemBean, separately for a bind selection and a pay
 * selection.
 */
package com.jy.hotwheel.common.dialog.interfaces;

import com.jy.hotwheel.common.dialog.bean.YPayChannelItemBean;

public interface YBaoFuJieBangListener {
    public void onBindChannelSelected(YPayChannelItemBean channelItem);

    public void onPayChannelSelected(YPayChannelItemBean channelItem);

}
