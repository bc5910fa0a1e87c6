/*
 * Gives the process one shared AsyncTaskManager, built on the first getInstance call, and forwards
 * execute and cancel to it, so every caller of this helper uses the same five-thread pool and task
 * list. That first call also creates the manager's Handler, so it must happen on a thread with a
 * Looper, such as the main thread.
 */
package async.task;

import com.jy.hotwheel.common.async.YYYAsyncTaskCallBack;

public class AsyncTaskHelper {
    private static volatile AsyncTaskHelper instance;
    private AsyncTaskManager manager;

    private AsyncTaskHelper() {
        manager = new AsyncTaskManager();
    }

    public static AsyncTaskHelper getInstance() {
        synchronized (AsyncTaskHelper.class) {
            if (instance == null) {
                synchronized (AsyncTaskHelper.class) {
                    if (instance == null) {
                        instance = new AsyncTaskHelper();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 执行线程任务
     */
    public void execute(int asyncTaskType,
                        YYYAsyncTaskCallBack asyncTaskCallBack,
                        Object... asyncTaskParams) {
        manager.execute(asyncTaskType, asyncTaskCallBack, asyncTaskParams);
    }

    /**
     * 取消指定任务
     */
    public void cancel(YYYAsyncTaskCallBack callback) {
        manager.cancel(callback);
    }

}
