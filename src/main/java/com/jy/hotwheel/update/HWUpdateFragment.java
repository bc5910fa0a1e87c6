/*
 * Shows an app-update dialog built from an HWVersionUpdateInfo passed in the arguments, and starts
 * HWUpdateDownloadService when the user confirms. initView reads the arguments into mUpdate and
 * mUpdateType and then fills the views. The update type decides the flow: type 2 hides the cancel
 * control, keeps the dialog open and receives download progress through mUpdateCallBack, while any
 * other type finishes the activity once the service is started. mDownLoadServiceRunning is shared
 * by the click path, the settings-return path and the failure callback, so the service is started
 * at most once per attempt.
 */
package com.jy.hotwheel.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.base.ui.HWShareLoadingView;
import com.jy.okhttp.Utils.LogUtil;

import app.activity.ActivityStack;
import app.util.Logger;

public class HWUpdateFragment extends HWBaseFragment {

    public static final String DATA = "update_data";
    @BindView(R.id.ll_update_cancel)
    public ImageView mUpdateCancelLl;

    @BindView(R.id.tv_update_version_name)
    public TextView mUpdateVersionNameTv;

    @BindView(R.id.fl_update_forcibly_lay)
    public FrameLayout mUpdateForciblyFl;

    @BindView(R.id.npb_update_progress)
    public HWShareLoadingView mProgressBar;

    @BindView(R.id.fl_update_taps_lay)
    public LinearLayout mUpdateTapsFl;

    @BindView(R.id.fl_update_top_lay)
    public FrameLayout mUpdateTopLay;

    @BindView(R.id.tv_update_progress_tips)
    public TextView mUpdateProgressTv;

    @BindView(R.id.tv_update_content)
    public TextView mUpdateContentTv;

    @BindView(R.id.tvPermissionClose)
    public TextView tvPermissionClose;

    @BindView(R.id.tvPermissionOpen)
    public TextView tvPermissionOpen;

    @BindView(R.id.llPermission)
    public LinearLayout llPermission;

    /**
     * Request code for the app-details settings screen; onActivityResult matches it to retry
     * starting the download.
     */
    private static final int REQUEST_SETTING = 0x6E;

    //软件更新信息
    private HWVersionUpdateInfo mUpdate;
    private static final String TAG = HWUpdateFragment.class.getSimpleName();

    /**
     * Copied from mUpdate in initBackData, or 1 when no update info arrived; 2 selects the flow
     * that keeps the dialog open and stops the service in onDestroy.
     */
    private int mUpdateType;

    /**
     * Stops the download service from being started twice. A failed download clears it, so the
     * update can be tried again.
     */
    private boolean mDownLoadServiceRunning;

    @BindView(R.id.tvPermissionContent)
    public TextView tvPermissionContent;

