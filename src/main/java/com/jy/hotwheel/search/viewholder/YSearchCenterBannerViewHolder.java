/*
 * Binds a search-page banner row: an image carousel plus an arc background view, inside a root
 * layout that collapses when there is nothing to show. bindBanners builds a fresh image adapter on
 * each call and loads images with Glide. Taps go through openJump to JumpDispatcher with the
 * bean's jump type, URL, channel and goods id. The activity passed at construction is kept for the
 * indicator and for jumps. Slider clicks from the separate slider type instead launch a mini
 * program using the bundle's "index" path.
 */
package com.jy.hotwheel.search.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.JumpDispatcher;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.banner.SliderTypes.BaseSliderView;
import com.jy.hotwheel.banner.SliderTypes.OnSliderClickListener;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.widget.BannerArcView;
import com.jy.hotwheel.search.model.YYSearchBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class YSearchCenterBannerViewHolder extends RecyclerView.ViewHolder implements OnSliderClickListener {
    private Banner banner;
    private FrameLayout rootLayout;
    private FragmentActivity activity;
    private int itemMargin;
    private BannerArcView arcView;

    public YSearchCenterBannerViewHolder(FragmentActivity fragmentActivity, @NonNull View itemView) {
        super(itemView);
        activity = fragmentActivity;
        // Read from the dp_10 dimension and cast to whole pixels.
        itemMargin = (int) fragmentActivity.getResources().getDimension(R.dimen.dp_10);
        rootLayout = itemView.findViewById(R.id.fl_root);
        arcView = itemView.findViewById(R.id.bav_home_fragment);
        banner = itemView.findViewById(R.id.sl_home_fragment);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The "index" entry of the slider bundle is taken as the mini program path.
        String path = slider.getBundle().getString("index");
        ShareUtils.launchMiniProgramWithPath(path);
    }

    //设置圆弧背景颜色
    public void updateArcColor(String startColor, String endColor) {
        // Both colours must be non-empty; otherwise the arc keeps whatever colours it already had.
        if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
            arcView.refresh(startColor,endColor);
        }
    }

    public void bindBanners(List<YYSearchBannerBean> bannerVoList) {
        // Null and empty both hide the row. Width and height are set to 0 as well as GONE, so the
        // row occupies no space in the list.
        if(bannerVoList == null || bannerVoList.size() == 0){
            //没有数据
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            rootLayout.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
            rootLayout.setLayoutParams(params);
            return;
        }
        // A non-empty list restores full width and content height, undoing an earlier collapse on
        // this reused holder.
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        rootLayout.setVisibility(View.VISIBLE);

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootLayout.setLayoutParams(params);
        // A new adapter replaces the banner's previous one on each bind. The default banner image
        // covers both loading and failed loads.
        BannerAdapter<YYSearchBannerBean, BannerImageHolder> adapter = new BannerImageAdapter<YYSearchBannerBean>(bannerVoList) {
            @Override
            public void onBindView(BannerImageHolder holder, YYSearchBannerBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getImgUrl())
                        .placeholder(R.mipmap.app_home_banner_default)
                        .error(R.mipmap.app_home_banner_default)
                        .into(holder.imageView);
            }
        };
        adapter.setOnBannerListener(new OnBannerListener<YYSearchBannerBean>() {
            @Override
            public void OnBannerClick(YYSearchBannerBean data, int position) {
                // The tapped bean's jump fields are passed straight to openJump.
                openJump(data.getJumpType(), data.getUrl(), data.getJumpChannelId(), data.getJumpGoodsId());
            }
        });
        banner
                .setAdapter(adapter)
                .setIndicator(
                      new RectangleIndicator(activity)
                );

    }

    //按跳转类型打开目标页
    public void openJump(int jumpType, String url, int jumpChannelId, String jumpTargetId) {
        JumpDispatcher.jumpByType(activity, jumpType, url, jumpChannelId, jumpTargetId);
    }

    //显示根布局
    public void showRootLayout() {

        // Only visibility changes here. If bindBanners collapsed the row to 0 by 0, the size stays
        // 0 until bindBanners runs again with data.
        rootLayout.setVisibility(View.VISIBLE);
    }

    public void refreshBannerPosition() {
        // setCurrentItem with false moves without animation, and passing the current item
        // re-applies the same page.
        int curItem = banner.getCurrentItem();
        banner.setCurrentItem(curItem, false);
    }
}
