/*
 * Success and failure callbacks for a download, each with an extra Object payload.
 */
package com.jy.hotwheel.base.utils;

public interface JYDownLoadCallBack {
    /**
     * 下载成功
     */
    public void onSuccess(String data, Object o);

    /**
     * 下载失败
     */
    public void onFailed(String error, Object o);
}
