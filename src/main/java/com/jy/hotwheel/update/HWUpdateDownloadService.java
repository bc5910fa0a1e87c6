/*
 * Foreground service that downloads an update package with OkHttp, writes it to app-private
 * storage and opens the package installer. The OkHttp worker thread writes the file and posts
 * progress and finished messages to a main-thread handler. For forced updates (type 2) progress
 * goes to the static callBack, otherwise to notifications. Finishing stops the service and exits
 * the app; failure returns downloadState to idle.
 */
package com.jy.hotwheel.update;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.jy.hotwheel.R;

import app.activity.ActivityStack;
import app.update.UpdateNotifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新下载类
 */
public class HWUpdateDownloadService extends Service {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;

    /**
     * Static, so it is shared by all instances and readable without one; set when a request is
     * enqueued and reset to idle on finish, failure or a stream-close error.
     */
    public static int downloadState = STATE_IDLE;

    private HWVersionUpdateInfo updateInfo; //更新信息
    /**
     * Static so a screen can register through setCallBack before the service starts; onDestroy
     * clears it, so each forced update must register again.
     */
    private static HWForceUpdateCallBack callBack;
    private UpdateNotifier notificationHelper;

    // 2 表示强更新
    private int updateType;
    /**
     * The first progress message only triggers the start notice or onStart; its percentage is not
     * reported.
     */
    private boolean preparing = true;
    private int progress = 0;
    /**
     * Set in onDestroy; handler messages or failures arriving afterwards skip the UI and the
     * install.
     */
    private boolean stopped;

    public static final String UPDATE_DATA_KEY = "updateData";

    /**
     * Runs on the main looper because the download loop posts from OkHttp's worker thread; what 1
     * carries a percent in arg1, what 2 the finished File in obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;
                    if (preparing) {
                        preparing = false;
                        if (updateType == 2) {  //强更新
                            if (callBack != null) {
                                callBack.onStart();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.updating), Toast.LENGTH_SHORT).show();
                            notificationHelper.showNotification(updateType);
                        }
                    } else if (progress != HWUpdateDownloadService.this.progress) {
                        if (updateType == 2) {  //强更新
                            if (callBack != null) {
                                callBack.onProgress(progress);
                            }
                        } else {
                            notificationHelper.showProgressNotification(updateType, progress);
                        }
                        HWUpdateDownloadService.this.progress = progress;
                    }
                    break;
                case 2:
                    // If the service was destroyed meanwhile, only the state is reset and nothing
                    // is installed.
                    if (stopped) {
                        downloadState = STATE_IDLE;
                        return;
                    }
                    if (updateType == 2) {
                        if (callBack != null) {
                            callBack.onComplete();
                        }
                    } else {
                        notificationHelper.cancelNotification();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri data;
                    // From Android 7.0 a file URI passed to another app throws
                    // FileUriExposedException, so a FileProvider content URI with a read grant is
                    // used; the authority must match a declared provider.
                    if (Build.VERSION.SDK_INT   >= android.os.Build.VERSION_CODES.N) {
                        data = FileProvider.getUriForFile(HWUpdateDownloadService.this,"com.jy.hotwheel.fileProvider",(File) msg.obj);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        ((File) msg.obj).setReadable(true, false);
                        data = Uri.fromFile((File) msg.obj);
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(intent);
                    stopSelf();
                    downloadState = STATE_IDLE;
                    ActivityStack.getInstance().exitApp();
                    break;
                default:
                    break;
            }
        }
    };

    private void startDownload() {
        Request request = new Request.Builder()
                .url(updateInfo.getDownLoadUrl())
                .build();
        // Marked as downloading before enqueue; a new client and call are made on every start, so
        // a second start command begins a second download.
        downloadState = STATE_DOWNLOADING;
        OkHttpClient client = new OkHttpClient.Builder().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reportFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    reportFailure();
                    return;
                }
                writeResponseToFile(response);
            }
        });
    }


    public static void setCallBack(HWForceUpdateCallBack callBack) {
        HWUpdateDownloadService.callBack = callBack;
    }

    private void reportFailure() {
        downloadState = STATE_IDLE;
        // The state is reset first so a destroyed service still reads as idle, but no failure is
        // shown.
        if (stopped) return;
        if (updateType == 2) {
            if (callBack != null) {
                callBack.onFail();
            }
        } else {
            notificationHelper.showFailedNotification(updateType);
        }
        stopSelf();
    }

    private void writeResponseToFile(Response response) {
        InputStream is = response.body().byteStream();
        byte[] buf = new byte[1024];
        int len;
        FileOutputStream fos = null;
        Log.d("UpdateDownload", "writeFile---------------");
        File file = new File(getFilesDir(), "hotwheel.apk");
        Log.d("UpdateDownload", "writeFile2---------------");
        Log.d("UpdateDownload", "writeFile2---------------" + file.getAbsoluteFile());
        try {
            fos = new FileOutputStream(file);
            long total = response.body().contentLength();
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                Message message = this.handler.obtainMessage(1);
                // Percent of contentLength; e.g. 512,000 of 2,048,000 bytes gives 25. An unknown
                // length (-1) reports 0 throughout.
                message.arg1 = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                handler.sendMessage(message);
            }
            fos.flush();
            Message message = this.handler.obtainMessage(2);
            message.obj = file;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                downloadState = STATE_IDLE;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent comes when the system restarts the service after its process was killed;
        // with no update info to use, it stops at once.
        if (null == intent) {
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        // A missing or unreadable extra leaves updateInfo as before; without it updateType stays
        // 0, the non-forced path.
        try {
            if (intent.hasExtra(UPDATE_DATA_KEY)) {
                updateInfo = intent.getParcelableExtra(UPDATE_DATA_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != updateInfo) {
            updateType = updateInfo.getUpdateType();
        }
        notificationHelper = new UpdateNotifier(this);
        Notification notification = notificationHelper.buildNotification(updateType);
        // Promoted to the foreground with notification id 100 before the download begins, so the
        // system keeps the service running.
        startForeground(100, notification);
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // Marks the service stopped so pending messages and late failures do nothing visible, and
        // drops the static callback.
        stopped = true;
        callBack = null;
        progress = 0;
        super.onDestroy();
    }
}
