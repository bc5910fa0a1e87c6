/*
 * Downloads a list of image URLs one after another into a private Pictures/HW folder, and passes
 * itself to DownloadManager as the callback. The shared currentIndex picks the URL in flight. Each
 * success adds the saved file to the media store, reports the index, and starts the next URL. The
 * last success, or any failure, cancels that task and ends the run with onFinish or onFail. After
 * a failure, the later URLs are not tried.
 */
package com.jy.hotwheel.base.utils;

import android.os.Environment;

import com.jy.hotwheel.app.HotWheelApplication;

import app.util.AndroidUtils;
import app.util.DownloadManager;
import app.util.DownloadTask;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HWImagesDownloader implements JYDownLoadCallBack  {

    private OnImagesDownload listener;
    private List<String > urls;
    private int currentIndex;
    @NotNull
    private String getDownloadDir() {
        File file = HotWheelApplication.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(!file.exists()){
             file.mkdirs();
        }
        String dir = file.getPath() + "/HW/";
        File dirFile = new File(dir);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        return dir;
    }

    public interface OnImagesDownload{
        public void onProgress(int index);
        public void onFinish(List<String> files);
        public void onFail();
    }

    public HWImagesDownloader(OnImagesDownload listenner){
        this.listener = listenner;
    }

    /**
     * After this call, downloads still finish but are no longer reported.
     */
    public void detachListener(){
        this.listener = null;
    }
    public void download(List<String > urls){
        if(urls != null && urls.size()>0){
             this.urls = urls;
             this.currentIndex = 0;
             // A null or empty list does nothing. The file name is getPathName applied to the URL
             // with "raw" appended, plus ".png".
             DownloadManager.getInstance().download(urls.get(currentIndex),getDownloadDir(),AndroidUtils.getPathName(urls.get(currentIndex)+"raw")+".png",this);
        }
    }

    @Override
    public void onFailed(String error, Object o) {
        DownloadTask task = (DownloadTask)o;
        DownloadManager.getInstance().cancel(task.getUrl());
        if(this.listener != null ){
            listener.onFail();
        }
    }

    @Override
    public void onSuccess(String data, Object o) {
        if(this.listener != null ){
            listener.onProgress(currentIndex);
        }
        //通知相册
        File file = new File(data);
        AndroidUtils.notifyMediaStore(file, false);
        if(currentIndex < urls.size()-1) {
            currentIndex++;
            DownloadManager.getInstance().download(urls.get(currentIndex),getDownloadDir(),AndroidUtils.getPathName(urls.get(currentIndex)+"raw")+".png",this);
        }else{
            DownloadTask task = (DownloadTask)o;
            DownloadManager.getInstance().cancel(task.getUrl());
            if(this.listener != null ){
                // Receives the original URL list, not the saved file paths.
                listener.onFinish(urls);
            }
        }
    }
}
