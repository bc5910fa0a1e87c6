/*
 * Declares how an image described by ImageOptions is loaded into an ImageView. The four methods
 * each take a different host (plain Context, Activity, Fragment or FragmentActivity), so an
 * implementation can tie loading to that host.
 */
package com.jy.hotwheel.imageloader.base;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.options.ImageOptions;

/**
 * @Des 利用策略模式处理图片加载
 */
public interface HWBaseImageLoaderStrategy {

    void loadImageInContext(Context context, ImageOptions options, ImageView view);

    void loadImageInActivity(Activity activity, ImageOptions options, ImageView view);


    void loadImageInFragment(Fragment fragment, ImageOptions options, ImageView view);
    void loadImageInFragmentActivity(FragmentActivity activity, ImageOptions options, ImageView view);



}
