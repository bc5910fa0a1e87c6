/*
 * Binds HWBannerModel lists to a Banner view in a list row. setBannerData builds a new image
 * adapter on each call, loads images with Glide and passes clicks to JumpDispatcher with the
 * listener from the constructor. A null or empty list hides the row's root at height 0 and stops
 * the banner; a later non-empty list brings the row back. The owner starts and stops autoplay
 * through resumeBanner and pauseBanner.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.widget.BannerArcView;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import app.common.JumpDispatcher;

import java.util.List;

/**
 * 商城页轮播图。点击按 jumpType 交给 JumpDispatcher 跳转，需要转链的类型交给 listener。
 */
public class HWBannerViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private FrameLayout rootLayout;
    private BannerArcView arcView;
    private Banner banner;
    private YYYMainShopListener listener;
    private boolean rounded;

    public HWBannerViewHolder(Context context, @NonNull View itemView) {
        // With this constructor the listener is null and corners stay square; JumpDispatcher then
        // receives a null listener on click.
        this(context, itemView, null, false);
    }

    public HWBannerViewHolder(Context context, @NonNull View itemView, YYYMainShopListener listener) {
        this(context, itemView, listener, false);
    }

    /**
     * @param rounded 轮播图是否切 dp_10 圆角
     */
    public HWBannerViewHolder(Context context, @NonNull View itemView, YYYMainShopListener listener, boolean rounded) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.rounded = rounded;
        // rootLayout and arcView are null-checked before use, so a layout may leave them out;
        // banner is used unchecked and must exist.
        rootLayout = itemView.findViewById(R.id.fl_root);
        arcView = itemView.findViewById(R.id.bav_home_fragment);
        banner = itemView.findViewById(R.id.sl_home_fragment);
    }

    /**
     * 更新轮播图；列表为空时收起整个轮播区域
     */
    public void setBannerData(List<HWBannerModel> bannerList) {
        boolean empty = bannerList == null || bannerList.isEmpty();
        if (rootLayout != null) {
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            rootLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (empty) {
                layoutParams.height = 0;
                rootLayout.setLayoutParams(layoutParams);
            } else if (layoutParams.height == 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rootLayout.setLayoutParams(layoutParams);
            }
        }
        if (empty) {
            // Stops autoplay and leaves the previous adapter in place.
            banner.stop();
            return;
        }
        BannerImageAdapter<HWBannerModel> adapter = new BannerImageAdapter<HWBannerModel>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, HWBannerModel data, int position, int size) {
                // Tying the load to holder.itemView scopes the request to that view; the default
                // banner image shows while loading and on failure.
                Glide.with(holder.itemView)
                        .load(data.getImgUrl())
                        .placeholder(R.mipmap.app_home_banner_default)
                        .error(R.mipmap.app_home_banner_default)
                        .into(holder.imageView);
            }
        };
        // Each click passes the model's jump type, url, channel and goods id; the listener may be
        // null.
        adapter.setOnBannerListener((data, position) -> JumpDispatcher.dispatchJump(context, listener,
                data.getJumpType(), data.getUrl(), data.getJumpChannelId(), data.getJumpGoodsId()));
        banner.setAdapter(adapter).setIndicator(new RectangleIndicator(context));
        if (rounded) {
            // Rounding is only set when rounded is true and is never cleared here.
            banner.setBannerRound(context.getResources().getDimension(R.dimen.dp_10));
        }
    }

    public void setBanners(List<HWBannerModel> bannerList) {
        setBannerData(bannerList);
    }

    public void setBannerList(List<HWBannerModel> bannerList) {
        setBannerData(bannerList);
    }

    /**
     * 更新轮播图下方弧形背景的渐变色
     */
    public void setColors(String startColor, String endColor) {
        // Both colors must be non-empty; otherwise the arc keeps its current colors.
        if (arcView != null && !TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
            arcView.refresh(startColor, endColor);
        }
    }

    public void resumeBanner() {
        banner.start();
    }

    public void pauseBanner() {
        banner.stop();
    }

    public void onDetached() {
        pauseBanner();
    }
}
