package com.jy.hotwheel.update;

/**
 * 强制更新的回调
 */
public interface HWForceUpdateCallBack {

    /**
     * 更新过程中的进度
     */
    void onProgress(int progress);

    /**
     * 更新中
     */
    void onStart();

    /**
     * 更新失败
     */
    void onFail();

    /**
     * 更新完成
     */
    void onComplete();


}
