/*
 * Reuses HWWebViewDialog's layout and loading; only registerBridge is overridden, pointing the
 * page's dismiss at JSBridgeUtil2.
 */
package com.jy.hotwheel.home.dialog;

import com.jy.hotwheel.webview.util.JSBridgeUtil2;

/**
 * 同 HWWebViewDialog，供 JSBridgeUtil2 一侧的页面关闭。
 */
public class HWWebViewDialog2 extends HWWebViewDialog {

    @Override
    public void registerBridge() {
        JSBridgeUtil2.setDialog(this);
    }
}
