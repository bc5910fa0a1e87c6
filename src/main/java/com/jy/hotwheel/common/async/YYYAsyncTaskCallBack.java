package com.jy.hotwheel.common.async;

/**
 * 异步任务回调接口<br/>
 */
public interface YYYAsyncTaskCallBack {
    /**
     * 执行任务
     */
    Object runTask(int taskId, Object... obj);

    /**
     * 任务执行完成回调
     */
    void onTaskComplete(int taskId, Object obj);
}
