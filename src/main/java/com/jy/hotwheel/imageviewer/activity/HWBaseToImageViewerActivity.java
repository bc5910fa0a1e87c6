/*
 * Base activity, generic over its view model, that answers share callbacks from
 * HWMustPushViewHolder. An image share opens HWImageViewerActivity with the list of URLs, and a
 * text share hands off to Navigator.
 */
package com.jy.hotwheel.imageviewer.activity;

import android.content.Intent;

import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;

import app.common.Navigator;
import app.util.JsonUtils;
import app.util.Logger;

import java.util.List;

public class HWBaseToImageViewerActivity<T extends HWBaseViewModel> extends HWBaseLifeCycleActivity<T> implements HWMustPushViewHolder.OnMustPushShareListenner {

    @Override
    public void onShareImages(List<String> images) {
        // 跳转图片浏览
        Intent intent = new Intent(this, HWImageViewerActivity.class);
        // The list travels as one JSON string and no EXTRA_POSITION is added, so the viewer opens
        // on the first image.
        intent.putExtra(HWImageViewerActivity.EXTRA_URLS, JsonUtils.toJson(images));
        Logger.error("onShareImage", JsonUtils.toJson(images));
        startActivity(intent);
    }

    @Override
    public void onShareText(String goodsId) {
        // goodsId is not used here; only this activity is passed on.
        Navigator.getInstance().openShareProduct(this);
    }
}
