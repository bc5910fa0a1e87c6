/*
 * Shows a customer-service QR code screen with a close button and no title bar. initWidgets loads
 * the QR image from a fixed remote address through SingletonLoader, using the same placeholder
 * while loading and on error. initData separately calls the view model's loadQrCode. Closing
 * finishes with no exit animation.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.viewmodel.HWConnectServiceViewModel;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;

import app.request.SingletonLoader;

public class HWConnectServicetActivity extends HWBaseToImageViewerActivity<HWConnectServiceViewModel> {
    @BindView(R.id.iv_connect_service_close)
    public ImageView mCloseIv;
    @BindView(R.id.iv_qrcode)
    public ImageView mQRcodeIv;

    private String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_connect_service);
    }

    @Override
    public void initData() {
        viewModel.loadQrCode();
    }

    @Override
    public void initWidgets() {
        hideTitleBar();
        SingletonLoader.getInstance()
                .load("https://oss.app.example/contact/service_qrcode.png")
                .placeholder(R.mipmap.loading_default_cube)
                .error(R.mipmap.loading_default_cube)
                .into(mQRcodeIv)
                .start(this);
    }

    @Override
    public void onViewModelReady() {
    }

    @OnClick({R.id.iv_connect_service_close})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_connect_service_close) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the transition, so the screen disappears at
        // once on every finish, including via the close button.
        overridePendingTransition(0, 0);
    }

}
