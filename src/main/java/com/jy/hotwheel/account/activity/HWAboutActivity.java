/*
 * Shows the about screen: a fixed version label, a row that offers an update when the server
 * reports a newer build, and a hidden debug line. initData asks the view model to check the
 * version, and onViewModelReady subscribes to its versionUpdateInfo LiveData. That observer stores
 * the result in updateInfo and toggles the tip, new-version and go-update views. onClick reads
 * that shared state, so the version row opens HWLayerPopActivity only after an emission has made
 * tvGoUpdate visible. Taps on the icon are counted against a 500 ms window using clickCount and
 * lastClickTime.
 */
package com.jy.hotwheel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.activity.HWLayerPopActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.viewmodel.HWMainViewModel;
import com.jy.hotwheel.update.HWVersionUpdateInfo;

import app.push.PushManager;

public class HWAboutActivity extends HWBaseLifeCycleActivity<HWMainViewModel> {

    @BindView(R.id.tv_version_name)
    public TextView mVersionNameTv;
    @BindView(R.id.tvVersionNameNew)
    public TextView tvVersionNameNew;
    @BindView(R.id.tvGoUpdate)
    public TextView tvGoUpdate;
    @BindView(R.id.tvVersionTip)
    public TextView tvVersionTip;
    @BindView(R.id.tvDebug)
    public TextView tvDebug;

    /**
     * Latest value from the observer; null until the first emission and reset to null if the
     * LiveData emits null, which also makes the version row ignore taps.
     */
    private HWVersionUpdateInfo updateInfo;

    /**
     * Length of the current run of icon taps, each within 500 ms of the one before; lastClickTime
     * starts at 0, so the first tap always resets the count.
     */
    private int clickCount = 0;
    private long lastClickTime;

    @Override
    public void initData() {
        viewModel.checkAppVersion();
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        hideTitleBar();
    }

    @OnClick({R.id.ivTitleBack, R.id.flVersion, R.id.ivIcon})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTitleBack:
                finish();
                break;
            case R.id.flVersion:
                // Needs both a stored result and a visible go-update view, which the observer sets
                // when the version code exceeds 193; passing updateInfo to putExtra compiles only
                // because HWVersionUpdateInfo is Parcelable or Serializable.
                if (updateInfo != null && tvGoUpdate.getVisibility() == View.VISIBLE) {
                    Intent dialog_intent = new Intent(HWAboutActivity.this, HWLayerPopActivity.class);
                    dialog_intent.putExtra("update_data", updateInfo);
                    startActivity(dialog_intent);
                }
                break;
            case R.id.ivIcon:
                // Ten fast taps on the icon reveal the debug info
                if (clickCount >= 10) {
                    clickCount = 0;
                    tvDebug.setVisibility(View.VISIBLE);
                    tvDebug.setText(PushManager.getInstance().getRegistrationId(HWAboutActivity.this) + "；" + HWLoginManager.getInstance().getAccessToken());
                } else {
                    long now = System.currentTimeMillis();
                    if ((now - lastClickTime) < 500) {
                        clickCount++;
                    } else {
                        // A slow tap resets to 0 rather than 1, so the tap that starts a new run
                        // is not itself counted.
                        clickCount = 0;
                    }
                    lastClickTime = now;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_about);
        mVersionNameTv.setText("版本号 v4.0.2");

        // The debug line starts hidden, and only the icon tap sequence shows it again.
        tvDebug.setVisibility(View.GONE);
    }

    @Override
    public void onViewModelReady() {
        viewModel.versionUpdateInfo.observe(this, new Observer<HWVersionUpdateInfo>() {
            @Override
            public void onChanged(HWVersionUpdateInfo hwVersionUpdateInfo) {
                // Stored before the null check, so a null emission clears updateInfo but leaves
                // the views as the last non-null value set them.
                updateInfo = hwVersionUpdateInfo;
                if (updateInfo == null) {
                    return;
                }

                // Version codes up to and including 193 show the tip and hide the update views;
                // anything above shows the new version name and the go-update link.
                if (193 >= updateInfo.getVersionCode()) {
                    tvVersionTip.setVisibility(View.VISIBLE);
                    tvGoUpdate.setVisibility(View.GONE);
                    tvVersionNameNew.setVisibility(View.GONE);
                } else {
                    tvVersionTip.setVisibility(View.GONE);
                    tvGoUpdate.setVisibility(View.VISIBLE);
                    tvVersionNameNew.setVisibility(View.VISIBLE);
                    tvVersionNameNew.setText(updateInfo.getVersionName());
                }
            }
        });
    }
}
