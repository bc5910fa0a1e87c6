/*
 * Shows a swipeable carousel of top-banner images above an arc-shaped gradient backdrop, as one
 * RecyclerView row. bindBanners either hides the row at zero size or attaches a Glide-backed image
 * adapter with a click handler. A tap is routed through jump when a listener is set, or opened as
 * a web page otherwise. jump maps integer types to navigation targets: type 4 launches the mini
 * program at once, and types 5–7 hand the link back to the listener. setRootVisibility lets
 * callers hide or show the row without rebinding.
 */
package com.jy.hotwheel.mainhealth.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.banner.SliderTypes.BaseSliderView;
import com.jy.hotwheel.banner.SliderTypes.OnSliderClickListener;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.widget.BannerArcView;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.stats.BuriedTracker;
import app.common.Navigator;

import java.util.List;

public class YYBannerViewHolder2 extends RecyclerView.ViewHolder implements OnSliderClickListener {


    private FrameLayout rootLayout;
    private BannerArcView arcView;
    private Banner banner;
    private Context context;
    private int bannerRound;

    private YYYMainHealthListener listener = null;

    public YYBannerViewHolder2(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The dp_10 dimension is read in pixels and truncated to an int.
        this.bannerRound = (int) context.getResources().getDimension(R.dimen.dp_10);
        rootLayout = itemView.findViewById(R.id.fl_root);
        arcView = itemView.findViewById(R.id.bav_home_fragment);
        // The listener stays null here, so taps always open the jump URL in the web view activity.
        banner = itemView.findViewById(R.id.sl_home_fragment);
        this.listener = null;
    }
    /**
     * Launches the mini program at the path stored under "index" in the slider's bundle.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        //跳转到相应的路径，跳小程序
        ShareUtils.launchMiniProgramWithPath(slider.getBundle().getString("index"));
    }

    /**
     * 更新Banner下方弧形背景色
     */
    public void updateArcColors(String startColor, String endColor) {
        // Both colors are required; if either is empty, the arc keeps its previous colors.
        if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
            arcView.refresh(startColor, endColor);
        }
    }

    /**
     * 更新banner数据
     */
    public void bindBanners(List<YYYTopBannerModel> bannerList) {

        // A null or empty list takes the else branch and collapses the row.
        if (bannerList != null && bannerList.size() != 0) {
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            rootLayout.setVisibility(View.VISIBLE);
            // The size must be reset here, because a holder recycled from an empty bind still has
            // 0x0 layout params.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rootLayout.setLayoutParams(layoutParams);

            BannerAdapter<YYYTopBannerModel, BannerImageHolder> adapter = new BannerImageAdapter<YYYTopBannerModel>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, YYYTopBannerModel data, int position, int size) {
                    // Failed loads show the same default image as the placeholder, so a page is
                    // never left blank.
                    Glide.with(holder.itemView)
                            .load(data.getImageUrl())
                            .placeholder(R.mipmap.app_home_banner_default)
                            .error(R.mipmap.app_home_banner_default)
                            .into(holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener<YYYTopBannerModel>() {
                @Override
                public void OnBannerClick(YYYTopBannerModel data, int position) {
                    // The tap is tracked before any checks, so even taps whose URL is blank are
                    // recorded.
                    BuriedTracker.getInstance().trackEvent("ZLHShoppingPage","ZLHShoppingPage_MiddleBanner", data.getJumpUrl());
                    if (listener != null) {
                        jump(data.getJumpType(), data.getJumpUrl(), data.getJumpChannelId(), data.getJumpGoodsId());
                    } else {
                        // Null or blank URLs are ignored; for example, " " trims to empty and the
                        // method returns.
                        if (data.getJumpUrl() == null || TextUtils.isEmpty(data.getJumpUrl().trim())) return;
                        Intent intent = new Intent(context, HWShowWebViewActivity.class);
                        // NEW_TASK is needed when context is not an Activity; CLEAR_TOP is added
                        // alongside it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("webUrl", data.getJumpUrl());
                        context.startActivity(intent);
                    }
                }
            });
            // The indicator is chained onto the banner that setAdapter returns.
            banner.setAdapter(adapter)
                    .setIndicator(new RectangleIndicator(context));

        } else {
            // GONE alone would still leave the params unchanged, so width and height are also
            // zeroed.
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            rootLayout.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Literal-first equals calls make a null jumpPage match no branch rather than throw.
     */
    private void jumpToPage(String jumpPage) {
        // "0" and "1" both open the shop tab. Any other value does nothing.
        if ("0".equals(jumpPage) || "1".equals(jumpPage)) {
            Navigator.getInstance().openMainShop(context);
        } else if ("2".equals(jumpPage)) {
            Navigator.getInstance().openMainVip(context);
        } else if ("3".equals(jumpPage)) {
            Navigator.getInstance().openShareWebViewPlain(context);
        } else if ("4".equals(jumpPage)) {
            Navigator.getInstance().openSleepChat(context);
        }
    }

    /**
     * jumpUrl carries a URL, page code, mini program path or link depending on jumpType. Unlisted
     * types are ignored.
     */
    public void jump(int jumpType, String jumpUrl, int channelId, String goodId) {
        switch (jumpType) {
            case 1://原生通道
                Navigator.getInstance().openByChannel(context, channelId, goodId);
                break;
            case 2://H5
                Navigator.getInstance().openShowWebView(context, jumpUrl);
                break;
            case 3://app内页面
                jumpToPage(jumpUrl);
                break;
            case 4://小程序
                // Launches the mini program immediately, with no confirmation step.
                ShareUtils.launchMiniProgramWithPath(jumpUrl);
                break;
            case 5:
                // Types 5, 6 and 7 map to changeLink codes 1, 3 and 2; without a listener they do
                // nothing.
                if (listener != null) {
                    listener.changeLink(jumpUrl, 1);
                }
                break;
            case 6:
                if (listener != null) {
                    listener.changeLink(jumpUrl, 3);
                }
                break;
            case 7:
                if (listener != null) {
                    listener.changeLink(jumpUrl, 2);
                }
                break;
            case 8://中医入口
                BuriedTracker.getInstance().trackEvent("XMHealthPage", "HealthPage_TopBanner", "8,中医");
                // A user without details, without a directory record, or with isJumpApp false
                // falls back to the fixed mini program path.
                if (HWLoginManager.getInstance().getUserDetail() != null &&
                        HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo() != null &&
                        HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo().isJumpApp()) {
                    Navigator.getInstance().openDoctorDetail(context, HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo().getId());
                } else {
                    ShareUtils.launchMiniProgramWithPath("packages/tcm/apply/apply");
                }
                break;
        }
    }

    /**
     * The listener set here is what makes banner taps dispatch through jump.
     */
    public YYBannerViewHolder2(Context context, @NonNull View itemView, YYYMainHealthListener listener) {
        super(itemView);
        this.context = context;
        this.bannerRound = (int) context.getResources().getDimension(R.dimen.dp_10);
        rootLayout = itemView.findViewById(R.id.fl_root);
        arcView = itemView.findViewById(R.id.bav_home_fragment);
        banner = itemView.findViewById(R.id.sl_home_fragment);
        this.listener = listener;
    }

    /**
     * Only the visibility changes here; the layout params keep the size set by the last
     * bindBanners call.
     */
    public void setRootVisibility(int visibility) {
        rootLayout.setVisibility(visibility);
    }

    /**
     * Re-applies the current page index with smooth scrolling off, e.g. page 3 stays at 3.
     */
    public void refreshCurrentItem() {
        int currentItem = banner.getCurrentItem();
        banner.setCurrentItem(currentItem,false);
    }
}
