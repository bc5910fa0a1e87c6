/*
 * Process-wide entry point for downloads. It wraps one DownloadDispatcher, builds a DownloadTask
 * from the caller's arguments, and enqueues it. Every download made through this class shares one
 * serial queue.
 */
package app.util;

import com.jy.hotwheel.base.utils.JYDownLoadCallBack;

public class DownloadManager {

    private static volatile DownloadManager instance;

    private DownloadDispatcher dispatcher;

    /**
     * Private, so instances come only from getInstance. The dispatcher's handler binds to
     * whichever thread makes the first getInstance call.
     */
    private DownloadManager() {
        dispatcher = new DownloadDispatcher();
    }

    /**
     * Double-checked locking on a volatile field gives one shared instance even under concurrent
     * first calls.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param url              下载地址
     * @param downLoadDir      下载目录
     * @param downLoadFileName 下载文件名
     */
    public void download(String url, String downLoadDir, String downLoadFileName, JYDownLoadCallBack callBack) {
        // Extra stays null. The task starts at once if the dispatcher is idle, otherwise after
        // every task queued earlier.
        DownloadTask task = new DownloadTask();
        task.setUrl(url);
        task.setDownLoadDir(downLoadDir);
        task.setFileName(downLoadFileName);
        task.setCallBack(callBack);
        dispatcher.enqueue(task);
    }

    /**
     * @param url              下载地址
     * @param downLoadDir      下载目录
     * @param downLoadFileName 下载文件名
     * @param extra          额外信息(扩展信息)
     */
    public void downloadWithExtra(String url, String downLoadDir, String downLoadFileName , Object extra, JYDownLoadCallBack callBack) {
        DownloadTask task = new DownloadTask();
        task.setUrl(url);
        // Extra is stored on the task that the callback receives, so callers can match results to
        // their own data.
        task.setExtra(extra);
        task.setDownLoadDir(downLoadDir);
        task.setFileName(downLoadFileName);
        task.setCallBack(callBack);
        dispatcher.enqueue(task);
    }

    /**
     * 取消当前url的下载
     * @param downLoadUrl 下载链接
     */
    public void cancel(String downLoadUrl) {
        // Removes only a queued task whose URL matches; a download that is already running
        // continues.
        dispatcher.cancel(downLoadUrl);
    }

}
