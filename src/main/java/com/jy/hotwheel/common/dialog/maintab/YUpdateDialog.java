/*
 * Shows an app update prompt built from an HWVersionUpdateInfo passed in the fragment arguments
 * and, on confirm, starts HWUpdateDownloadService to fetch it. onAttach reads the info and update
 * type, onCreateView binds the views, and onStart sizes the window and fills in the version and
 * notes. An update type of 2 is forced: the dialog stays open, swaps its buttons for a progress
 * bar fed by mUpdateCallBack, and stops the service when destroyed. Other types dismiss as soon as
 * the service starts. When the permission check fails, a panel offers to close or to open app
 * settings, and returning from settings retries the download.
 */
package com.jy.hotwheel.common.dialog.maintab;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.ui.HWShareLoadingView;
import com.jy.hotwheel.update.HWForceUpdateCallBack;
import com.jy.hotwheel.update.HWUpdateDownloadService;
import com.jy.hotwheel.update.HWVersionUpdateInfo;
import com.jy.okhttp.Utils.LogUtil;

import app.activity.ActivityStack;
import app.util.Logger;
import foundation.library.app.permission.PermissionUtils;

/**
 * 更新提示弹窗
 */
public class YUpdateDialog extends HWBaseDialogFragment {

    /**
     * Request code for the app-details settings screen; onActivityResult matches it to recheck the
     * permission and retry the download.
     */
    private static final int REQUEST_SETTING = 110;

    @BindView(R.id.tv_update_version_name)
    public TextView mUpdateVersionNameTv;
    @BindView(R.id.ll_update_cancel)
    public ImageView mUpdateCancelLl;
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
    @BindView(R.id.tvPermissionContent)
    public TextView tvPermissionContent;

    private static final String TAG = "YUpdateDialog";
    /**
     * Update info from the fragment arguments; it is null when none was passed, and then confirm
     * does nothing and showData leaves the views as inflated.
     */
    private HWVersionUpdateInfo mUpdate;
    /**
     * 2 means a forced update and any other value a normal one; it defaults to 1 when no info was
     * supplied.
     */
    private int mUpdateType;
    private boolean mDownLoadServiceRunning;

