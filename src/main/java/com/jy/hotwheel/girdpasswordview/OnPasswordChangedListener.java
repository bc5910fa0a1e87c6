package com.jy.hotwheel.girdpasswordview;

/**
 * 密码格的回调。
 */
public interface OnPasswordChangedListener {
    /**
     * 密码变化（输入或删除）后
     */
    void onTextChanged(String psw);

    /**
     * 所有格子都填满时
     */
    void onPasswordFull(String psw);

    /**
     * 密码格被点击，需要弹出键盘时
     */
    void onShow();
}
