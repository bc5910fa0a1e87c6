/*
 * Runs download tasks one at a time in FIFO order. enqueue appends a task and starts a worker
 * thread only when none is running; the head of the queue is the task in progress and stays there
 * until it finishes. The worker streams the URL into a temporary file in the target directory,
 * renames it to the requested name, and posts the outcome through a Handler. The handler calls the
 * task's callback, then onTaskFinished drops the head and starts the next task. Every change to
 * the queue and to isRunning happens under lock.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jy.hotwheel.base.utils.JYDownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

public class DownloadDispatcher {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    private static final String RESULT_KEY = "result";
    /**
     * True from the moment a worker starts until its result has been handled. While true, index 0
     * of the queue is the running task.
     */
    private boolean isRunning;
    private LinkedList<DownloadTask> taskQueue;
    private final Object lock = new Object();
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that builds the
     * dispatcher. Callbacks and queue advancing run on that thread.
     */
    private Handler handler;
    private static final String errorMessage = "服务器异常";

    private static final String TEMP_SUFFIX = ".tmp";

    public DownloadDispatcher() {
        taskQueue = new LinkedList<>();
        handler = new ResultHandler(this);
    }

    /**
     * Temp files are cleared only when idle, so a running download's partial file is never
     * deleted. startTask gets the queue head: the new task if the queue was empty, otherwise a
     * no-op because a worker is already running.
     */
    public void enqueue(DownloadTask taskItem) {
        if (taskItem == null) {
            return;
        }
        synchronized (lock) {
            //首先删除对应的临时文件
            if (!isRunning) {
                deleteTempFiles(taskItem);
            }
            taskQueue.add(taskItem);
            startTask(taskQueue.peekFirst());
        }
    }

    /**
     * Removes every regular file ending in .tmp directly inside the task's directory.
     * Subdirectories are left alone.
     */
    private void deleteTempFiles(DownloadTask task) {
        if (task == null) {
            return;
        }
        File taskDir = new File(task.getDownLoadDir());
        if (!taskDir.exists()) {
            return;
        }
        File[] tmpFiles = taskDir.listFiles();
        if (tmpFiles != null && tmpFiles.length > 0) {
            for (File tmpFile : tmpFiles) {
                if (tmpFile.isFile() && tmpFile.getName().endsWith(TEMP_SUFFIX)) {
                    tmpFile.delete();
                }
            }
        }
    }

    /**
     * 取消当前url的下载
     *
     * @param downLoadUrl 下载链接
     */
    public void cancel(String downLoadUrl) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        synchronized (lock) {
            if (taskQueue == null || taskQueue.size() <= 0) {
                return;
            }
            // Starting at index 1 while running protects the in-progress head, so only queued
            // tasks can be cancelled. Only the first entry with a matching URL is removed.
            for (int i = isRunning ? 1 : 0; i < taskQueue.size(); i++) {
                DownloadTask item = taskQueue.get(i);
                if (downLoadUrl.equals(item.getUrl())) {
                    taskQueue.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Callers hold lock, which keeps the check and the flag update atomic with respect to enqueue
     * and onTaskFinished.
     */
    private void startTask(DownloadTask task) {
        if (!isRunning) {
            new DownloadThread(task).start();
            isRunning = true;
        }
    }

    /**
     * Runs after the callback. Removing the first element drops the task that just finished, and
     * peek then yields the next one, or null on an empty queue, which skips starting a worker.
     */
    private void onTaskFinished() {
        if (taskQueue == null) {
            return;
        }
        synchronized (lock) {
            isRunning = false;
            if (taskQueue.size() > 0) {
                taskQueue.removeFirst();
                DownloadTask task = taskQueue.peek();
                startTask(task);
            }
        }
    }

    /**
     * On success the result string is the final file path; on failure it is an error text. The
     * task itself travels as obj so the handler can reach its callback.
     */
    private void postResult(int status, String result, DownloadTask task) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = status;
        message.obj = task;
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, result);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Inner, non-static class, so it can post through the enclosing dispatcher.
     */
    public class DownloadThread extends Thread {

        private DownloadTask task;

        private DownloadThread(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task == null) {
                return;
            }
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output = null;
            // The temp name is the requested file name passed through HashUtils.hash, plus ".tmp".
            // Later, deleteTempFiles clears leftovers by that suffix.
            String fileName = task.getFileName();
            fileName = HashUtils.hash(fileName);
            fileName = fileName + TEMP_SUFFIX;
            File cacheFile = null;
            try {
                URL url = new URL(task.getUrl());
                connection = (HttpURLConnection) url.openConnection();
                // Sets a 5 s connect timeout and a 5 s read timeout.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                input = connection.getInputStream();
                // The stream is opened before the status check. Error statuses that make
                // getInputStream throw take the IOException path instead.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    postResult(STATUS_FAILED, errorMessage, task);
                    return;
                }
                File saveDir = new File(task.getDownLoadDir());
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // The directory and name are concatenated with no separator, so downLoadDir must
                // end with one.
                cacheFile = new File(task.getDownLoadDir() + fileName);
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile();
                }
                // FileOutputStream truncates any existing temp file, so a rerun starts from zero
                // bytes.
                output = new FileOutputStream(cacheFile);
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                // The file keeps its final name only after the whole body has been copied, so a
                // file at that path is never partially written by this code.
                if (cacheFile.renameTo(new File(task.getDownLoadDir() + task.getFileName()))) {
                    postResult(STATUS_SUCCESS, task.getDownLoadDir() + task.getFileName(), task);
                } else {
                    postResult(STATUS_FAILED, errorMessage, task);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                postResult(STATUS_FAILED, e.toString(), task);
                // Removes the partial temp file so a failed download leaves no .tmp behind.
                if (cacheFile != null && cacheFile.exists()) {
                    cacheFile.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
                postResult(STATUS_FAILED, e.toString(), task);
                if (cacheFile != null && cacheFile.exists()) {
                    cacheFile.delete();
                }
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Static, and holds the dispatcher only weakly, so a pending message does not keep the
     * dispatcher reachable.
     */
    public static class ResultHandler extends Handler {

        private WeakReference<DownloadDispatcher> dispatcherRef;

        public ResultHandler(DownloadDispatcher downLoadDispatcher) {
            dispatcherRef = new WeakReference<>(downLoadDispatcher);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                int status = msg.what;
                DownloadTask item = (DownloadTask) msg.obj;
                Bundle data = msg.getData();
                String result = null;
                if (data != null) {
                    result = (String) data.get(RESULT_KEY);
                }

                // A null callback is skipped, but the queue still advances below.
                if (item != null ) {
                    JYDownLoadCallBack callBack = item.getCallBack();
                    if(status == STATUS_SUCCESS) {
                        if (callBack != null) {
                            callBack.onSuccess(result, item);
                        }
                    }else{
                        if (callBack != null) {
                            callBack.onFailed(result, item);
                        }
                    }
                }
            }

            // Runs for every handled message, after the callback. This is the only place the next
            // queued task is started.
            DownloadDispatcher dispatcher = dispatcherRef.get();
            if (dispatcher != null) {
                dispatcher.onTaskFinished();
            }
            super.handleMessage(msg);
        }
    }

}
