/*
 * Shows one product's detail screen: an image banner, price breakdowns, shop scores, a
 * recommendation list and the buy, share and add-to-shop actions. The activity asks
 * HWDetailViewModel to load goods and recommendations, then reacts to its LiveData in
 * onViewModelReady, where the goodsData observer drives the bind helpers that fill the price and
 * shop views. A UserDetail snapshot of the VIP flag and user level is kept so onStart can reload
 * when the login state has changed since the last bind, and bindShareEarn refreshes that snapshot.
 * Scroll position and the two top tabs are kept in step: scrolling selects a tab, while a tapped
 * tab scrolls to its section. Buy and share actions require login and otherwise open the login
 * screen with this product's extras.
 */
package com.jy.hotwheel.detail.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.detail.adapter.HWDetailAdapter;
import com.jy.hotwheel.detail.adapter.HWDetailPictureAdapter;
import com.jy.hotwheel.detail.dialog.HWDetailGoThreeDialog;
import com.jy.hotwheel.detail.dialog.HWProgressDialogFragment;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.detail.viewmodel.HWDetailViewModel;
import com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.search.dialog.HWPddAuthDialog;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.core.AppManager;
import app.util.ActivityUrlOpener;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;
import app.common.NumberParser;
import app.common.media.PermissionHelper;
import platform.label.PlatformLabels;
import app.widget.CenteredImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 商品详情
 */

public class HWDetailActivity extends HWBaseLifeCycleActivity<HWDetailViewModel> implements HWDetailDescriptionViewHolder.OnShareImageListenner, HWNewProductItemViewHolder.Listenner, NestedScrollView.OnScrollChangeListener, OnPageChangeListener, HWDetailGoThreeDialog.MyDialogFragment_Listener {

    /**
     * Image carousel for the goods' imgUrls; its adapter and page listener are attached in the
     * goodsData observer, and onPageSelected keeps mIndicatorTv in step with it.
     */
    @BindView(R.id.sl_detail)
    public Banner banner;
    @BindView(R.id.rv_detail_content)
    public RecyclerView contentRv;
    @BindView(R.id.iv_shop)
    public ImageView mShopIv;
    @BindView(R.id.rl_shop)
    public RelativeLayout mShopRl;
    /**
     * The three calculation cells show the coupon, the subsidy and their difference, filled in the
     * goodsData observer.
     */
    @BindView(R.id.tv_calculate_left)
    public TextView mCalculateLeftTv;
    @BindView(R.id.tv_calculate_mid)
    public TextView mCalculateMidTv;
    @BindView(R.id.tv_calculate_right)
    public TextView mCalculateRightTv;
    @BindView(R.id.tv_calculate_left_title)
    public TextView mCalculateLeftTitlTv;
    @BindView(R.id.tv_shop_title)
    public TextView mShopTitleTv;
    @BindView(R.id.tv_shop_sub1_pre)
    public TextView mShopSub1PreTv;
    @BindView(R.id.tv_shop_sub1_post)
    public TextView mShopSub1PostTv;
    @BindView(R.id.tv_shop_sub2_pre)
    public TextView mShopSub2PreTv;
    @BindView(R.id.tv_shop_sub2_post)
    public TextView mShopSub2PostTv;
    @BindView(R.id.tv_shop_sub3_pre)
    public TextView mShopSub3PreTv;
    @BindView(R.id.tv_shop_sub3_post)
    public TextView mShopSub3PostTv;
    /**
     * Two-tab bar whose selection follows the scroll position in onScrollChange; a tapped tab
     * scrolls to its section through the listener added in setupTabs.
     */
    @BindView(R.id.tl_top_pannel)
    public TabLayout mTl;
    @BindView(R.id.tv_indicator)
    public TextView mIndicatorTv;
    /**
     * Top panel whose alpha rises with scrolling; its bottom edge is subtracted from the recommend
     * header's top to get the scroll offset of the recommendation section.
     */
    @BindView(R.id.fl_top_pannel)
    public FrameLayout mTopPannelFl;
    @BindView(R.id.fl_vip_guide)
    public FrameLayout mVipGuideFl;
    /**
     * Outer scroll container; both RecyclerViews have nested scrolling turned off in initWidgets,
     * so the content scrolls as one here and onScrollChange receives its offsets.
     */
    @BindView(R.id.nsv_root)
    public NestedScrollView mNsv;
    /**
     * Single buy button shown to logged-out users and to users of level 1 or below;
     * updateBottomButtons swaps it with mBottomShopperLl.
     */
    @BindView(R.id.btn_buy)
    public FrameLayout mBottomBtn;
    @BindView(R.id.btn_buy_text)
    public TextView mBottomBtnTv;
    /**
     * Buy and share button pair shown instead of mBottomBtn for logged-in users above level 1.
     */
    @BindView(R.id.ll_bottom_btn_shopper)
    public LinearLayout mBottomShopperLl;
    @BindView(R.id.btn_buy_shopper_text)
    public TextView mBuyShopperTv;
    @BindView(R.id.btn_share_shopper_text)
    public TextView mShareShopperTv;
    @BindView(R.id.fl_congratunation)
    public FrameLayout mCongratunaitionFl;
    @BindView(R.id.view_congratunation)
    public View mCongratunaitionView;
    @BindView(R.id.tv_congratunation)
    public TextView mCongratunationTv;
    @BindView(R.id.ll_recommend_reason)
    public LinearLayout mRecommendReasonLl;
    @BindView(R.id.tv_recommend_reason)
    public TextView mRecommendReasonTv;
    /**
     * Header of the recommendation section; its getTop() is the anchor both for tab selection on
     * scroll and for the scroll target of the second tab.
     */
    @BindView(R.id.ll_recommend)
    public LinearLayout mRecommendTitleLl;
    @BindView(R.id.fl_expand)
    public FrameLayout mExpandedFl;
    /**
     * Detail picture list, hidden and shown by the ll_expand toggle and filled only when
     * isSpecialChannel() is false.
     */
    @BindView(R.id.rv_pictures)
    public RecyclerView picturesRv;
    @BindView(R.id.tv_expand)
    public TextView mExpandedTv;
    @BindView(R.id.iv_expand)
    public ImageView mExpandedIv;
    @BindView(R.id.ll_expand)
    public LinearLayout mExpandedLl;
    @BindView(R.id.llYuanJiaAndQuanView)
    public LinearLayout llYuanJiaAndQuanView;
    @BindView(R.id.llXiaDanBuTip)
    public LinearLayout llXiaDanBuTip;
    @BindView(R.id.llBuTie)
    public LinearLayout llBuTie;
    @BindView(R.id.llJsCoupon)
    public LinearLayout llJsCoupon;
    @BindView(R.id.llReturnInfo)
    public LinearLayout llReturnInfo;
    @BindView(R.id.llBottomBuy)
    public LinearLayout llBottomBuy;
    @BindView(R.id.llQiPao)
    public LinearLayout llQiPao;
    /**
     * Add-to-shop control; updateAddShopView decides its visibility, and its label text also
     * records whether the goods are already added, which toggleAddShop reads.
     */
    @BindView(R.id.llAddShop)
    public LinearLayout llAddShop;
    @BindView(R.id.ivAddShop)
    public ImageView ivAddShop;
    @BindView(R.id.tvAddShopDesc)
    public TextView tvAddShopDesc;
    @BindView(R.id.llJsOrderReturnPrice)
    public LinearLayout llJsOrderReturnPrice;
    @BindView(R.id.llShopSubError)
    public LinearLayout llShopSubError;
    @BindView(R.id.ll_shop_sub1)
    public LinearLayout ll_shop_sub1;
    @BindView(R.id.ll_shop_sub2)
    public LinearLayout ll_shop_sub2;
    @BindView(R.id.ll_shop_sub3)
    public LinearLayout ll_shop_sub3;
    @BindView(R.id.llJiSuanView)
    public LinearLayout llJiSuanView;
    @BindView(R.id.viewSp)
    public View viewSp;
    @BindView(R.id.tvJsPriceTitle)
    public TextView tvJsPriceTitle;
    @BindView(R.id.tvJsPrice)
    public TextView tvJsPrice;
    @BindView(R.id.tvJsBuyPrice)
    public TextView tvJsBuyPrice;
    @BindView(R.id.tvJsCoupon)
    public TextView tvJsCoupon;
    @BindView(R.id.tvJsOrderReturnPrice)
    public TextView tvJsOrderReturnPrice;
    @BindView(R.id.tvJsYouHui)
    public TextView tvJsYouHui;
    @BindView(R.id.tvJsBuTie)
    public TextView tvJsBuTie;
    @BindView(R.id.tvYouHuiTitle)
    public TextView tvYouHuiTitle;
    @BindView(R.id.tvJsTotalTip)
    public TextView tvJsTotalTip;
    /**
     * Savings summary line; its background follows the user level in updateBottomButtons and its
     * spanned text is built at the end of bindCalculation.
     */
    @BindView(R.id.tvBelviVanTip)
    public TextView tvBelviVanTip;

