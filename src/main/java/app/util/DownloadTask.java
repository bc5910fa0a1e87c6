/*
 * Plain mutable holder for one download request. DownloadManager fills it through setters, and
 * DownloadDispatcher and its worker read it. The same object is handed back to the callback, so
 * extra travels with the result.
 */
package app.util;

import com.jy.hotwheel.base.utils.JYDownLoadCallBack;

public class DownloadTask {

    private String url;
    /**
     * Joined to file names by plain concatenation in the dispatcher, so it needs a trailing
     * separator.
     */
    private String downLoadDir;
    private String fileName;
    /**
     * May be null. Result handling then skips the callback but still moves the queue on.
     */
    private JYDownLoadCallBack callBack;
    private Object extra;

    public JYDownLoadCallBack getCallBack() {
        return callBack;

    }

    public String getDownLoadDir() {
        return downLoadDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public Object getExtra() {
        return extra;
    }

    public void setCallBack(JYDownLoadCallBack downLoadCallBack) {
        this.callBack = downLoadCallBack;
    }

    public void setDownLoadDir(String downLoadDir) {
        this.downLoadDir = downLoadDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
