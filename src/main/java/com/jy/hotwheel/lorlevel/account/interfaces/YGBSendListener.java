package com.jy.hotwheel.lorlevel.account.interfaces;

/**
 * 输入完数据后，点击发送之后的回调
 */
public interface YGBSendListener {
    /**
     * @param result 调接口的返回结果
     */
    void onSendResult(int result);
}