    /**
     * Extra entry into the buy flow, shown only when viewModel.isSpecialChannel() is true.
     */
    @BindView(R.id.ll_Right)
    public LinearLayout llRight;

    @BindView(R.id.tv_detail_title)
    public TextView titleTv;
    @BindView(R.id.tv_detail_coupon_price)
    public TextView couponPriceTv;
    @BindView(R.id.tv_detail_zan)
    public TextView zanTv;
    @BindView(R.id.tv_detail_amount)
    public TextView amountTv;
    @BindView(R.id.tv_detail_comment)
    public TextView commentTv;
    /**
     * Original price, struck through in initWidgets and hidden when it equals the final price.
     */
    @BindView(R.id.tv_detail_realprice)
    public TextView realPriceTv;
    @BindView(R.id.tv_vip_can_get)
    public TextView mVipCanGetTv;
    @BindView(R.id.tv_quanhoujia)
    public TextView mQuanhoujiaTv;
    @BindView(R.id.ll_zan_and_comment)
    public LinearLayout mZanAndCommentLl;

    /**
     * Created on the first non-empty recommendation list, then reused with setItems and
     * notifyDataSetChanged on later emissions.
     */
    private HWDetailAdapter contentAdapter;
    /**
     * Held so that a dialog still showing can be dismissed before a new error dialog replaces it.
     */
    private HWFriendlyRemindDialog friendlyRemindDialog;
    /**
     * Same create-once-then-update pattern as contentAdapter, used for the detail pictures.
     */
    private HWDetailPictureAdapter pictureAdapter;

    /**
     * Tabs created by setupTabs, cleared together with the TabLayout's own tabs on each call.
     */
    private ArrayList<Tab> tabs = new ArrayList<>();

    public Handler handler = new Handler();
    public KelperTask kelperTask;
    public KeplerAttachParameter attachParameter = new KeplerAttachParameter();

    /**
     * Last buy dialog, kept so showGoThreeDialog and the loadingData observer can dismiss it while
     * it is still showing.
     */
    private HWDetailGoThreeDialog goThreeDialog;

    /**
     * Starts true to match the picture list being visible at first; flipped by the ll_expand
     * click.
     */
    private boolean expanded = true;
    /**
     * Snapshot of the VIP flag and user level from the last bind, or null when logged out;
     * isUserChanged compares it with the login manager's current user.
     */
    private UserDetail userDetail;
    /**
     * Product id sent with tracking events; empty until initData or onStart reads it from the view
     * model.
     */
    private String goodId = "";
    /**
     * Presale discount text of the latest goods, passed on to the share screen when it is not
     * empty.
     */
    private String presaleText = "";
    /**
     * Commission figure chosen in bindShareEarn (the VIP or the experience variant) and passed to
     * the buy dialog; empty until goods are bound.
     */
    private String highCommission = "";

