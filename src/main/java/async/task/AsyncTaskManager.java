/*
 * Runs callback-defined tasks on a fixed pool of threads and brings each result back to the thread
 * of the Handler created in the constructor. execute registers an AsyncTaskItem in a list guarded
 * by lock and submits it. The worker posts its result to TaskHandler, which finds the item in the
 * list, delivers the result and removes it. cancel drops the items of a callback, so their later
 * results find no entry and are discarded. The constructor must run on a thread with a Looper,
 * because the Handler binds to it.
 */
package async.task;

import android.os.Handler;
import android.os.Message;

import com.jy.hotwheel.common.async.YYYAsyncTaskCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskManager {
    /**
     * At most five tasks run at once; further submissions wait in the executor's queue.
     */
    private final static int THREAD_POOL_SIZE = 5;
    private ExecutorService executor;
    private final Object lock;
    private ArrayList<AsyncTaskItem> tasks;
    private TaskHandler handler;

    public AsyncTaskManager() {
        super();
        this.executor = Executors.newFixedThreadPool(
                AsyncTaskManager.THREAD_POOL_SIZE);
        this.handler = new TaskHandler(this);
        this.tasks = new ArrayList<AsyncTaskItem>();
        lock = new Object();
    }

    /**
     * 取消指定任务
     */
    public void cancel(YYYAsyncTaskCallBack callback) {
        synchronized (lock) {
            // Matches are collected first and removed afterwards, because removing from tasks
            // inside the for-each would throw ConcurrentModificationException.
            ArrayList<AsyncTaskItem> taskQueue = new ArrayList<AsyncTaskItem>();
            for (AsyncTaskItem task : tasks) {
                if (task.getCallBack() == callback)
                    taskQueue.add(task);
            }
            for (AsyncTaskItem task : taskQueue) {
                task.markStopped();
                tasks.remove(task);
            }
        }
    }

    /**
     * 执行线程任务
     */
    public void execute(int asyncTaskType,
                        YYYAsyncTaskCallBack asyncTaskCallBack,
                        Object... asyncTaskParams) {
        synchronized (lock) {
            AsyncTaskItem task = new AsyncTaskItem(handler);
            task.setTaskType(asyncTaskType);
            task.setCallBack(asyncTaskCallBack);
            task.setParams(asyncTaskParams);
            // The item is listed before it is submitted, so its result message has an entry to
            // match.
            tasks.add(task);
            executor.execute(task.toRunnable());
        }
    }

    /**
     * 获取任务列表
     */
    public static ArrayList getTasks(AsyncTaskManager me) {
        return me.tasks;
    }

    /**
     * 销毁任务
     */
    public static void dropTask(AsyncTaskManager me, AsyncTaskItem task) {
        me.removeTask(task);
    }

    /**
     * 移出任务
     */
    private void removeTask(AsyncTaskItem task) {
        synchronized (lock) {
            task.markStopped();
            tasks.remove(task);
        }
    }

    /**
     * handlerMessage 处理消息
     */
    public static class TaskHandler extends Handler {

        /**
         * Held weakly so pending messages do not keep the manager alive; if it has been collected,
         * later results are dropped.
         */
        private WeakReference<AsyncTaskManager> managerRef;

        public TaskHandler(AsyncTaskManager asyncTaskPrivate) {
            managerRef = new WeakReference<AsyncTaskManager>(asyncTaskPrivate);
        }

        @Override
        public void handleMessage(Message arg0) {
            int what = arg0.what;
            Object[] o = (Object[]) arg0.obj;

            AsyncTaskManager me = managerRef.get();
            if (me != null) {

                ArrayList<AsyncTaskItem> tasks = AsyncTaskManager
                        .getTasks(me);
                // Matches are copied out under lock and delivered after it is released, so a
                // callback that calls execute or cancel does not change the list being walked.
                ArrayList<AsyncTaskItem> taskQueue = new ArrayList<AsyncTaskItem>();
                // The message names the task that sent it: only that task, if still listed, gets
                // the result. Other pending tasks of the same type wait for their own.
                synchronized (me.lock) {
                    for (AsyncTaskItem task : tasks) {
                        if (task == o[0]) {
                            taskQueue.add(task);
                        }
                    }
                }
                for (AsyncTaskItem task : taskQueue) {
                    task.deliverResult(what, o[1]);
                    // Once its result is delivered the task leaves the list.
                    AsyncTaskManager.dropTask(me, task);
                }

            }
            super.handleMessage(arg0);
        }
    }
}