    /**
     * 更新时传递回调
     */
    private HWForceUpdateCallBack mUpdateCallBack = new HWForceUpdateCallBack() {
        // Maps a percentage onto the bar's scale as 60 + 10 × progress: 0% gives 60, 50% gives 560
        // and 100% gives 1060, the maximum set in initView, so the bar never starts empty.
        @Override
        public void onProgress(int progress) {
            //更新
            mProgressBar.setCurrentCount(60 + 10 * progress);
            mUpdateProgressTv.setText(progress + "%");
        }

        @Override
        public void onComplete() {
            //更新完成
            mUpdateProgressTv.setText("100%");
            // Same value as the max count, so the bar shows full whatever progress was last
            // reported.
            mProgressBar.setCurrentCount(1060);

        }

        @Override
        public void onFail() {

            // Runs on the main looper so the view changes and the toast happen on the UI thread,
            // whatever thread reports the failure.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Clearing the flag lets the next confirm tap start the service again.
                    mDownLoadServiceRunning = false;
                    // Skips the UI work once the fragment is detached, because getString and
                    // getActivity need an attached fragment.
                    if (YUpdateDialog.this.isAdded()) {
                        // Restores the button layout and hides the progress layout that
                        // handleUpdateEvent showed for a forced update.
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


    /**
     * Handles all four bound clicks; the binding class routes each listener here.
     */
    @OnClick({R.id.bt_update_confirm, R.id.ll_update_cancel, R.id.tvPermissionClose, R.id.tvPermissionOpen})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.bt_update_confirm:
                //更新数据
                handleUpdateEvent();
                Logger.info(TAG, "点击了确认升级");
                break;
            case R.id.ll_update_cancel:
                Logger.info(TAG, "点击了取消升级");
                //取消更新
                handleCancelEvent();
                break;
            case R.id.tvPermissionClose:
                // Declining the permission on a forced update dismisses the dialog and exits the
                // app; otherwise it moves on the same way as cancel.
                if (mUpdateType == 2) {
                    dismiss();
                    ActivityStack.getInstance().exitApp();
                } else {
                    showNextDialog(22);
                }
                break;
            case R.id.tvPermissionOpen:
                // Opens this app's details page in system settings, and the result returns through
                // onActivityResult with REQUEST_SETTING. If the intent can't be launched, the
                // dialog is just dismissed.
                try {
                    Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivityForResult(intent, REQUEST_SETTING);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                }
                break;
        }
    }

    /**
     * 当前只是跳过本次更新提示
     */
    private void handleCancelEvent() {
        showNextDialog(22);
    }

    /**
     * 更新的时候
     */
    private void handleUpdateEvent() {
        // Without update info there is nothing to download, so the tap is ignored.
        if (mUpdate == null) {
            return;
        }
        // A forced update swaps the buttons for the progress layout before downloading, since the
        // dialog stays open to show progress.
        if (mUpdateType == 2) {
            mUpdateTapsFl.setVisibility(View.GONE);
            mUpdateForciblyFl.setVisibility(View.VISIBLE);
        }
        Logger.info(TAG, "使用腾讯更新");
        handleUpdateByBugly();
    }

    /**
     * Starts the download service with the update info as the updateData extra, but only after the
     * permission check passes. If permission is denied, it shows the permission panel instead and
     * waits for the user's choice.
     */
    private void handleUpdateByBugly() {
        //检测是否有权限
        if (PermissionUtils.isDenied(getContext())) {
            llPermission.setVisibility(View.VISIBLE);
            return;
        }
        llPermission.setVisibility(View.GONE);
        // Once set, this flag is cleared only when the download fails, so repeated taps or retries
        // start the service only once per attempt.
        if (!mDownLoadServiceRunning) {
            mDownLoadServiceRunning = true;
            Intent intent = new Intent();
            intent.setClass(HotWheelApplication.getInstance().getApplicationContext(), HWUpdateDownloadService.class);
            intent.putExtra("updateData", mUpdate);
            getActivity().startService(intent);
            // Only a forced update registers the progress callback and keeps the dialog open; a
            // normal update dismisses right away and shows no progress here.
            if (mUpdateType == 2) {
                HWUpdateDownloadService.setCallBack(mUpdateCallBack);
            } else {
                dismiss();
            }
        }
    }

    /**
     * 获取对应的数据内容
     */
    private void initBackData() {
        // Accepts the DATA argument only when it is an HWVersionUpdateInfo; anything else leaves
        // mUpdate null.
        Bundle args = getArguments();
        if (args != null && args.containsKey(HWBaseDialogFragment.DATA)) {
            Parcelable value = args.getParcelable(HWBaseDialogFragment.DATA);
            if (value instanceof HWVersionUpdateInfo) {
                mUpdate = (HWVersionUpdateInfo) value;
            }
        }
        // Resolved in onAttach, so the type is set before any click, view callback or onDestroy
        // reads it.
        mUpdateType = mUpdate != null ? mUpdate.getUpdateType() : 1;
        Logger.debug("mUpdateType", "mUpdateTypeT " + mUpdateType);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //不可以通过返回键和触摸外部区域关闭对话框
        setCancelable(false);
        mProgressBar.setMaxCount(1060);
        mProgressBar.setColor(1);
        // Called from onCreateView and again on every onStart, so the permission panel is hidden
        // each time the dialog becomes visible.
        llPermission.setVisibility(View.GONE);
    }

    /**
     * Runs on every onStart, so the layout is rebuilt from mUpdate each time the dialog returns to
     * the foreground.
     */
    private void handleView() {
        initView();
        showData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Returning from settings rechecks the permission whatever the result code; if it is still
        // denied, the panel is shown again.
        switch (requestCode) {
            case REQUEST_SETTING:
                handleUpdateByBugly();
                break;
        }
    }

    private void showData() {
        if (mUpdate == null) {
            return;
        }
        //能够滑动
        mUpdateContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Both branches show the buttons and hide the progress layout, which lets onFail reset
        // through here. In the forced case, cancel is INVISIBLE rather than GONE, so it keeps its
        // space.
        if (mUpdate.getUpdateType() == 2) {//强制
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

        String upDateText = mUpdate.getUpdateInfo();
        mUpdateContentTv.setText(upDateText);
    }

    public int getLayoutResId() {
        return R.layout.hw_update_fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initBackData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fully transparent window background, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View root = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, which uses the bound progress bar and permission
        // panel.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window to the dp_289 width and content height, centred with a 70% dim behind,
        // and then refreshes the views.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        int marginWidth = getResources().getDimensionPixelSize(R.dimen.dp_289);
        layoutParams.width = marginWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);
        handleView();
    }

    @Override
    public void onDestroy() {
        // Only a forced update stops the download service and drops its callback here; this dialog
        // never stops a normal update's service.
        if (mUpdateType == 2) {
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWUpdateDownloadService.class);
            getActivity().stopService(intent);
            mUpdateCallBack = null;
        }
        super.onDestroy();
    }
}