    /**
     * Shows the add-to-shop control only for logged-in users with a shop id above 0 and a user
     * level of at least 3; addFlag then picks the added or not-added icon and label. For a level 2
     * user the control is GONE whatever addFlag is.
     */
    private void updateAddShopView(boolean addFlag) {
        if (Boolean.valueOf(HWLoginManager.getInstance().isLogin() && HWLoginManager.getInstance().getUserDetail().getShopId() > 0 && HWLoginManager.getInstance().getUserDetail().getUserLevel() >= 3)) {
            llAddShop.setVisibility(View.VISIBLE);
            if (addFlag) {
                ivAddShop.setImageResource(R.mipmap.y_detail_add_shop_ed);
                tvAddShopDesc.setText("添加成功");
            } else {
                ivAddShop.setImageResource(R.mipmap.y_detail_add_shop);
                tvAddShopDesc.setText("加入店铺");
            }
        } else {
            llAddShop.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the buy dialog with a fresh argument bundle, after dismissing any dialog still showing
     * so two never stack. The bundle carries the channel id (0 when no goods are loaded), one
     * phrase picked at random from the goods' random list (null when there are no goods or the
     * list is empty) and highCommission as last set by bindShareEarn.
     */
    private void showGoThreeDialog() {
        // AppManager setup runs lazily here, the first time the dialog is needed while it is not
        // yet initialized.
        if (!AppManager.initialized) {
            AppManager.getInstance().initPinduoduo(getApplication());
        }
        if (goThreeDialog != null && goThreeDialog.getDialog() != null && goThreeDialog.getDialog().isShowing()) {
            goThreeDialog.dismiss();
        }
        goThreeDialog = new HWDetailGoThreeDialog();
        Bundle bundle = new Bundle();
        int channelId = 0;
        String randomDetail = null;
        if (viewModel.getGoods() != null) {
            channelId = viewModel.getGoods().getChannelId();
            List<String> goodsDetailRandomList = viewModel.getGoods().getGoodsDetailRandomList();
            if (goodsDetailRandomList != null && goodsDetailRandomList.size() > 0) {
                // nextInt(size) returns 0 to size - 1, so with 3 phrases the index is 0, 1 or 2
                // and stays in range.
                Random rand = new Random();
                randomDetail = goodsDetailRandomList.get(rand.nextInt(goodsDetailRandomList.size()));
            }
        }
        bundle.putInt("DATA_KEY", channelId);
        bundle.putString("DATA_STR", randomDetail);
        bundle.putString("DATA_PRICE", highCommission);
        goThreeDialog.setArguments(bundle);
        goThreeDialog.show(getSupportFragmentManager(), "detail");
    }

    /**
     * Builds the "¥ amount" text with a small currency mark and a large integer part. For source
     * "12.50" the text is "¥ 12.50": indexes 0 to 2 ("¥ ") get dp_16, the dot is at index 4, so
     * "12" (2 to 4) gets sp_29 and ".50" gets dp_16 again. Without a dot, as for "12", everything
     * from index 2 gets dp_29.
     */
    private SpannableString buildPriceSpan(String source) {
        String priceText = "¥ " + source;
        SpannableString spannableString = new SpannableString(priceText);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_16)),
                0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prefix takes indexes 0 and 1, so a dot in the amount always has index 2 or more; the
        // check works only as a presence test.
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_29)),
                    2, spannableString.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_16)),
                    spannableString.toString().indexOf('.'), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_29)),
                    2, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Same layout as buildPriceSpan, with dp_17 for the currency mark and decimals and dp_25 for
     * the integer part; used for the estimated final price in the calculation panel.
     */
    private SpannableString buildBuyPriceSpan(String source) {
        String priceText = "¥ " + source;
        SpannableString spannableString = new SpannableString(priceText);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_17)),
                0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_25)),
                    2, spannableString.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_17)),
                    spannableString.toString().indexOf('.'), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_25)),
                    2, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The label text serves as the state: while it reads the not-added text set by
     * updateAddShopView(false), a short URL is requested, otherwise loadGoodsByIds is called. A
     * change to those label strings has to be made in both places.
     */
    private void toggleAddShop() {
        if ("加入店铺".equals(tvAddShopDesc.getText())) {
            viewModel.requestShortUrl();
        } else {
            viewModel.loadGoodsByIds();
        }
    }

    /**
     * Fills the bottom button texts and highCommission from the earn objects, substituting empty
     * ones for null so their getters can be called. VIP users get the shopper pair texts with an
     * amount plus an NB count; everyone else gets the single button's experience NB text.
     */
    private void bindShareEarn(HWHomeGood office_goods_old, HWHomeGood.ShareEarn shareEarn,
                               HWHomeGood.ExperienceShareEarn nbShareEearn) {

        if (shareEarn == null) {
            shareEarn = new HWHomeGood.ShareEarn();
        }
        if (nbShareEearn == null) {
            nbShareEearn = new HWHomeGood.ExperienceShareEarn();
        }
        if (HWLoginManager.getInstance().isLogin() && HWLoginManager.getInstance().getUserDetail() != null && HWLoginManager.getInstance().getUserDetail().isVip()) {
            highCommission = office_goods_old.getHighCommission();
            mBuyShopperTv.setText(
                    "¥ "
                            + FormatUtils.formatTwoDecimals(shareEarn.getBelviVanEarnAmt())
                            + "+ NB "
                            + FormatUtils.formatPreciseFloor(shareEarn.getBelviVanNbCount()));
            mShareShopperTv.setText(
                    "最高¥ "
                            + FormatUtils.formatTwoDecimals(shareEarn.getShareEarnAmt())
                            + "+ NB "
                            + FormatUtils.formatPreciseFloor(shareEarn.getShareEarnNbCount()));
        } else {
            highCommission = office_goods_old.getExperienceHighCommission();
            mBottomBtnTv.setText(
                    "体验NB "
                            + FormatUtils.formatPreciseFloor(nbShareEearn.getBelviVanNbCount()));
        }
        // Records the current VIP flag and level after a bind, so the next onStart does not reload
        // for a change this bind already reflects.
        if (isUserChanged()) {
            syncUserDetail();
        }
    }

    /**
     * Fills the shop row for the goods' channel. The three sub rows are reset first (drawables
     * cleared, rows visible, error row hidden) because the same views are rebound on every
     * goodsData emission and would otherwise keep the previous channel's icons or error state.
     */
    private void bindShopInfo(HWHomeGood canal_goods) {
        if (TextUtils.isEmpty(canal_goods.getShopName()) || viewModel.isSpecialChannel()) {
            mShopRl.setVisibility(View.GONE);
        } else {
            mShopRl.setVisibility(View.VISIBLE);
            mShopTitleTv.setText(canal_goods.getShopName());
        }
        /*京东商品 hook*/
        Drawable nav_up = getDrawable(R.mipmap.detail_shop_hook_ic);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first; with empty bounds the icon would not show.
        nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());

        /*重置Drawable 清除 京东对号*/
        mShopSub1PreTv.setCompoundDrawables(null, null, null, null);
        mShopSub2PreTv.setCompoundDrawables(null, null, null, null);
        mShopSub3PreTv.setCompoundDrawables(null, null, null, null);

        llShopSubError.setVisibility(View.GONE);
        ll_shop_sub1.setVisibility(View.VISIBLE);
        ll_shop_sub2.setVisibility(View.VISIBLE);
        ll_shop_sub3.setVisibility(View.VISIBLE);

        // Channel 3 shows the three scores; when all three equal the exact string "0.0", the score
        // rows give way to the error row. A score such as "0" or "0.00" does not match and is
        // shown as it is.
        if (canal_goods.getChannelId() == 3) {

            mShopSub1PreTv.setText("宝贝描述");
            mShopSub2PreTv.setText("卖家服务");
            mShopSub3PreTv.setText("物流服务");

            mShopSub1PostTv.setText(canal_goods.getDescScore());
            mShopSub2PostTv.setText(canal_goods.getServiceScore());
            mShopSub3PostTv.setText(canal_goods.getShipScore());

            if ("0.0".equals(canal_goods.getServiceScore()) && "0.0".equals(canal_goods.getShipScore()) && "0.0".equals(canal_goods.getDescScore())) {
                llShopSubError.setVisibility(View.VISIBLE);
                ll_shop_sub1.setVisibility(View.GONE);
                ll_shop_sub2.setVisibility(View.GONE);
                ll_shop_sub3.setVisibility(View.GONE);
            } else {
                llShopSubError.setVisibility(View.GONE);
            }
        } else if (canal_goods.getChannelId() == 1) {
            // Channel 1 shows fixed labels with the hook icon and no score values.
            mShopSub1PreTv.setText("京东商品");
            mShopSub2PreTv.setText("品质保障");
            mShopSub3PreTv.setText("售后无忧");
            mShopSub1PreTv.setCompoundDrawables(nav_up, null, null, null);
            mShopSub2PreTv.setCompoundDrawables(nav_up, null, null, null);
            mShopSub3PreTv.setCompoundDrawables(nav_up, null, null, null);
            mShopSub1PostTv.setText("");
            mShopSub2PostTv.setText("");
            mShopSub3PostTv.setText("");
        } else if (canal_goods.getChannelId() == 2) {
            // Channel 2 shows the same three scores under other labels, with no all-zero check.
            mShopSub1PreTv.setText("描述分");
            mShopSub2PreTv.setText("物流分");
            mShopSub3PreTv.setText("服务分");
            mShopSub1PostTv.setText(canal_goods.getDescScore());
            mShopSub2PostTv.setText(canal_goods.getServiceScore());
            mShopSub3PostTv.setText(canal_goods.getShipScore());
        }
    }

    /**
     * Builds the VIP gain sentence from subsidy, earn amount and NB count, each parsed with
     * parseOrZero so null or non-numeric input counts as 0. A part is added only when its value is
     * above 0; the comma appears only when the subsidy part and a later part are both present, and
     * " +" only between amount and NB. With subsidy 0, amount 3 and NB 0 the text is the prefix,
     * the 还可得 phrase and the amount part, with no comma or plus; with all three at 0 only the
     * prefix remains.
     */
    private void bindVipCanGet(HWHomeGood office_goods_old, HWHomeGood.ShareEarn shareEarn) {
        if (shareEarn == null) {
            mVipCanGetTv.setText("");
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("VIP");
            sb.append("下单");

            double subsidyAmt = NumberParser.parseOrZero(office_goods_old.getSubsidyAmt());
            if (subsidyAmt > 0) {
                sb.append("享优惠");
                sb.append(" ¥ " + FormatUtils.formatTwoDecimals(subsidyAmt + ""));
            }

            // Amount and NB count are read from the goods' own share earn; the caller passes that
            // same object as shareEarn, which is non-null in this branch.
            double belviVanEarnAmt = NumberParser.parseOrZero(office_goods_old.getShareEarn().getBelviVanEarnAmt());

            double belviVanNbCount = NumberParser.parseOrZero(office_goods_old.getShareEarn().getBelviVanNbCount());

            if (belviVanNbCount > 0 || belviVanEarnAmt > 0) {
                if (subsidyAmt > 0) {
                    sb.append("，");
                }
                sb.append("还可得");
            }
            if (belviVanEarnAmt > 0) {
                sb.append("补贴 ¥ " + FormatUtils.formatTwoDecimals(belviVanEarnAmt + ""));
            }

            if (belviVanNbCount > 0) {
                if (belviVanEarnAmt > 0) {
                    sb.append(" +");
                }
                sb.append(" NB " + FormatUtils.formatPreciseFloor(belviVanNbCount + ""));
            }
            mVipCanGetTv.setText(sb);
        }
    }

    /**
     * Chooses the bottom layout: logged-out users and users of level 1 or below see the single buy
     * button, higher levels see the buy and share pair; the savings tip background follows the
     * same split.
     */
    private void updateBottomButtons() {
        if (HWLoginManager.getInstance().isLogin()) {
            if (HWLoginManager.getInstance().getUserDetail().getUserLevel() <= 1) {
                mBottomBtn.setVisibility(View.VISIBLE);
                mBottomShopperLl.setVisibility(View.GONE);
                tvBelviVanTip.setBackgroundResource(R.mipmap.bg_self_buy_one);
            } else {
                mBottomBtn.setVisibility(View.GONE);
                mBottomShopperLl.setVisibility(View.VISIBLE);
                tvBelviVanTip.setBackgroundResource(R.mipmap.bg_self_buy_tow);
            }
        } else {
            mBottomBtn.setVisibility(View.VISIBLE);
            mBottomShopperLl.setVisibility(View.GONE);
            tvBelviVanTip.setBackgroundResource(R.mipmap.bg_self_buy_one);
        }
    }

    /**
     * Rebuilds the tabs from the given titles; removeAllTabs and clear keep the TabLayout and
     * this.tabs in step on repeated calls. The first tab starts highlighted.
     */
    private void setupTabs(List<String> tabs) {
        mTl.removeAllTabs();
        this.tabs.clear();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = mTl.newTab();
            TextView customView = new TextView(HWDetailActivity.this);
            customView.setText(tabs.get(i));
            customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
            customView.setGravity(Gravity.CENTER);
            if (i == 0) {
                customView.setTextColor(getResources().getColor(R.color.purple_9000ff));
                customView.setTag(0);
            } else {
                customView.setTextColor(getResources().getColor(R.color.grey_333333));
                customView.setTag(1);
            }
            // A non-null tag marks a selection made by the user tapping the tab
            tab.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty string is enough, because onTabSelected only checks the tag against
                    // null.
                    tab.view.setTag("");
                }
            });
            this.tabs.add(tab);
            tab.setCustomView(customView);
            mTl.addTab(tab);
        }
        // A selected tab turns purple and an unselected one grey in each case; only a tap-marked
        // selection also sends the tracking event and scrolls, so selections made from
        // onScrollChange recolor without moving the view and cannot feed back into the scroll.
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(HWDetailActivity.this.getResources().getColor(R.color.purple_9000ff));
                // Scroll-driven selections leave the tag null and stop here after the recolor.
                if (tab.view.getTag() == null) {
                    return;
                }
                if (tab.getPosition() == 0) {
                    BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Goods", goodId, "");
                    mNsv.scrollTo(0, 0);
                } else {
                    BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Recommend", goodId, "");
                    // Scrolls so the recommend header sits right below the top panel;
                    // onScrollChange uses the same offset as its threshold, so it then keeps this
                    // tab selected.
                    mNsv.scrollTo(0, mRecommendTitleLl.getTop() - mTopPannelFl.getBottom());

                }
                // Clearing the mark means the next selection counts as a tap only if the click
                // listener sets it again.
                tab.view.setTag(null);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(HWDetailActivity.this.getResources().getColor(R.color.grey_333333));
            }

            @Override
            public void onTabReselected(Tab tab) {
                // A tap on the tab that is already selected fires no onTabSelected, so the mark is
                // cleared here; otherwise the next scroll-driven selection of this tab would
                // scroll the view.
                tab.view.setTag(null);
            }
        });
    }

    /**
     * The VIP guide is hidden only for logged-in VIP users.
     */
    private void updateVipGuide() {
        if (HWLoginManager.getInstance().isLogin()) {
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                mVipGuideFl.setVisibility(View.GONE);
            } else {
                mVipGuideFl.setVisibility(View.VISIBLE);
            }
        } else {
            mVipGuideFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the snapshot with the login manager's current user. Both null gives false, exactly
     * one null gives true, and otherwise a difference in VIP flag or level gives true; for
     * example, snapshot level 1 against current level 3 returns true.
     */
    private boolean isUserChanged() {
        if (userDetail == null && HWLoginManager.getInstance().getUserDetail() == null) {
            return false;
        }
        if (userDetail == null || HWLoginManager.getInstance().getUserDetail() == null) {
            return true;
        }
        return userDetail.isVip() != HWLoginManager.getInstance().getUserDetail().isVip() || userDetail.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel();
    }

    /**
     * Copies the VIP flag and level into the snapshot, creating it if needed, or clears it when
     * logged out, so isUserChanged returns false right after.
     */
    private void syncUserDetail() {
        if (HWLoginManager.getInstance().isLogin()) {
            if (userDetail == null) {
                userDetail = new UserDetail();
            }
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        } else {
            userDetail = null;
        }
    }

    /**
     * Fills the price calculation panel and the savings tip for the goods. The coupon saving is
     * price minus finalPrice (100 - 80 = 20). The subsidy counts only for VIP users, and the
     * estimated final price is finalPrice minus that subsidy (80 - 5 = 75 for a VIP, 80
     * otherwise). The NB count comes from shareEarn for every user and only its label differs for
     * non-VIP users.
     */
    private void bindCalculation(HWHomeGood office_goods_old) {
        double finalPrice = NumberParser.parseOrZero(office_goods_old.getFinalPrice());
        double price = NumberParser.parseOrZero(office_goods_old.getPrice());
        double quan2 = price - finalPrice;
        String realJineAfterQuan2 = "" + quan2;

        String quan2Price = FormatUtils.formatTwoDecimals(realJineAfterQuan2);
        String jsBuyPrice = FormatUtils.formatTwoDecimals(office_goods_old.getFinalPrice());

        HWHomeGood.ShareEarn shareEarn = office_goods_old.getShareEarn();
        //体验的
        HWHomeGood.ExperienceShareEarn nbShareEearn = office_goods_old.getExperienceShareEarn();

        // A missing share earn is replaced with an empty one so the getters below can be called.
        if (shareEarn == null) {
            shareEarn = new HWHomeGood.ShareEarn();
        }
        String buBiClose = FormatUtils.formatTwoDecimals(shareEarn.getBelviVanEarnAmt());
        String belviVanNbCount = FormatUtils.formatPreciseFloor(shareEarn.getBelviVanNbCount());
        // The discount label depends on the goods' label type.
        String quanContent = PlatformLabels.getDiscountText(office_goods_old.getLabelType());

        double quanContentDou = NumberParser.parseOrZero(belviVanNbCount);

        // Stays 0 for non-VIP users, which hides the subsidy rows and keeps the final price at
        // finalPrice.
        double buBiContentDou = 0.0;
        if (HWLoginManager.getInstance().isVip()) {
            buBiContentDou = NumberParser.parseOrZero(buBiClose);
        }
        // The coupon group shows when there is a coupon saving or a VIP subsidy; inside it, the
        // coupon row itself also needs quan2 above 0.
        if (quan2 > 0 || (buBiContentDou > 0 && HWLoginManager.getInstance().isVip())) {
            tvJsYouHui.setText("¥" + quan2Price);
            tvYouHuiTitle.setText(quanContent);
            if (quan2 > 0) {
                llJsCoupon.setVisibility(View.VISIBLE);
            } else {
                llJsCoupon.setVisibility(View.GONE);
            }
            llQiPao.setVisibility(View.VISIBLE);
            viewSp.setVisibility(View.VISIBLE);
            llYuanJiaAndQuanView.setVisibility(View.VISIBLE);

        } else {
            llQiPao.setVisibility(View.GONE);
            llJsCoupon.setVisibility(View.GONE);
            viewSp.setVisibility(View.GONE);
            llYuanJiaAndQuanView.setVisibility(View.GONE);
        }
        // The return row shows when there is an NB count or a subsidy; its NB text is built only
        // when the count is above 0, so a subsidy-only case leaves tvJsOrderReturnPrice empty.
        if (quanContentDou > 0 || buBiContentDou > 0) {
            llReturnInfo.setVisibility(View.VISIBLE);

            StringBuffer nbBC = new StringBuffer();
            if (buBiContentDou > 0 && HWLoginManager.getInstance().isVip()) {
                llXiaDanBuTip.setVisibility(View.VISIBLE);
                llBuTie.setVisibility(View.VISIBLE);
                tvJsBuTie.setText("¥" + buBiClose);
            } else {
                llXiaDanBuTip.setVisibility(View.GONE);
                llBuTie.setVisibility(View.GONE);
                tvJsBuTie.setText("");
            }
            if (quanContentDou > 0) {
                if (HWLoginManager.getInstance().isVip()) {
                    nbBC.append("NB " + FormatUtils.formatPreciseFloor(belviVanNbCount));
                } else {
                    nbBC.append("体验 NB " + FormatUtils.formatPreciseFloor(belviVanNbCount));
                }
            }
            tvJsOrderReturnPrice.setText(nbBC);
        } else {
            llReturnInfo.setVisibility(View.GONE);
        }

        String priceTitle = PlatformLabels.getOriginalPriceText(office_goods_old.getLabelType());
        tvJsPriceTitle.setText(priceTitle);
        tvJsPrice.setText("¥ " + FormatUtils.formatTwoDecimals(office_goods_old.getPrice()));
        // Example: finalPrice 80 with a VIP subsidy of 5 gives 75 here, the same figure the tip
        // text below states.
        tvJsBuyPrice.setText(buildBuyPriceSpan(FormatUtils.formatTwoDecimals("" + (finalPrice - buBiContentDou))));

        // Html.fromHtml turns the font tags into colored spans; the amounts are jsBuyPrice,
        // buBiClose and the same finalPrice minus subsidy used above.
        tvJsTotalTip.setText(Html.fromHtml("</font><font color=\"#C67F8F\">" + "本单你先支付 ¥" + jsBuyPrice
                + "，下单后专享补贴 </font><font color=\"#8300F9\"> ¥ " + buBiClose + "</font><font color=\"#C67F8F\">  " +
                "将返到你的「当前预估总收益」账户中进行提现，因此「预估最终价」为￥" + FormatUtils.formatTwoDecimals("" + (finalPrice - buBiContentDou)) + "。" + " </font>"));

        // The span ranges below are computed from the lengths of the concatenated pieces, so a
        // piece's text can change without editing indexes, as long as rString is built from the
        // same pieces in the same order.
        String savingsLabel = "最高可省：" + quanContent;
        int savingsLabelLen = savingsLabel.length();
        String couponPrice = " ¥ " + quan2Price;
        int couponPriceLen = couponPrice.length();
        int allCount = savingsLabelLen + couponPriceLen;
        // The VIP text adds the subsidy and a total; the total comes from getHighCommission, not
        // from summing the coupon and subsidy shown before it. Colors alternate: labels dark,
        // amounts red.
        if (HWLoginManager.getInstance().isVip()) {
            String subsidyLabel = " + 下单补";
            int subsidyLabelLen = subsidyLabel.length();
            // Start of subsidyPrice, after the label, the coupon amount and the subsidy label.
            int subsidyPriceStart = allCount + subsidyLabelLen;
            String subsidyPrice = " ¥ " + buBiClose;
            int subsidyPriceLen = subsidyPrice.length();
            String returnAllPrice = FormatUtils.formatTwoDecimals(office_goods_old.getHighCommission());
            String totalPrice = " = ¥ " + returnAllPrice;
            String rString = savingsLabel + couponPrice + subsidyLabel + subsidyPrice + totalPrice;
            // An out-of-range span makes the catch fall back to the unstyled text.
            try {
                SpannableString spannableString = new SpannableString(rString);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_333333)), 0, savingsLabelLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), savingsLabelLen, savingsLabelLen + couponPriceLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_333333)), savingsLabelLen + couponPriceLen, subsidyPriceStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), subsidyPriceStart, subsidyPriceStart + subsidyPriceLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The totalPrice part is " = ¥ " followed by the amount. Starting the colour 2
                // characters in skips " =", so the "¥" and the amount are red.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), subsidyPriceStart + subsidyPriceLen + 2, rString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Starting 5 characters into totalPrice skips " = ¥ ", so only the digits of the
                // total get the larger size.
                spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), subsidyPriceStart + subsidyPriceLen + 5, rString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBelviVanTip.setText(spannableString);
            } catch (Exception ex) {
                tvBelviVanTip.setText(rString);
            }
        } else {
            // The non-VIP text ends after the coupon amount and is centered.
            String rString= savingsLabel + couponPrice;
            tvBelviVanTip.setGravity(Gravity.CENTER);
            try {
                SpannableString spannableString = new SpannableString(rString);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_333333)), 0, savingsLabelLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), savingsLabelLen, savingsLabelLen + couponPriceLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvBelviVanTip.setText(spannableString);
            } catch (Exception ex) {
                tvBelviVanTip.setText(rString);
            }

        }
        // Refreshes the add-shop control from the loaded goods' shop flag.
        updateAddShopView(viewModel.getGoods().isShopProduct());
    }

    /**
     * Lets the view model read the goods id and channel from the launching intent; the same goodid
     * and channelid extras are forwarded to the login screen elsewhere in this class.
     */
    @Override
    public void handleIntent(Intent intent) {
        viewModel.readBackData(intent);
        Logger.error("initBackData", intent.getStringExtra("goodid") + "   " + intent.getStringExtra("channelid"));
    }

    /**
     * Takes the user snapshot, sets the VIP guide and bottom buttons for the current login state,
     * starts loading goods and recommendations, and records the page view with the goods id.
     */
    @Override
    public void initData() {
        if (HWLoginManager.getInstance().isLogin()) {
            userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        }
        updateVipGuide();
        updateBottomButtons();
        viewModel.loadGoodsInfo();
        viewModel.searchRecommend();
        goodId = viewModel.getGoodsId();
        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Show", goodId, "");
    }

    /**
     * This one listener drives both the top panel fade and the tab selection.
     */
    @Override
    public void initViews() {
        mNsv.setOnScrollChangeListener(this);
    }

    /**
     * Nested scrolling is turned off on both lists so they lay out fully inside mNsv and the page
     * scrolls as one. The tabs are the goods section and the similar-goods section.
     */
    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
        picturesRv.setLayoutManager(new LinearLayoutManager(this));
        picturesRv.setNestedScrollingEnabled(false);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);
        // OR keeps the existing paint flags while adding the strike-through.
        realPriceTv.setPaintFlags(realPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("");
        ArrayList<String> strings1 = new ArrayList<>();
        strings1.add("商品");
        strings1.add("相似商品");
        setupTabs(strings1);
    }

    /**
     * Routes the bound clicks. Buy-type clicks open the buy dialog for logged-in users; otherwise
     * the login screen opens with this class as entry and the current goodid, channelid and title
     * extras.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.btn_buy, R.id.btn_buy_shopper, R.id.btn_share_shopper, R.id.ll_expand, R.id.tv_buy_at_once, R.id.tv_copy_reason, R.id.tv_shop_detail, R.id.llJsBuyPriceGo, R.id.ll_Right, R.id.llAddShop})
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_shop_detail has no break: after its tracking event it falls through into the
            // shared buy handling.
            case R.id.tv_shop_detail:
                BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_ViewProductDetailsPage", goodId, "");
            case R.id.ll_Right:
            case R.id.llJsBuyPriceGo:
            case R.id.btn_buy_shopper:
            case R.id.btn_buy: {
                // Only the arrow click sends its own tracking event before the shared logic.
                if (v.getId() == R.id.llJsBuyPriceGo) {
                    BuriedTracker.getInstance().trackProductInfoPage("ZLHProductInformationPage_TheArrow");
                }
                if (HWLoginManager.getInstance().isLogin()) {
                    showGoThreeDialog();
                } else {
                    Intent intent = new Intent(HWDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    intent.putExtra("channelid", getIntent().getStringExtra("channelid"));
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_copy_reason: {
                BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_DuplicateCopy", goodId, "");
                if (!TextUtils.isEmpty(mRecommendReasonTv.getText().toString())) {
                    AndroidUtils.copyToClipboard(mRecommendReasonTv.getText().toString());
                    ToastUtils.show("内容已复制");
                }
                break;
            }
            case R.id.tv_buy_at_once: {
                if (HWLoginManager.getInstance().isLogin()) {
                    Navigator.getInstance().openMainVipOrLogin(HWDetailActivity.this);
                } else {
                    Intent intent = new Intent(HWDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    intent.putExtra("channelid", getIntent().getStringExtra("channelid"));
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_expand: {
                // Each tap flips the picture list; the label and arrow show what the next tap will
                // do.
                if (expanded) {
                    BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_PackUp", goodId, "");
                    mExpandedTv.setText("展开");
                    mExpandedIv.setImageResource(R.mipmap.detail_expand_down_ic);
                    picturesRv.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Expand", goodId, "");
                    mExpandedTv.setText("收起");
                    mExpandedIv.setImageResource(R.mipmap.detail_expand_up_ic);
                    picturesRv.setVisibility(View.VISIBLE);
                    expanded = true;
                }
                break;
            }
            case R.id.iv_back: {
                finishWithAnimation();
                break;
            }
            case R.id.btn_share_shopper: {
                // Shares through the view model's current action with code 2, the same code
                // onShareGoods passes to performAction.
                viewModel.performCurrentAction(2);
                break;
            }
            case R.id.llAddShop:
                toggleAddShop();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_detail);
    }

    /**
     * Requests storage permission, then shows the progress dialog with the URLs serialized to JSON
     * as its "urls" argument.
     */
    @Override
    public void onDownloadImages(List<String> urls) {
        PermissionHelper.getInstance().requestStoragePermission(HWDetailActivity.this, null);
        HWProgressDialogFragment fragment = new HWProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urls", JsonUtils.toJson(urls));
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Same login gate as the buy clicks: logged in opens the buy dialog, otherwise the login
     * screen.
     */
    @Override
    public void onGoCpsBuy(HWHomeGood office_goods_old) {
        if (HWLoginManager.getInstance().isLogin()) {
            showGoThreeDialog();
        } else {
            Intent intent = new Intent(HWDetailActivity.this, HWLoginActivity.class);
            intent.putExtra("entry", HWDetailActivity.class);
            intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
            intent.putExtra("channelid", getIntent().getStringExtra("channelid"));
            intent.putExtra("title", getIntent().getStringExtra("title"));
            startActivity(intent);
        }
    }

    /**
     * Logged-in users go to the main screen with the login-success action and the VIP tab index;
     * others go to login.
     */
    @Override
    public void onGoVip() {
        if (HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(HWDetailActivity.this, HWMainActivity.class);
            intent.setAction(HWLoginManager.actionLoginSuccess);
            intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
            startActivity(intent);
        } else {
            Intent intent = new Intent(HWDetailActivity.this, HWLoginActivity.class);
            intent.putExtra("entry", HWDetailActivity.class);
            intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
            intent.putExtra("channelid", getIntent().getStringExtra("channelid"));
            intent.putExtra("title", getIntent().getStringExtra("title"));
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * position is 0-based, so page 0 of 5 shows "1/5"; a real count of 0 leaves the indicator
     * unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        if (banner.getRealCount() != 0) {
            mIndicatorTv.setText((position + 1) + "/" + banner.getRealCount());
        }
    }

    /**
     * Fades in the top panel with scrolling and picks the tab for the section in view.
     */
    @Override
    public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        Logger.error("DetailScroll", y + " " + oldy);
        // Alpha grows linearly with the scroll offset: if dp_180 is 540 px, y = 270 gives 0.5 and
        // y = 540 gives 1.
        float f = (float) y / getResources().getDimensionPixelSize(R.dimen.dp_180);
        mTopPannelFl.setAlpha(f);
        // Same offset as the second tab's scroll target, so after that scroll y meets the
        // threshold and the second tab stays selected. selectTab sets no tap mark here, so
        // onTabSelected only recolors.
        if (y >= (mRecommendTitleLl.getTop() - mTopPannelFl.getBottom())) {
            mTl.selectTab(mTl.getTabAt(1), true);
        } else {
            mTl.selectTab(mTl.getTabAt(0), true);
        }
    }

    /**
     * Logged-in users share through performAction with code 2; others go to login.
     */
    @Override
    public void onShareGoods(HWHomeGood office_goods_old) {
        if (HWLoginManager.getInstance().isLogin()) {
            viewModel.performAction(office_goods_old, 2);
        } else {
            Intent intent = new Intent(HWDetailActivity.this, HWLoginActivity.class);
            intent.putExtra("entry", HWDetailActivity.class);
            intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
            intent.putExtra("channelid", getIntent().getStringExtra("channelid"));
            intent.putExtra("title", getIntent().getStringExtra("title"));
            startActivity(intent);
        }
    }

    /**
     * Opens the image viewer with the URLs as a JSON string.
     */
    @Override
    public void onShareImages(List<String> urls) {
        Intent intent = new Intent(HWDetailActivity.this, HWImageViewerActivity.class);
        intent.putExtra("urls", JsonUtils.toJson(urls));
        startActivity(intent);
    }

    /**
     * Reloads only when the login state differs from the snapshot, as after coming back from the
     * login screen; when it matches, nothing reloads. The snapshot itself is updated later by
     * bindShareEarn once new goods arrive.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isUserChanged()) {
            updateVipGuide();
            updateBottomButtons();
            viewModel.loadGoodsInfo();
            viewModel.searchRecommend();
            goodId = viewModel.getGoodsId();
        }
    }

    /**
     * Runs the current action with code 1; the null check covers a call before the view model is
     * set.
     */
    @Override
    public void onCountdownEnd() {
        if (viewModel != null) {
            viewModel.performCurrentAction(1);
        }
    }

    /**
     * Wires the LiveData the screen reacts to; each observer is bound to this activity's
     * lifecycle.
     */
    @Override
    public void onViewModelReady() {
        viewModel.intentData.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // When no installed activity can handle the intent, its weburl extra is opened in
                // the in-app web view instead.
                if (getPackageManager().resolveActivity(intent, 0) == null) {
                    Intent intentWebView = new Intent(HWDetailActivity.this, HWShowWebViewActivity.class);
                    intentWebView.putExtra("webUrl", intent.getStringExtra("weburl"));
                    startActivity(intentWebView);
                } else {
                    startActivity(intent);
                }
            }
        });
        viewModel.goodsData.observe(this, new Observer<HWHomeGood>() {
            @Override
            public void onChanged(HWHomeGood office_goods_old) {
                // Rebinds the screen for each new goods object; the presale text kept here is
                // later passed by the short URL observer to the share screen.
                presaleText = office_goods_old.getPresaleDiscountFeeText();
                BannerAdapter bannerImageAdapter = new BannerImageAdapter<String>(office_goods_old.getImgUrls()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // The default image is shown both while loading and on failure.
                        Glide.with(holder.itemView)
                                .load(data)
                                .placeholder(R.mipmap.detail_loading_default)
                                .error(R.mipmap.detail_loading_default)
                                .into(holder.imageView);
                    }
                };
                bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the full-screen viewer on the tapped image's position within the
                        // goods' image list.
                        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_CommodityFigure", goodId, "");
                        Intent intent = new Intent(HWDetailActivity.this, HWImageViewerActivity.class);
                        intent.putExtra("urls", JsonUtils.toJson(office_goods_old.getImgUrls()));
                        intent.putExtra("GET_POSITION", position);
                        startActivity(intent);
                    }
                });
                // Resets the indicator to the first page for the new image list; with no images
                // the old text stays.
                if (office_goods_old.getImgUrls() != null && office_goods_old.getImgUrls().size() > 0) {
                    mIndicatorTv.setText("1" + "/" + office_goods_old.getImgUrls().size());
                }

                banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(HWDetailActivity.this);
                banner.addOnPageChangeListener(HWDetailActivity.this);
                // The marketing tip row and its separator view show only when the tip text is not
                // empty.
                if (TextUtils.isEmpty(office_goods_old.getMarketingTips())) {
                    /*恭喜省了*/
                    mCongratunaitionFl.setVisibility(View.GONE);
                    mCongratunaitionView.setVisibility(View.GONE);
                } else {
                    mCongratunaitionFl.setVisibility(View.VISIBLE);
                    mCongratunaitionView.setVisibility(View.VISIBLE);
                    mCongratunationTv.setText(office_goods_old.getMarketingTips());
                }

                if (!TextUtils.isEmpty(office_goods_old.getComments())) {
                    commentTv.setText(office_goods_old.getComments());
                    commentTv.setVisibility(View.VISIBLE);
                } else {
                    commentTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(office_goods_old.getGoodCommentsShare())) {
                    zanTv.setText(office_goods_old.getGoodCommentsShare());
                    zanTv.setVisibility(View.VISIBLE);
                } else {
                    zanTv.setVisibility(View.GONE);
                }
                // A special channel shows llRight and skips filling the detail picture list.
                if (viewModel.isSpecialChannel()){
                    llRight.setVisibility(View.VISIBLE);
                }else {
                    llRight.setVisibility(View.GONE);
                }
                if (!viewModel.isSpecialChannel()) {
                    if (office_goods_old.getImgDetailUrls() != null && office_goods_old.getImgDetailUrls().size() > 0) {
                        if (pictureAdapter == null) {
                            pictureAdapter = new HWDetailPictureAdapter(office_goods_old.getImgDetailUrls());
                            picturesRv.setAdapter(pictureAdapter);
                        } else {
                            pictureAdapter.setUrls(office_goods_old.getImgDetailUrls());
                            pictureAdapter.notifyDataSetChanged();
                        }
                    }
                }

                /*店铺信息*/
                bindShopInfo(office_goods_old);

                // The leading space is the slot the badge image span covers at index 0 to 1.
                SpannableString spannableString = new SpannableString(" " + office_goods_old.getTitle());
                // The shop logo placeholder depends on the channel: one for 1, one for 3, and a
                // third for every other channel.
                if (office_goods_old.getChannelId() == 1) {
                    Glide.with(HWDetailActivity.this)
                            .load(office_goods_old.getShopLogo())
                            .placeholder(R.mipmap.shop_jingdong_default)
                            .error(R.mipmap.shop_jingdong_default)
                            .into(mShopIv);
                } else if (office_goods_old.getChannelId() == 3) {
                    Glide.with(HWDetailActivity.this)
                            .load(office_goods_old.getShopLogo())
                            .placeholder(R.mipmap.shop_taobao_default)
                            .error(R.mipmap.shop_taobao_default)
                            .into(mShopIv);
                } else {
                    Glide.with(HWDetailActivity.this)
                            .load(office_goods_old.getShopLogo())
                            .placeholder(R.mipmap.shop_pinduoduo_default)
                            .error(R.mipmap.shop_pinduoduo_default)
                            .into(mShopIv);
                }
                BitmapDrawable bitmapDrawable = PlatformLabels.createBadge(office_goods_old.getLabelType(), HWDetailActivity.this);
                // Without a badge for the label type the plain title is set, so no stray space shows.
                if (bitmapDrawable != null) {
                    spannableString.setSpan(new CenteredImageSpan(bitmapDrawable, 0, (int) getResources().getDimension(R.dimen.dp_2)),
                            0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleTv.setText(spannableString);
                } else {
                    titleTv.setText(office_goods_old.getTitle());
                }
                couponPriceTv.setText(buildPriceSpan(FormatUtils.formatTwoDecimals(office_goods_old.getFinalPrice())));
                // A null or non-numeric coupon price counts as 0.
                double coupon = NumberParser.parseOrZero(office_goods_old.getCouponPrice());
                // Stays 0 when the goods have no share earn or no earn amount.
                double zhuanyongFanli = 0;
                if (office_goods_old.getShareEarn() != null && office_goods_old.getShareEarn().getBelviVanEarnAmt() != null) {
                    zhuanyongFanli = Double.parseDouble(office_goods_old.getShareEarn().getBelviVanEarnAmt());
                }
                mCalculateLeftTv.setText("¥" + FormatUtils.formatTwoDecimals(coupon + ""));
                mCalculateMidTv.setText("¥" + FormatUtils.formatTwoDecimals(zhuanyongFanli + ""));
                // The right cell is coupon minus subsidy, so coupon 10 and subsidy 3 give 7.
                mCalculateRightTv.setText("¥" + FormatUtils.formatTwoDecimals((coupon - zhuanyongFanli) + ""));
                realPriceTv.setText("¥" + FormatUtils.formatTwoDecimals(office_goods_old.getPrice()));

                bindShareEarn(office_goods_old, office_goods_old.getShareEarn(), office_goods_old.getExperienceShareEarn());

                bindVipCanGet(office_goods_old, office_goods_old.getShareEarn());

                // Channel 1 hides the sales count and shows the likes and comments row; other
                // channels show the sales count instead.
                if (office_goods_old.getChannelId() == 1) {
                    //京东
                    amountTv.setVisibility(View.GONE);
                    mZanAndCommentLl.setVisibility(View.VISIBLE);
                } else {
                    amountTv.setText("已售" + office_goods_old.getSalesTip() + "件");
                    amountTv.setVisibility(View.VISIBLE);
                    mZanAndCommentLl.setVisibility(View.GONE);
                }
                // The recommend reason row shows the presale text; empty text hides it, and the
                // copy click then finds nothing to copy.
                if (TextUtils.isEmpty(office_goods_old.getPresaleDiscountFeeText())) {
                    mRecommendReasonLl.setVisibility(View.GONE);
                } else {
                    mRecommendReasonLl.setVisibility(View.VISIBLE);
                    mRecommendReasonTv.setText(office_goods_old.getPresaleDiscountFeeText());
                }
                bindCalculation(office_goods_old);

                // quan2 here holds the final price, unlike the coupon difference of the same name
                // in bindCalculation; when it equals the original price the struck-through price
                // is hidden.
                double quan2 = NumberParser.parseOrZero(office_goods_old.getFinalPrice());
                double price = NumberParser.parseOrZero(office_goods_old.getPrice());
                mCalculateLeftTitlTv.setText("到手价");
                mQuanhoujiaTv.setText("到手价");
                if (quan2 == price) {
                    realPriceTv.setVisibility(View.GONE);
                } else {
                    realPriceTv.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.recommendData.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> office_goods_olds) {
                // A null or empty list makes the header INVISIBLE rather than GONE, so it keeps
                // its place in the layout.
                if (office_goods_olds != null && office_goods_olds.size() > 0) {
                    mRecommendTitleLl.setVisibility(View.VISIBLE);
                    if (contentAdapter == null) {
                        contentAdapter = new HWDetailAdapter(office_goods_olds, HWDetailActivity.this, HWDetailActivity.this, true);
                        contentRv.setAdapter(contentAdapter);
                    } else {
                        contentAdapter.setItems(office_goods_olds);
                        contentAdapter.notifyDataSetChanged();
                    }
                } else {
                    mRecommendTitleLl.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewModel.errorCodeData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                // Dismissing a dialog that is still showing keeps at most one error dialog; the
                // error code goes in under DATA.
                if (friendlyRemindDialog != null && friendlyRemindDialog.getDialog() != null && friendlyRemindDialog.getDialog().isShowing()) {
                    friendlyRemindDialog.dismiss();
                }
                friendlyRemindDialog = new HWFriendlyRemindDialog();
                Bundle bundle = new Bundle();
                bundle.putInt(HWBaseDialogFragment.DATA, errorCode);
                friendlyRemindDialog.setArguments(bundle);
                friendlyRemindDialog.show(getSupportFragmentManager(), "taobao");
            }
        });
        viewModel.shortUrlData.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel model) {
                Intent intent = new Intent(HWDetailActivity.this, HWNewShareGoodsActivity.class);
                // The presale extra is added only when the text is not empty, so otherwise the
                // share screen gets no such extra.
                if (!TextUtils.isEmpty(presaleText)) {
                    intent.putExtra("presaleDiscountFeeText", presaleText);
                }
                intent.putExtra("short_url_model", model);
                startActivity(intent);
            }
        });
        viewModel.shareUrlData.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel model) {
                ActivityUrlOpener.openUrl(HWDetailActivity.this, model);
            }
        });
        // Each emission shows a new authorization dialog; the value itself is not read.
        viewModel.tipData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWPddAuthDialog dialog = new HWPddAuthDialog();
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        viewModel.loadingData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each loading emission, true or false, closes a buy dialog that is still showing.
                if (goThreeDialog != null && goThreeDialog.getDialog() != null && goThreeDialog.getDialog().isShowing()) {
                    goThreeDialog.dismiss();
                }
            }
        });
        viewModel.detailErrorData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each detail error finishes the activity 500 ms later; the Handler is bound to
                // the observer's thread, the main thread for LiveData observers, so finish runs
                // there.
                Handler h = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        finish();
                        return false;
                    }
                });
                h.sendEmptyMessageDelayed(0, 500);
            }
        });
        viewModel.actionDoneData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean done) {
                // true switches the control to the added state with a toast, and false switches it
                // back to not-added; either way this changes the label toggleAddShop reads.
                if (done) {
                    updateAddShopView(true);
                    ToastUtils.show("~ 添加成功，可在“我的”健康馆管理查看 ~");
                } else {
                    ToastUtils.show("~ 取消成功 ~");
                    updateAddShopView(false);
                }
            }
        });
    }
}
