/*
 * Adds bindBanner as one more entry to setBannerData. It is built with the two-argument
 * constructor, so clicks get a null listener and corners are not rounded.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jy.hotwheel.home.model.HWBannerModel;

import java.util.List;

/**
 * 首页活动轮播，和顶部轮播用同一套绑定
 */
public class HWActivityViewHolder extends HWBannerViewHolder {

    public HWActivityViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    public void bindBanner(List<HWBannerModel> activityList) {
        setBannerData(activityList);
    }
}
