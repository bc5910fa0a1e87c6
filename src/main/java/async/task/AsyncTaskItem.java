/*
 * Holds one task's type, parameters, callback and result Handler, and turns them into a Runnable
 * for a worker thread. The Runnable calls the callback's runTask, then posts the response to the
 * Handler in a Message whose obj pairs this item with that response; the Handler's thread later
 * calls deliverResult. markStopped clears the running flag, so a Runnable that has not started yet
 * does nothing.
 */
package async.task;

import android.os.Handler;
import android.os.Message;

import com.jy.hotwheel.common.async.YYYAsyncTaskCallBack;

public class AsyncTaskItem {
    private int taskType;
    private boolean running;
    private Object params[];
    private YYYAsyncTaskCallBack callBack;
    private Handler handler;

    public AsyncTaskItem(Handler mHandler) {
        handler = mHandler;
    }

    public static boolean isRunning(AsyncTaskItem me) {
        return me.running;
    }

    public static int getTaskType(AsyncTaskItem me) {
        return me.taskType;
    }

    public static Object[] getParams(AsyncTaskItem me) {
        return me.params;
    }

    public static YYYAsyncTaskCallBack getCallBack(AsyncTaskItem me) {
        return me.callBack;
    }

    public static Handler getHandler(AsyncTaskItem me) {
        return me.handler;
    }

    /**
     * Runs on the Handler's thread after the worker has posted the result, not on the worker
     * itself.
     */
    public void deliverResult(int asyncThreadType, Object asyncTaskResult) {
        this.callBack.onTaskComplete(asyncThreadType, asyncTaskResult);
    }

    public YYYAsyncTaskCallBack getCallBack() {
        return this.callBack;
    }

    public Object[] getParams() {
        return this.params;
    }

    /**
     * Sets running before returning, so a markStopped call made while the Runnable waits in the
     * pool makes it skip both runTask and the message. Once runTask has begun, stopping no longer
     * prevents the message from being sent.
     */
    public Runnable toRunnable() {
        this.running = true;
        return new Runnable() {

            @Override
            public void run() {
                if (isRunning(AsyncTaskItem.this)) {

                    Object response = getCallBack(AsyncTaskItem.this)
                            .runTask(
                                    AsyncTaskItem.getTaskType(AsyncTaskItem.this),
                                    AsyncTaskItem.getParams(AsyncTaskItem.this));

                    Handler mHandler = getHandler(AsyncTaskItem.this);
                    // obtainMessage takes a pooled Message that is already targeted at this
                    // Handler.
                    Message msg = mHandler.obtainMessage();
                    // The task type is sent as what; obj carries this task with its response, so
                    // the handler hands the response to this task only. A null response reaches
                    // the callback as null.
                    msg.what = AsyncTaskItem.getTaskType(AsyncTaskItem.this);
                    msg.obj = new Object[]{AsyncTaskItem.this, response};
                    getHandler(AsyncTaskItem.this).sendMessage(msg);
                }
            }
        };
    }

    public int getTaskType() {
        return this.taskType;
    }

    public void setCallBack(YYYAsyncTaskCallBack mAsyncTaskCallBack) {
        this.callBack = mAsyncTaskCallBack;
    }

    public void setParams(Object... asyncTaskParams) {
        this.params = asyncTaskParams;
    }

    public void setTaskType(int mAsyncTaskType) {
        this.taskType = mAsyncTaskType;
    }

    public void markStopped() {
        this.running = false;
    }
}