    /**
     * Handed to HWUpdateDownloadService only for type 2 updates; it maps the download percent onto
     * the progress view and, on failure, restores the confirm layout.
     */
    private HWForceUpdateCallBack mUpdateCallBack = new HWForceUpdateCallBack() {
        @Override
        public void onProgress(int s) {
            // progress bar range is 60..1060, percent is scaled onto it
            mProgressBar.setCurrentCount(s * 10 + 60);
            mUpdateProgressTv.setText(s + "%");
        }

        @Override
        public void onComplete() {
            mUpdateProgressTv.setText("100%");
            mProgressBar.setCurrentCount(1060);
        }

        @Override
        public void onFail() {
            // Posted to the main looper because the views and the Toast must be touched on the UI
            // thread; isAdded skips the work if the fragment is detached by the time it runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Cleared first so that a later confirm click can start the service again.
                    mDownLoadServiceRunning = false;
                    if (isAdded()) {
                        // showData makes the confirm layout visible and hides the progress layout,
                        // undoing the swap done in handleUpdateEvent.
                        showData();
                        Toast.makeText(getActivity(), getString(R.string.update_fail_text), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onStart() {
            mUpdateProgressTv.setText("0%");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hw_update_fragment;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        Logger.info(TAG, "升级弹层打开");
        // Order matters: the bar maximum is set first, and initBackData must fill mUpdate before
        // showData reads it.
        initView();
        initBackData();
        showData();
    }

    private void initBackData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(DATA)) {
            Parcelable obj = args.getParcelable(DATA);
            if (obj instanceof HWVersionUpdateInfo) {
                mUpdate = (HWVersionUpdateInfo) obj;
            }
        }
        // Falls back to 1 when the argument is missing or of another type, so the non-forced
        // branches run.
        mUpdateType = mUpdate != null ? mUpdate.getUpdateType() : 1;
        Logger.error("mUpdateType", "mUpdateTypeT " + mUpdateType);
    }

    private void showData() {
        if (mUpdate == null) {
            return;
        }
        mUpdateContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Both branches show the confirm layout and hide the progress layout; only type 2 hides
        // the cancel icon, INVISIBLE so it keeps its space.
        if (mUpdate.getUpdateType() == 2) {
            Logger.info(TAG, "强制");
            mUpdateCancelLl.setVisibility(View.INVISIBLE);
            mUpdateTapsFl.setVisibility(View.VISIBLE);
            mUpdateForciblyFl.setVisibility(View.GONE);
        } else {
            Logger.info(TAG, "普通升级");
            mUpdateTapsFl.setVisibility(View.VISIBLE);
            mUpdateCancelLl.setVisibility(View.VISIBLE);
            mUpdateForciblyFl.setVisibility(View.GONE);
        }
        mUpdateVersionNameTv.setText("V " + mUpdate.getVersionName());
        String content = mUpdate.getUpdateInfo();
        mUpdateContentTv.setText(content);
    }

    private void initView() {
        // 1060 matches the scale in mUpdateCallBack, where 0 percent starts at 60.
        mProgressBar.setMaxCount(1060);
        mProgressBar.setColor(1);
        llPermission.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.bt_update_confirm, R.id.ll_update_cancel, R.id.tvPermissionOpen, R.id.tvPermissionClose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_update_cancel:
                Logger.info(TAG, "点击了取消升级");
                handleCancelEvent();
                break;
            case R.id.bt_update_confirm:
                handleUpdateEvent();
                Logger.info(TAG, "点击了确认升级");
                break;
            case R.id.tvPermissionClose:
                // For type 2, closing also exits the whole app through ActivityStack instead of
                // only this screen.
                if (mUpdateType == 2) {
                    getActivity().finish();
                    ActivityStack.getInstance().exitApp();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.tvPermissionOpen:
                try {
                    // Opens this app's details page in system settings; returning from it lands in
                    // onActivityResult, which retries the download. If the intent cannot be
                    // started, the activity is closed.
                    Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivityForResult(intent, REQUEST_SETTING);
                } catch (Exception e) {
                    e.printStackTrace();
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    private void handleCancelEvent() {
        getActivity().finish();
    }

    /**
     * Does nothing without update info. For type 2 it swaps the confirm layout for the progress
     * layout before the download starts.
     */
    private void handleUpdateEvent() {
        if (mUpdate == null) {
            return;
        }
        if (mUpdateType == 2) {
            mUpdateTapsFl.setVisibility(View.GONE);
            mUpdateForciblyFl.setVisibility(View.VISIBLE);
        }
        Logger.info(TAG, "使用腾讯更新");
        handleUpdateByBugly();
    }

    private void handleUpdateByBugly() {
        llPermission.setVisibility(View.GONE);
        // Guards against a second start from a repeated click or the settings return; onFail
        // resets it.
        if (!mDownLoadServiceRunning) {
            mDownLoadServiceRunning = true;
            Intent intent = new Intent();
            intent.setClass(HotWheelApplication.getInstance().getApplicationContext(), HWUpdateDownloadService.class);
            intent.putExtra("updateData", mUpdate);
            //用startservice来启动
            getActivity().startService(intent);
            if (mUpdateType == 2) {
                // The callback is registered after startService; non-forced updates instead close
                // the activity and leave the service downloading on its own.
                HWUpdateDownloadService.setCallBack(mUpdateCallBack);
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Any result code triggers the retry; the running flag prevents a duplicate start.
        if (requestCode == REQUEST_SETTING) {
            handleUpdateByBugly();
        }
    }

    @Override
    public void onDestroy() {
        // Only type 2 downloads are tied to this screen: leaving it stops the service and drops
        // the callback, while other types keep downloading after the activity finishes.
        if (mUpdateType == 2) {
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(),
                    HWUpdateDownloadService.class);
            getActivity().stopService(intent);
            mUpdateCallBack = null;
        }
        super.onDestroy();
    }
}
