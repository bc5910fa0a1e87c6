/*
 * Shows one gift product's detail page: images in a banner with a page counter, prices with mixed
 * font sizes, reward amounts, product name and spec, and an HTML description in a web view that
 * can be collapsed. handleIntent hands the intent it receives to the view model. initData asks the
 * view model to load the detail and copies its product id for analytics. onViewModelReady observes
 * giftDetailData, so every emitted detail refills all the views. The expanded flag and the web
 * view's visibility change together through toggleDescription, which runs once in onCreate and
 * again on each tap of the expand row.
 */
package com.jy.hotwheel.detail.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.detail.viewmodel.HWGiftDetailViewModel;
import com.jy.hotwheel.home.model.HWGiftDetail;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.webview.widget.HWWebView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.event.bus.EventBusHelper;

import java.util.List;

/**
 * Besides being the page, the activity is its own listener for banner page changes, scroll changes
 * and the description and product item callbacks it declares; of these, only onPageSelected does
 * any work.
 */
public class HWGiftDetailActivity extends HWBaseLifeCycleActivity<HWGiftDetailViewModel> implements HWDetailDescriptionViewHolder.OnShareImageListenner, HWNewProductItemViewHolder.Listenner, NestedScrollView.OnScrollChangeListener, OnPageChangeListener {

