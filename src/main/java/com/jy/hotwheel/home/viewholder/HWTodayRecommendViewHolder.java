/*
 * Shows a recommendation module: a title image, a subtitle and up to three banner images (one
 * main, two smaller). With no banner entries, the whole row is hidden and shrunk to zero size.
 * bind stores the HWTodayRecommend as the root layout's tag; onClick reads it, logs a tracking
 * event and passes entry 0, 1 or 2 to handleBannerJump, depending on which image was tapped.
 * handleBannerJump routes by jump type to a goods detail page, a web page or a mini program.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.model.HWTodayRecommend;
import com.jy.hotwheel.home.widget.BannerArcView;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.stats.BuriedTracker;
import app.common.Navigator;
import app.request.SingletonLoader;

public class HWTodayRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private FrameLayout rootLayout;
    private BannerArcView bannerView;
    private ImageView titleImage;
    private TextView titleText;
    private ImageView mainImage;
    private ImageView viceImage1;
    private ImageView viceImage2;

    public HWTodayRecommendViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;

        rootLayout = itemView.findViewById(R.id.fl_root);
        bannerView = itemView.findViewById(R.id.bav_home_fragment);
        titleImage = itemView.findViewById(R.id.iv_title);
        titleText = itemView.findViewById(R.id.tv_title);
        mainImage = itemView.findViewById(R.id.riv_main);
        viceImage1 = itemView.findViewById(R.id.riv_vice1);
        viceImage2 = itemView.findViewById(R.id.riv_vice2);

        mainImage.setOnClickListener(this);
        viceImage1.setOnClickListener(this);
        viceImage2.setOnClickListener(this);
    }

    /**
     * Type 1 opens goods detail: channel 7 goes to HWBelviVanDetailActivity with a "goodid" extra,
     * and other channels go through Navigator with the channel id as a string (7 becomes "7").
     * Type 2 opens the web view and type 4 a mini program at the jump URL; any other type does
     * nothing.
     */
    private void handleBannerJump(HWTodayRecommend.ModuleBannerDetailListBean bannerDetailListBean){
        switch (bannerDetailListBean.getJumpType()){
            case 1:
                if(bannerDetailListBean.getJumpChannelId() == 7){
                    Intent intent = new Intent(context, HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", bannerDetailListBean.getJumpGoodsId());
                    context.startActivity(intent);
                }else{
                    Navigator.getInstance().openDetail(context, bannerDetailListBean.getJumpGoodsId(), "" + bannerDetailListBean.getJumpChannelId(), bannerDetailListBean.getJumpKeyWord());
                }

                break;
            case 2:
                Intent intent = new Intent(context, HWShowWebViewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the web view start even when the context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("webUrl", bannerDetailListBean.getJumpUrl());
                context.startActivity(intent);
                break;
            case 4:
                ShareUtils.launchMiniProgramWithPath(bannerDetailListBean.getJumpUrl());
                break;
        }
    }

    public void bind(HWTodayRecommend homeRecommend) {
        // A null module, a null list or an empty list hides the row, and the 0 by 0 size stops a
        // GONE item from keeping its space in the list.
        if(homeRecommend == null || homeRecommend.getModuleBannerDetailList() ==null || homeRecommend.getModuleBannerDetailList().size() == 0 ){
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            rootLayout.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootLayout.setLayoutParams(layoutParams);
            return;
        }
        // The size is restored on every non-empty bind because a recycled holder may have been
        // shrunk to zero by an earlier empty bind.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        rootLayout.setVisibility(View.VISIBLE);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootLayout.setLayoutParams(layoutParams);

        rootLayout.setTag(homeRecommend);

        SingletonLoader.getInstance().load(homeRecommend.getTitle())
                .target(titleImage)
                .placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default)
                .display(context);

        titleText.setText(homeRecommend.getSubTitle());

        if (homeRecommend.getModuleBannerDetailList() == null){
            return;
        }
        // Five entries fill all three images from entries 0 to 2, and extras are ignored. Two
        // entries leave the second small image on the default picture, and one entry leaves both
        // small images on it.
        if (homeRecommend.getModuleBannerDetailList().size() >= 3) {
            SingletonLoader.getInstance().load(homeRecommend.getModuleBannerDetailList().get(0).getDetailImgUrl())
                    .target(mainImage)
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .display(context);

            SingletonLoader.getInstance().load(homeRecommend.getModuleBannerDetailList().get(1)
                    .getDetailImgUrl())
                    .target(viceImage1)
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .display(context);
            SingletonLoader.getInstance().load(homeRecommend.getModuleBannerDetailList().get(2).getDetailImgUrl())
                    .target(viceImage2)
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .display(context);
        } else if(homeRecommend.getModuleBannerDetailList().size() == 2){
            SingletonLoader.getInstance().load(homeRecommend.getModuleBannerDetailList().get(0).getDetailImgUrl())
                    .target(mainImage)
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .display(context);

            SingletonLoader.getInstance().load(homeRecommend.getModuleBannerDetailList().get(1)
                    .getDetailImgUrl())
                    .target(viceImage1)
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .display(context);
            viceImage2.setImageResource(R.mipmap.detail_loading_default);
        }else if(homeRecommend.getModuleBannerDetailList().size() == 1){
            SingletonLoader.getInstance().load(homeRecommend.getModuleBannerDetailList().get(0).getDetailImgUrl())
                    .target(mainImage)
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .display(context);
            viceImage1.setImageResource(R.mipmap.detail_loading_default);
            viceImage2.setImageResource(R.mipmap.detail_loading_default);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the module from the last non-empty bind.
        HWTodayRecommend todayRecommend = (HWTodayRecommend) rootLayout.getTag();
        switch (v.getId()) {
            case R.id.riv_main:
                // The event is tracked before the size check, so a tap counts even when there is
                // no banner entry behind that image.
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage","ZLHShoppingPage_LeftPicture", null);
                if(todayRecommend.getModuleBannerDetailList() !=null && todayRecommend.getModuleBannerDetailList().size() >= 1){
                    handleBannerJump(todayRecommend.getModuleBannerDetailList().get(0));
                }
                break;
            case R.id.riv_vice1:
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage","ZLHShoppingPage_UpPicture", null);
                if(todayRecommend.getModuleBannerDetailList() !=null && todayRecommend.getModuleBannerDetailList().size() >= 2){
                    handleBannerJump(todayRecommend.getModuleBannerDetailList().get(1));
                }else{
                    return;
                }
                break;
            case R.id.riv_vice2:
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage","ZLHShoppingPage_DownPicture", null);
                if(todayRecommend.getModuleBannerDetailList() !=null && todayRecommend.getModuleBannerDetailList().size() >= 3){
                    handleBannerJump(todayRecommend.getModuleBannerDetailList().get(2));
                }else{
                    return;
                }
                break;
        }
    }
}
