/*
 * Share screen for a product image. The intent goes to the view model, the save button writes the
 * image view's contents to a file named "goods.png", and the preview button shares that file. A
 * success toast appears only when the save returns a non-empty path, and preview does nothing
 * until then. Closing removes the exit animation.
 */
package com.jy.hotwheel.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.viewmodel.HWShareProductViewModel;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;

import app.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class HWShareProductActivity extends HWBaseToImageViewerActivity<HWShareProductViewModel> {

    @BindView(R.id.iv_share_product_close)
    public ImageView mCloseIv;
    @BindView(R.id.iv_sharepop)
    public ImageView mShareProductIv;

    /**
     * Path from the latest save. Every save reuses the name "goods.png" and overwrites this field,
     * even with an empty result.
     */
    private String savedPath;

    @Override
    public void handleIntent(Intent backData) {
        // Hands the intent to the view model's loadAvatarFromIntent; the activity reads nothing
        // from it directly.
        viewModel.loadAvatarFromIntent(backData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_share_product);
    }

    @Override
    public void onViewModelReady() {
    }

    @Override
    public void initData() {
        viewModel.clearData();
    }

    @Override
    public void initWidgets() {
        hideTitleBar();
    }

    @Override
    @OnClick({R.id.iv_share_product_close, R.id.iv_share_product_save, R.id.iv_share_product_preview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share_product_close:
                finish();
                break;
            case R.id.iv_share_product_save:
                savedPath = AndroidUtils.saveImageWithToast(mShareProductIv, "goods.png");
                if (!TextUtils.isEmpty(savedPath)) {
                    showToastText("保存成功");
                }
                break;
            case R.id.iv_share_product_preview:
                // Preview is a no-op until a save has produced a non-empty path.
                if (!TextUtils.isEmpty(savedPath)){
                    List<String> list = new ArrayList<>();
                    list.add(savedPath);
                    onShareImages(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