    @BindView(R.id.sl_detail)
    public Banner banner;
    @BindView(R.id.tv_indicator)
    public TextView mIndicatorTv;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPriceOld)
    public TextView tvPriceOld;
    @BindView(R.id.tv_expand)
    public TextView mExpandedTv;
    @BindView(R.id.iv_expand)
    public ImageView mExpandedIv;
    @BindView(R.id.hwWebView)
    public HWWebView hwWebView;

    /**
     * True while the description web view is shown; it starts true so that the single
     * toggleDescription call in onCreate leaves it false with the web view gone.
     */
    private boolean expanded = true;
    @BindView(R.id.tvSubsidyAmt)
    public TextView tvSubsidyAmt;
    @BindView(R.id.tvInvite)
    public TextView tvInvite;
    @BindView(R.id.tvBelviVanAmt)
    public TextView tvBelviVanAmt;
    @BindView(R.id.tvShareBuy)
    public TextView tvShareBuy;
    @BindView(R.id.tvNBContent)
    public TextView tvNBContent;
    @BindView(R.id.tvProductName)
    public TextView tvProductName;
    @BindView(R.id.tvGuiGe)
    public TextView tvGuiGe;

    /**
     * Empty until initData fills it from the view model; every tracking call here sends this
     * value.
     */
    private String productId = "";

    /**
     * Prefixes a yen sign and sizes three parts: the sign at dp_15, the whole part at dp_23 and
     * the dot with its decimals at dp_17. The sign is at index 0, so any dot is found at index 1
     * or later, and the > 0 test only checks whether the text has a dot. Example: "12.50" gives
     * "¥12.50" with spans [0,1), [1,3) and [3,6); "12" gives only [0,1) and [1,3).
     */
    private SpannableString buildPriceSpan(String inputResult) {
        String price = "¥" + inputResult;
        int dp15 = (int) getResources().getDimension(R.dimen.dp_15);
        int dp23 = (int) getResources().getDimension(R.dimen.dp_23);
        int dp17 = (int) getResources().getDimension(R.dimen.dp_17);

        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan(dp15), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(dp23), 1, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(dp17), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(dp23), 1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Sizes the sign and the suffix at sp_11 and the amount at sp_16, using inputResult's length
     * to find where the suffix starts. Example: "8.00" with "/年" gives "¥8.00/年" with spans [0,1),
     * [1,5) and [5,7). A null inputResult makes length() throw.
     */
    private SpannableString buildPriceSuffixSpan(String inputResult, String suffix) {
        String price = "¥" + inputResult + suffix;
        int sp11 = (int) getResources().getDimension(R.dimen.sp_11);
        int sp16 = (int) getResources().getDimension(R.dimen.sp_16);

        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan(sp11), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp16), 1, inputResult.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp11), inputResult.length() + 1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Works like buildPriceSuffixSpan, but the prefix has two characters, so every offset moves up
     * by one: "8.00" with "/年" gives "约¥8.00/年" with spans [0,2), [2,6) and [6,8).
     */
    private SpannableString buildContractPriceSpan(String inputResult, String suffix) {
        String price = "约¥" + inputResult + suffix;
        int sp11 = (int) getResources().getDimension(R.dimen.sp_11);
        int sp16 = (int) getResources().getDimension(R.dimen.sp_16);

        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan(sp11), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp16), 2, inputResult.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp11), inputResult.length() + 2, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Logs the analytics event for the current state with productId first, then swaps the label,
     * the arrow icon and the web view's visibility. Collapsing uses GONE, so the web view also
     * gives up its layout space.
     */
    private void toggleDescription() {
        if (expanded) {
            BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_PackUp", productId, "");

            mExpandedTv.setText("展开");
            mExpandedIv.setImageResource(R.mipmap.detail_expand_down_ic);
            hwWebView.setVisibility(View.GONE);
            expanded = false;
        } else {
            BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Expand", productId, "");

            mExpandedTv.setText("收起");
            mExpandedIv.setImageResource(R.mipmap.detail_expand_up_ic);
            hwWebView.setVisibility(View.VISIBLE);
            expanded = true;
        }
    }

    @Override
    public void handleIntent(Intent backData) {
        // The view model parses the intent; the log line reads the productId extra directly and is
        // only for debugging.
        viewModel.readBackData(backData);
        Logger.debug("initBackData", backData.getStringExtra("productId"));
    }

    @Override
    public void initData() {
        viewModel.loadGiftDetail();
        // Appending "" turns whatever getProductId returns into a String, so a null would become
        // the text "null".
        productId = viewModel.getProductId() + "";

        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Show", productId, "");
    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
    }

    @OnClick({R.id.iv_back, R.id.ll_expand})
    @Override
    public void onClick(View v) {
        // The binding class wires both ids to this method; any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnimation();
                break;
            case R.id.ll_expand:
                toggleDescription();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_gift_detail);
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life. toggleDescription below touches mExpandedTv, mExpandedIv and hwWebView,
        // so those must already be set.
        EventBusHelper.register(this);
        // Start with the description collapsed
        toggleDescription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards against an empty banner. Otherwise the 0-based position becomes a 1-based count:
        // position 2 of 5 images shows "3/5".
        if (banner.getRealCount() == 0) {
            return;
        }
        mIndicatorTv.setText((position + 1) + "/" + banner.getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewModelReady() {
        // Uses the activity as lifecycle owner, so delivery follows this page's lifecycle; each
        // emission rebuilds the banner adapter and refills every view below.
        viewModel.giftDetailData.observe(HWGiftDetailActivity.this, new Observer<HWGiftDetail>() {
            @Override
            public void onChanged(final HWGiftDetail detail) {
                // Each image URL becomes one banner page; Glide shows the same loading image while
                // fetching and when the fetch fails.
                BannerAdapter bannerAdapter = new BannerImageAdapter<String>(detail.getImgUrls()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.itemView).load(data)
                                .placeholder(R.mipmap.detail_loading_default)
                                .error(R.mipmap.detail_loading_default)
                                .into(holder.imageView);
                    }
                };
                //设置点击事件
                bannerAdapter.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // A tap on any page logs the event and opens the image viewer with the
                        // whole URL list, serialized to JSON under the "urls" extra.
                        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_CommodityFigure", getProductId(HWGiftDetailActivity.this), "");

                        Intent intent = new Intent(HWGiftDetailActivity.this, HWImageViewerActivity.class);
                        intent.putExtra("urls", JsonUtils.toJson(detail.getImgUrls()));
                        startActivity(intent);
                    }
                });

                // Sets the counter to the first page, e.g. "1/4" for four URLs; with null or no
                // URLs the counter text is left unchanged.
                if (detail.getImgUrls() != null && detail.getImgUrls().size() > 0) {
                    mIndicatorTv.setText("1" + "/" + detail.getImgUrls().size());
                }

                // Registering the activity as lifecycle observer lets the banner follow it, and
                // registering it as page listener drives the counter updates in onPageSelected.
                banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(HWGiftDetailActivity.this);
                banner.addOnPageChangeListener(HWGiftDetailActivity.this);

                String htmlString = detail.getProductDetail();
                // Adds an inline style to every img tag so pictures shrink to the web view's width
                // and keep their aspect ratio; the HTML is then loaded as UTF-8 text with no base
                // URL.
                htmlString = htmlString.replace("<img", "<img style=\"max-width:100%;height:auto\"");
                hwWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);

                // The large, size-spanned price comes from getOriginalPrice; getPrice is shown as
                // plain text, with strike-through added to the existing paint flags.
                tvPrice.setText(formatPrice(HWGiftDetailActivity.this, FormatUtils.formatTwoDecimals(detail.getOriginalPrice())));
                tvPriceOld.setText("¥" + FormatUtils.formatTwoDecimals(detail.getPrice()));
                tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The four reward texts share one try. The first failure, such as a null amount
                // making a builder's length() call throw, shows a single toast and leaves that
                // text and the ones after it in this block unset; the fields after the block are
                // still filled.
                try {
                    tvSubsidyAmt.setText(formatPriceWithSuffix(HWGiftDetailActivity.this, detail.getTensOfBillionsSubsidyAmt(), "/年"));
                    tvInvite.setText(formatPriceWithSuffix(HWGiftDetailActivity.this, detail.getInviteRewardAmt(), "/位"));
                    tvBelviVanAmt.setText(formatContractPriceWithSuffix(HWGiftDetailActivity.this, detail.getBelviVanAmt(), "/年"));
                    tvShareBuy.setText(formatContractPriceWithSuffix(HWGiftDetailActivity.this, detail.getRecommendUserShareAmt(), "/年"));
                } catch (Exception e) {
                    ToastUtils.show("平台共建人奖励信息获取失败");
                }

                tvProductName.setText(detail.getProductName());
                tvGuiGe.setText(detail.getSkuName());

                // Example: 30 open days and an increase of 2 give "NB已开放30天，单价已增长2倍".
                String nbText = "NB已开放" + detail.getNbOpenDayCount() + "天，单价已增长" + detail.getNbIncreaseTimes() + "倍";
                tvNBContent.setText(nbText);
            }
        });
    }

    /**
     * Scroll changes arrive here and are ignored.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    /**
     * This callback and the four below have empty bodies, so share, buy, VIP and download requests
     * from the implemented listeners do nothing on this page.
     */
    @Override
    public void onShareImages(List<String> images) {

    }

    @Override
    public void onShareGoods(HWHomeGood goods) {

    }

    @Override
    public void onGoCpsBuy(HWHomeGood goods) {

    }

    @Override
    public void onGoVip() {

    }

    @Override
    public void onDownloadImages(List<String> images) {

    }

    /**
     * Static accessor that reads private state through the instance passed in; the banner click
     * listener calls it with this activity.
     */
    public static String getProductId(HWGiftDetailActivity context) {
        return context.productId;
    }

    /**
     * This and the two wrappers below are static entry points to the private span builders; they
     * take the activity because the builders need its resources, and onViewModelReady calls them
     * with this activity.
     */
    public static SpannableString formatPrice(HWGiftDetailActivity context, String price) {
        return context.buildPriceSpan(price);
    }

    public static SpannableString formatPriceWithSuffix(HWGiftDetailActivity context, String price, String suffix) {
        return context.buildPriceSuffixSpan(price, suffix);
    }

    public static SpannableString formatContractPriceWithSuffix(HWGiftDetailActivity context, String price, String suffix) {
        return context.buildContractPriceSpan(price, suffix);
    }
}
