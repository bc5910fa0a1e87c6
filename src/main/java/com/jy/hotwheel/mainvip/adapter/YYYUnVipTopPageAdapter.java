/*
 * Pages a list of beans as full-size images for a ViewPager. Each page is a new ImageView showing
 * the drawable resource id from its bean. That ImageView is the page key: it is added on
 * instantiate, matched by identity and removed on destroy.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jy.hotwheel.mainvip.model.YYYUnVipTopBean;

import java.util.List;

/**
 * 未开通会员顶部的开通类型轮播，每页是一张本地权益图
 */
public class YYYUnVipTopPageAdapter extends PagerAdapter {

    /**
     * Stored by reference; getCount returns its size at the time of the call.
     */
    private List<YYYUnVipTopBean> items;

    public YYYUnVipTopPageAdapter(List<YYYUnVipTopBean> data) {
        this.items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page exactly, without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(items.get(position).getImageResId());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
