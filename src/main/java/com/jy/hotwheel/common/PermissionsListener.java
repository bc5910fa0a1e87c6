package com.jy.hotwheel.common;

/**
 * 自定义权限申请的回调接口
 */
public interface PermissionsListener {
    /**
     * 有权限了
     */
    void onPermissionGranted();

    /**
     * 获取权限失败
     */
    void onPermissionDenied(String showMsg);
}
