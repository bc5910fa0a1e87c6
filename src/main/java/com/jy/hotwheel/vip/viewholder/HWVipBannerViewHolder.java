/*
 * Shows activity banners in a carousel and opens a tapped banner's link in a web view. bindBanners
 * either collapses the banner to zero size when there is nothing to show, or restores its size and
 * installs a fresh Glide-backed adapter with a rectangle indicator. refreshBanner re-selects the
 * current page.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.banner.SliderTypes.BaseSliderView;
import com.jy.hotwheel.banner.SliderTypes.OnSliderClickListener;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.stats.BuriedTracker;

import java.util.List;

public class HWVipBannerViewHolder extends RecyclerView.ViewHolder implements OnSliderClickListener {

    private Banner banner;
    private Context context;

    public HWVipBannerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        banner = (Banner) itemView.findViewById(R.id.banner_vip);
    }


    /*
    绑定轮播图
     */
    public void bindBanners(List<NewVipInfo.ActivityBanner> activityBanners) {
        // GONE is paired with a 0×0 layout size so the row takes no space. The else branch
        // restores height and width because a recycled holder may still carry the zeroed params.
        if (activityBanners == null || activityBanners.size() == 0) {
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            banner.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            banner.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            banner.setVisibility(View.VISIBLE);
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dp_115);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(layoutParams);
            // A new adapter is built on each bind, so clicks report items from the list passed to
            // this call. Each image falls back to the default banner while loading or on error.
            BannerAdapter<NewVipInfo.ActivityBanner, BannerImageHolder> adapter = new BannerImageAdapter<NewVipInfo.ActivityBanner>(activityBanners) {
                @Override
                public void onBindView(BannerImageHolder holder, NewVipInfo.ActivityBanner data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data.getImgUrl())
                            .placeholder(R.mipmap.app_home_banner_default)
                            .error(R.mipmap.app_home_banner_default)
                            .into(holder.imageView);
                }
            };

            adapter.setOnBannerListener(new OnBannerListener<NewVipInfo.ActivityBanner>() {
                @Override
                public void OnBannerClick(NewVipInfo.ActivityBanner activityBanner, int position) {
                    // Only links that are non-blank after trimming are tracked and opened. The
                    // untrimmed URL is what gets logged and passed as webUrl.
                    if (activityBanner.getUrl() != null && !TextUtils.isEmpty(activityBanner.getUrl().trim())) {
                        BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_MiddleBanner", activityBanner.getUrl());
                        Intent intent = new Intent(HWVipBannerViewHolder.this.context, HWShowWebViewActivity.class);
                        // NEW_TASK lets the start succeed from a context that is not an Activity.
                        // CLEAR_TOP finishes any activities above an existing instance of the web
                        // view in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("webUrl", activityBanner.getUrl());
                        HWVipBannerViewHolder.this.context.startActivity(intent);
                    }
                }
            });

            banner.setAdapter(adapter)
                    .setIndicator(new RectangleIndicator(this.context));
        }
    }


    /**
     * 刷新轮播图
     */
    public void refreshBanner() {
        // Re-selects the page already shown with smooth scrolling off, so the carousel settles on
        // that position without animating.
        int currentItem = banner.getCurrentItem();
        banner.setCurrentItem(currentItem, false);
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {

    }
}
