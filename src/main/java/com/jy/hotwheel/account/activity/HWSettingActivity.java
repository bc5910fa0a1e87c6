/*
 * Settings screen that shows the user's avatar and nickname and the current cache size, plus rows
 * for account, payment, about, push and other settings and for logging out. GetCacheSizeTask
 * computes the cache size off the main thread. It is registered as a lifecycle observer in
 * initData and starts itself from its onCreate callback. CleanCacheTask deletes the two cache
 * directories when the clear button is pressed. Both tasks hold the activity through a
 * WeakReference and report back through updateCacheSize, which also sets hasCache, the flag that
 * decides whether clearing runs.
 */
package com.jy.hotwheel.account.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.viewmodel.HWSettingViewModel;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.lifecycle.ILifeCycle;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.util.AppConfig;
import app.core.AlibcManager;
import app.util.ImageUtil;
import app.util.ToastUtils;
import app.common.Navigator;
import app.request.SingletonLoader;

import java.io.File;
import java.lang.ref.WeakReference;

public class HWSettingActivity extends HWBaseLifeCycleActivity<HWSettingViewModel> implements SensorEventListener {

    @BindView(R.id.tv_cache_size)
    public TextView mCacheSizeTv;

    @BindView(R.id.iv_account_avatar)
    public CircleImageView avatarIv;
    @BindView(R.id.tvNickname)
    public TextView nicknameTv;
    private SensorManager sensorManager;
    private Sensor sensor;
    private float lastX;
    private float lastY;
    private float lastZ;
    private static final int DELAY_MS = 600;
    /**
     * Only updateCacheSize sets this. It stays false until the first size result arrives, so
     * pressing clear before then starts no cleaning task.
     */
    private boolean hasCache = false;
    private long lastUpdateTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_setting);
    }

    @Override
    public void initData() {
        // The task is not executed here. Adding it as an observer lets its onCreate callback call
        // execute, and its onDestroy callback cancels it together with the activity.
        GetCacheSizeTask getCacheSize = new GetCacheSizeTask(this);
        getLifecycle().addObserver(getCacheSize);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        // The title bar is hidden, so going back relies on the ivTitleBack view handled in
        // onClick.
        hideTitleBar();
        UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
        if (userDetail != null) {
            SingletonLoader.getInstance().load(userDetail.getAvatarUrl())
                    .into(avatarIv).placeholder(R.mipmap.account_avatar_default)
                    .loadWithContext(getApplicationContext());
            nicknameTv.setText(userDetail.getNickName());
        }
    }

    /**
     * Expects a non-null value, since the comparison unboxes it. For example, 3072.0 sets hasCache
     * to true. The 0.0 returned after cleaning sets it to false, so a later clear press skips the
     * cleaning task.
     */
    public void updateCacheSize(Double sizeInfo) {
        if (sizeInfo > 0) {
            hasCache = true;
        } else {
            hasCache = false;
        }
        mCacheSizeTv.setText(ImageUtil.formatSize(sizeInfo));
    }

    @OnClick({R.id.tv_setting_logout, R.id.btn_clear_click, R.id.fl_about, R.id.fl_push_set, R.id.fl_other_setting,
        R.id.flBankPwd, R.id.flBaoFuCard, R.id.fl_account, R.id.ivTitleBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
                finish();
                break;
            case R.id.tv_setting_logout:
                HWLoginManager.getInstance().logoutAndOpenMain(this);
                break;
            case R.id.fl_account:
                Navigator.getInstance().openSettingAccount(this);
                break;
            case R.id.flBankPwd:
                Navigator.getInstance().openShowWebView(this, "https://m.hostapp.example/app/pay-password");
                break;
            case R.id.flBaoFuCard:
                Navigator.getInstance().openBaoFuCards(this);
                break;
            case R.id.btn_clear_click:
                // This call runs on every clear press, even when hasCache is false and nothing is
                // deleted.
                AlibcManager.getInstance().logout2();
                if (hasCache) {
                    // Each press needs a new task, because an AsyncTask instance can be executed
                    // only once.
                    CleanCacheTask cleanCacheTask = new CleanCacheTask(this);
                    cleanCacheTask.execute();
                }
                break;
            case R.id.fl_about:
                Navigator.getInstance().openAbout(this);
                break;
            case R.id.fl_push_set:
                // Unlike the other rows, push settings builds its intent directly and passes the
                // page address in the "webUrl" extra.
                Intent pushSettingIntent = new Intent(this, HWShowWebViewActivity.class);
                pushSettingIntent.putExtra("webUrl", "https://m.hostapp.example/app/push-setting");
                startActivity(pushSettingIntent);
                break;
            case R.id.fl_other_setting:
                Navigator.getInstance().openSettingMore(this);
                break;
        }
    }

    @Override
    public void onViewModelReady() {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // Deletes both cache directories, then reports a size of zero.
    public static class CleanCacheTask extends AsyncTask<Void, Integer, Double> implements ILifeCycle {
        /**
         * The reference is weak so that a finished activity can be collected while deletion runs.
         * onPostExecute checks for null before using it.
         */
        public WeakReference<HWSettingActivity> activityRef;

        public CleanCacheTask(HWSettingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs on a background thread and always returns 0.0; it does not measure what remains
         * after deleteDir.
         */
        @Override
        public Double doInBackground(Void... voids) {
            ImageUtil.deleteDir(AppConfig.EXTRA_CACHE_DIR);
            ImageUtil.deleteDir(AppConfig.CACHE_DIR);
            return 0.0;
        }

        @Override
        public void onPostExecute(Double result) {
            // Runs on the main thread. If the activity is gone, neither the size label nor the
            // success toast appears.
            HWSettingActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateCacheSize(result);
                ToastUtils.show("清除成功");
            }
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so no result is
            // delivered after this.
            cancel(true);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
        }

        @Override
        public void onPause(LifecycleOwner owner) {
        }

        @Override
        public void onResume(LifecycleOwner owner) {
        }

        @Override
        public void onStart(LifecycleOwner owner) {
        }

        @Override
        public void onStop(LifecycleOwner owner) {
        }
    }

    // Sums the sizes of both cache directories once the activity is created.
    public static class GetCacheSizeTask extends AsyncTask<Void, Integer, Double> implements ILifeCycle {
        public WeakReference<HWSettingActivity> activityRef;

        public GetCacheSizeTask(HWSettingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Double doInBackground(Void... voids) {
            // Casting the first size to double makes the sum floating point. Sizes of 1024 and
            // 2048 give 3072.0, which updateCacheSize treats as having cache.
            return (double) ImageUtil.getFolderSize(new File(AppConfig.CACHE_DIR))
                    + ImageUtil.getFolderSize(new File(AppConfig.EXTRA_CACHE_DIR));
        }

        @Override
        public void onPostExecute(Double result) {
            HWSettingActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateCacheSize(result);
            }
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            // execute may be called only once per instance, so this depends on the lifecycle
            // delivering onCreate a single time.
            execute(new Void[0]);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Cancelling on destroy stops onPostExecute from running afterwards. The WeakReference
            // check covers a result that finishes while the activity is being collected.
            cancel(true);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
        }

        @Override
        public void onResume(LifecycleOwner owner) {
        }

        @Override
        public void onStart(LifecycleOwner owner) {
        }

        @Override
        public void onStop(LifecycleOwner owner) {
        }
    }
}
