/*
 * Builds the signed-in user's account page: it binds views, sets up two four-column menu grids,
 * and fills the page from the view model's LiveData streams. dataObserver registers one observer
 * per stream (banners, user info, withdraw status, link conversion, authorization failures, token
 * expiry), and each turns a new value into view updates, a dialog or an activity launch. Clicks go
 * through onClick to web pages, activities or dialogs. User info is requested again each time the
 * fragment becomes visible, and in onStart only after the withdraw page was opened, which
 * webViewUrlBack records.
 */
package com.jy.hotwheel.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.activity.YYYMyFriendActivity;
import com.jy.hotwheel.account.adapter.HWNewbAccountBottomMenuAdapter;
import com.jy.hotwheel.account.callback.AccountItemClickListener;
import com.jy.hotwheel.account.dialog.HWWithdrawStatusDialog;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.viewmodel.HWNewbAccountViewModel;
import com.jy.hotwheel.advertise.dialog.HWWithdrawApplyDialog;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.base.widget.circleimage.CustomRoundedCornerImageView;
import com.jy.hotwheel.common.dialog.YYShopManagerDialog;
import com.jy.hotwheel.home.dialog.HWRecogniseFailedDialog;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.okhttp.Utils.LogUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.userlevel.UserLevelIcon;
import app.util.ActivityUrlOpener;
import app.util.ToastUtils;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.common.JumpDispatcher;
import app.common.HtmlUtils;
import app.request.SingletonLoader;
import app.common.Navigator;
import app.stats.BuriedTracker;

import java.util.List;

/**
 * Implements AccountItemClickListener so the menu adapters can report clicks back through
 * onItemClick, and YYYMainShopListener so changeLink can start a channel-link request on this
 * fragment's view model.
 */
public class HWNewbAccountFragment extends HWBaseFragment<HWNewbAccountViewModel> implements AccountItemClickListener, YYYMainShopListener {

    /**
     * Both menu adapters are rebuilt on every user-info update from the same medical directory
     * data; the constructor flag (true here, false for adapterMenu2) picks the variant.
     */
    public HWNewbAccountBottomMenuAdapter adapterMenu;
    public HWNewbAccountBottomMenuAdapter adapterMenu2;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ivDoctorLevel)
    public ImageView ivDoctorLevel;
    @BindView(R.id.ivDoctorLevel2)
    public ImageView ivDoctorLevel2;
    @BindView(R.id.ivHealthLevel)
    public ImageView ivHealthLevel;
    @BindView(R.id.ivHealthLevel2)
    public ImageView ivHealthLevel2;
    @BindView(R.id.ivUserLevel2)
    public ImageView ivUserLevel2;
    @BindView(R.id.llLevelIcon)
    public LinearLayout llLevelIcon;
    @BindView(R.id.llLevelIcon2)
    public LinearLayout llLevelIcon2;
    @BindView(R.id.iv_account_avatar)
    public CustomRoundedCornerImageView mAvatarIv;
    @BindView(R.id.iv_billion)
    public ImageView mBillionIv;
    @BindView(R.id.tv_account_copy)
    public TextView mCopyTv;
    @BindView(R.id.ll_countdown)
    public LinearLayout mCountdownLl;
    @BindView(R.id.tv_countdown)
    public TextView mCountdownTv;
    @BindView(R.id.tv_account_invitecode_value)
    public TextView mInviteCodeTv;
    @BindView(R.id.tv_account_nickname)
    public TextView mNicknameTv;
    @BindView(R.id.rv_bottom_menu)
    public RecyclerView mRv;
    @BindView(R.id.rv_bottom_menu2)
    public RecyclerView mRv2;
    @BindView(R.id.tv_today_advertise_order)
    public TextView mTodayAdvertiseOrderTv;
    @BindView(R.id.tv_today_own_order)
    public TextView mTodayOwnOrderTv;
    @BindView(R.id.tv_today_predict)
    public TextView mTodayTv;
    @BindView(R.id.iv_user_level)
    public ImageView mUserLevelIv;
    @BindView(R.id.tvAccBean)
    public TextView tvAccBean;
    @BindView(R.id.tvAccNB)
    public TextView tvAccNB;
    @BindView(R.id.tvBtnWithdrawal)
    public TextView tvBtnWithdrawal;
    @BindView(R.id.tvFriendIncome)
    public TextView tvFriendIncome;
    @BindView(R.id.tvFriendTotal)
    public TextView tvFriendTotal;
    @BindView(R.id.tvMonthIncome)
    public TextView tvMonthIncome;
    @BindView(R.id.tvTiXianPrice)
    public TextView tvTiXianPrice;
    @BindView(R.id.tvTiXianRank)
    public TextView tvTiXianRank;
    @BindView(R.id.tvTotalIncome)
    public TextView tvTotalIncome;
    @BindView(R.id.ivTiXianShai)
    public ImageView ivTiXianShai;

    /**
     * Holds the most recent shop manager dialog; each call to showShopManagerDialog replaces it
     * with a new instance.
     */
    private YYShopManagerDialog yyShopManagerDialog;
    /**
     * Kept so that a dialog that is still showing can be dismissed before a new one replaces it.
     */
    private HWTransferAuthorizeDialog hwTransferAuthorizeDialog;
    /**
     * Written only when a user-info update carries a non-empty VIP price, so an empty or null
     * price keeps the previous value.
     */
    private String getVipPrice;
    /**
     * Set when the withdraw page is opened and cleared once onStart or onHiddenChanged uses it;
     * starting empty means the first onStart does not trigger a refresh.
     */
    private String webViewUrlBack = "";

    /**
     * Appends the access token and the order type to the order-page address; the own-orders row
     * passes 1 and the promoted-orders row passes 2, so the second gives a query ending in
     * "&type=2".
     */
    private void jumpToOrders(final int i) {
        String url = "https://m.mall.example/app/orders?openId=" + HWLoginManager.getInstance().getAccessToken() + "&type=" + i;
        Intent intent = new Intent(getActivity(), HWShowWebViewActivity.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    /**
     * Updates both level icons and stores the fresh user detail in the login manager, so that
     * later reads such as the invite-code copy and the withdraw level check use current data.
     */
    private void setCustomerUI(NewbAccountUserInfo newbAccountUserInfo) {
        setUserLevelImage(newbAccountUserInfo.getUserInfo());
        HWLoginManager.getInstance().saveUserDetail(newbAccountUserInfo.getUserInfo());
    }

    /**
     * The same level is applied to both icon views because the page has two level rows, and only
     * one of them is visible at a time.
     */
    private void setUserLevelImage(UserDetail userDetail) {
        UserLevelIcon.getInstance().setLevelBigIcon(userDetail.getUserLevel(), mUserLevelIv);
        UserLevelIcon.getInstance().setLevelBigIcon(userDetail.getUserLevel(), ivUserLevel2);
    }

    /**
     * Same steps as setCustomerUI; the user-info observer picks between the two by the user's VIP
     * flag.
     */
    private void setVipUI(NewbAccountUserInfo newbAccountUserInfo) {
        setUserLevelImage(newbAccountUserInfo.getUserInfo());
        HWLoginManager.getInstance().saveUserDetail(newbAccountUserInfo.getUserInfo());
    }

    /**
     * Shown in the child fragment manager, so the dialog belongs to this fragment rather than to
     * the activity.
     */
    private void showShopManagerDialog() {
        yyShopManagerDialog = new YYShopManagerDialog();
        yyShopManagerDialog.show(getChildFragmentManager(), "yyShopManagerDialog");
    }

    /**
     * A dialog that is still showing is dismissed first, so two authorize dialogs never stack. The
     * model travels in the arguments under HWBaseDialogFragment.DATA. Unlike the other dialogs
     * here, this one uses the parent fragment manager.
     */
    private void showTransferAuthorizeDialog(HWShortUrlModelBatch model) {
        if (hwTransferAuthorizeDialog != null) {
            if (hwTransferAuthorizeDialog.getDialog() != null && hwTransferAuthorizeDialog.getDialog().isShowing()) {
                hwTransferAuthorizeDialog.dismiss();
            }
        }
        hwTransferAuthorizeDialog = new HWTransferAuthorizeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HWBaseDialogFragment.DATA, model);
        hwTransferAuthorizeDialog.setArguments(bundle);
        hwTransferAuthorizeDialog.show(getParentFragmentManager(), "taobao");
    }

    @Override
    public void changeLink(String activityUrl, int channelId) {
        // The result does not come back from this call; it arrives later through
        // changeLinkLiveData, whose observer opens it.
        this.mViewModel.requestChannelInfo(activityUrl, channelId);
    }

    @Override
    public void dataObserver() {
        // Observers are tied to this fragment's lifecycle, so updates stop once it is destroyed.
        mViewModel.bannerLiveData.observe(this, new Observer<List<HWBannerModel>>() {
            // The banner listener hands over a position, which indexes into the list captured when
            // the adapter was built. The fields of the chosen model then go to jumpEvent.
            private void onBannerItemClick(final List hwBannerModels, Object view, int position) {
                HWBannerModel model = (HWBannerModel) hwBannerModels.get(position);
                jumpEvent(model.getJumpType(), model.getUrl(), model.getJumpChannelId(), model.getJumpGoodsId());
            }

            @Override
            public void onChanged(List<HWBannerModel> hwBannerModels) {
                // A null or empty list hides the banner instead of leaving it with an empty
                // adapter.
                if (hwBannerModels != null && hwBannerModels.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    // Glide shows the default banner image both while loading and when the load
                    // fails.
                    BannerAdapter<HWBannerModel, BannerImageHolder> adapter = new BannerImageAdapter<HWBannerModel>(hwBannerModels) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HWBannerModel data, int position, int size) {
                            Glide.with(holder.itemView).load(data.getImgUrl()).placeholder(R.mipmap.app_home_banner_default)
                                    .error(R.mipmap.app_home_banner_default).into(holder.imageView);
                        }
                    };
                    adapter.setOnBannerListener((data, position) -> onBannerItemClick(hwBannerModels, data, position));
                    banner.setAdapter(adapter);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.userInfoLiveData.observe(this, new Observer<NewbAccountUserInfo>() {
            @Override
            public void onChanged(NewbAccountUserInfo newbAccountUserInfo) {
                // The VIP price is saved before the user-detail check below, so it is kept even
                // when the update has no user detail.
                if (newbAccountUserInfo != null && !TextUtils.isEmpty(newbAccountUserInfo.getVipPrice())) {
                    getVipPrice = newbAccountUserInfo.getVipPrice();
                }
                // Without user detail nothing on the page changes, including the menus, the badges
                // and the amounts.
                if (newbAccountUserInfo == null || newbAccountUserInfo.getUserInfo() == null) {
                    return;
                }
                // The fragment itself is passed as the click listener, which sends every menu tap
                // to onItemClick.
                adapterMenu = new HWNewbAccountBottomMenuAdapter(true, newbAccountUserInfo.getMedicalDirectoryVo(), HWNewbAccountFragment.this);
                mRv.setAdapter(adapterMenu);

                adapterMenu2 = new HWNewbAccountBottomMenuAdapter(false, newbAccountUserInfo.getMedicalDirectoryVo(), HWNewbAccountFragment.this);
                mRv2.setAdapter(adapterMenu2);

                // The default avatar stays as a placeholder until the remote image loads.
                SingletonLoader.getInstance().load(newbAccountUserInfo.getUserInfo().getAvatarUrl()).target(mAvatarIv).placeholder(R.mipmap.account_avatar_default).start(getActivity());
                mNicknameTv.setText(newbAccountUserInfo.getUserInfo().getNickName());
                mInviteCodeTv.setText(newbAccountUserInfo.getUserInfo().getInviteCode());
                if (newbAccountUserInfo.getUserInfo().isVip()) {
                    setVipUI(newbAccountUserInfo);
                } else {
                    setCustomerUI(newbAccountUserInfo);
                }

                // These two flags decide below which of the two level-icon rows is shown.
                boolean  isDoctor = false;
                boolean  isHealth = false;
                if (newbAccountUserInfo.getMedicalDirectoryVo() != null) {
                    ivDoctorLevel.setVisibility(View.VISIBLE);
                    ivDoctorLevel2.setVisibility(View.VISIBLE);

                    LogUtil.d("devlog","medicalDirectoryVo=="+ newbAccountUserInfo.getMedicalDirectoryVo().getIdentity());
                    // Identity 1 or 2 picks a doctor badge image; any other value hides both
                    // doctor icons. When there is no medical directory, isDoctor stays false and
                    // the doctor icons keep whatever visibility they had.
                    switch (newbAccountUserInfo.getMedicalDirectoryVo().getIdentity()) {
                        case 1:
                            ivDoctorLevel.setImageResource(R.mipmap.y_doctor_level_zhi_ku_gu_wen);
                            ivDoctorLevel2.setImageResource(R.mipmap.y_doctor_level_zhi_ku_gu_wen);
                            isDoctor = true;
                            break;
                        case 2:
                            ivDoctorLevel.setImageResource(R.mipmap.y_doctor_level_chuan_bo_da_shi);
                            ivDoctorLevel2.setImageResource(R.mipmap.y_doctor_level_chuan_bo_da_shi);

                            isDoctor = true;
                            break;
                        default:
                            isDoctor = false;
                            ivDoctorLevel.setVisibility(View.GONE);
                            ivDoctorLevel2.setVisibility(View.GONE);
                            break;
                    }

                } else {
                    isDoctor = false;
                }


                // Only the value 1 shows the health badge; every other value hides both health
                // icons.
                if (newbAccountUserInfo.getUserInfo().getHealthConsultant() == 1) {
                    ivHealthLevel.setVisibility(View.VISIBLE);
                    ivHealthLevel2.setVisibility(View.VISIBLE);
                    ivHealthLevel.setImageResource(R.mipmap.y_health_level_icon);
                    ivHealthLevel2.setImageResource(R.mipmap.y_health_level_icon);
                    isHealth = true;
                }else{
                    ivHealthLevel.setVisibility(View.GONE);
                    ivHealthLevel2.setVisibility(View.GONE);
                    isHealth = false;
                }

                // with both badges shown, the second level-icon row is used
                if(isDoctor && isHealth){
                    // For example, identity 2 together with healthConsultant 1 shows the second
                    // row, while identity 0 with healthConsultant 1 keeps the first row.
                    llLevelIcon.setVisibility( View.GONE);
                    llLevelIcon2.setVisibility(View.VISIBLE);
                }else{
                    llLevelIcon.setVisibility(View.VISIBLE);
                    llLevelIcon2.setVisibility( View.GONE);
                }

                // The profile part above is already updated at this point; without the high-user
                // data, the amount fields simply keep their previous text.
                if (newbAccountUserInfo.getHighUserDataInfo() == null) {
                    return;
                }
                // An empty or null amount shows a formatted "0" and is never passed to
                // formatTwoDecimals; the month, withdraw, percentage and friend-income fields
                // below follow the same pattern.
                if (FormatUtils.isEmptyOrNull(newbAccountUserInfo.getHighUserDataInfo().getTotalEstimateAmount())) {
                    tvTotalIncome.setText(HtmlUtils.formatPrice(getContext(), "0"));
                } else {
                    tvTotalIncome.setText(HtmlUtils.formatPrice(getContext(), FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getTotalEstimateAmount())));
                }
                if (FormatUtils.isEmptyOrNull(newbAccountUserInfo.getHighUserDataInfo().getMonthEstimateAmount())) {
                    tvMonthIncome.setText(HtmlUtils.formatPrice(getContext(), "0"));
                } else {
                    tvMonthIncome.setText(HtmlUtils.formatPrice(getContext(), FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getMonthEstimateAmount())));
                }
                // NB uses floor formatting and beans use two decimals. Neither field has an
                // empty-value fallback.
                tvAccNB.setText(FormatUtils.formatPreciseFloor(newbAccountUserInfo.getHighUserDataInfo().getHoldTotalNb()));
                tvAccBean.setText(FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getTotalGoldenBeansNum()));
                if (FormatUtils.isEmptyOrNull(newbAccountUserInfo.getHighUserDataInfo().getWithDrawAmount())) {
                    // The withdraw amount gets a plain currency prefix rather than
                    // HtmlUtils.formatPrice, and the percentage below gets a "%" suffix.
                    tvTiXianPrice.setText("¥0");
                } else {
                    tvTiXianPrice.setText("¥" + FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getWithDrawAmount()));
                }
                if (FormatUtils.isEmptyOrNull(newbAccountUserInfo.getHighUserDataInfo().getPercentage())) {
                    tvTiXianRank.setText("0%");
                } else {
                    tvTiXianRank.setText(FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getPercentage()) + "%");
                }
                // This emptiness check uses TextUtils.isEmpty instead of
                // FormatUtils.isEmptyOrNull, which the other amounts use.
                if (TextUtils.isEmpty(newbAccountUserInfo.getHighUserDataInfo().getTodayIncome())) {
                    mTodayTv.setText(HtmlUtils.formatPrice(getContext(), "0"));
                } else {
                    mTodayTv.setText(HtmlUtils.formatPrice(getContext(), FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getTodayIncome())));
                }
                // Order and fan counts are shown as the raw strings from the response, with no
                // formatting.
                mTodayOwnOrderTv.setText(newbAccountUserInfo.getHighUserDataInfo().getTodayBuyOrders());
                mTodayAdvertiseOrderTv.setText(newbAccountUserInfo.getHighUserDataInfo().getTodayPromoteOrder());
                tvFriendTotal.setText(newbAccountUserInfo.getHighUserDataInfo().getFansCount());
                if (FormatUtils.isEmptyOrNull(newbAccountUserInfo.getHighUserDataInfo().getFansEarn())) {
                    tvFriendIncome.setText(HtmlUtils.formatPrice(getContext(), "0"));
                } else {
                    tvFriendIncome.setText(HtmlUtils.formatPrice(getContext(), FormatUtils.formatTwoDecimals(newbAccountUserInfo.getHighUserDataInfo().getFansEarn())));
                }
            }
        });
        // Reads the latest user-info value, not the emitted one, so it shows nothing until user
        // info with a money amount has loaded. True opens the status dialog. False opens the apply
        // dialog with "dealing" set to true. Both dialogs get the amount under "amount".
        mViewModel.withdrawStatusLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.userInfoLiveData.getValue() == null || mViewModel.userInfoLiveData.getValue().getHighUserDataInfo() == null || mViewModel.userInfoLiveData.getValue().getHighUserDataInfo().getMoneyAmount() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("amount", mViewModel.userInfoLiveData.getValue().getHighUserDataInfo().getMoneyAmount());
                if (aBoolean) {
                    HWWithdrawStatusDialog hwWithdrawStatusDialog = new HWWithdrawStatusDialog();
                    hwWithdrawStatusDialog.setArguments(bundle);
                    hwWithdrawStatusDialog.show(getChildFragmentManager(), "withdrawStatus");
                } else {
                    HWWithdrawApplyDialog hwRecogniseFailedDialog = new HWWithdrawApplyDialog();
                    bundle.putBoolean("dealing", true);
                    hwRecogniseFailedDialog.setArguments(bundle);
                    hwRecogniseFailedDialog.show(getChildFragmentManager(), "withdraw");
                }
            }
        });
        // Opens the converted channel link that was requested through changeLink.
        mViewModel.changeLinkLiveData.observe(this, model -> ActivityUrlOpener.open(getActivity(), model));
        // The emitted value is ignored. A fresh request model with request type 2 and auth type 4
        // opens the authorize dialog, exactly as the verify-limit observer below does.
        mViewModel.verifyFailedLiveData.observe(this, value -> {
            HWShortUrlModelBatch hwShortUrlModelBatch = new HWShortUrlModelBatch();
            hwShortUrlModelBatch.setReqType(2);
            hwShortUrlModelBatch.setAuthType(4);
            showTransferAuthorizeDialog(hwShortUrlModelBatch);
        });
        mViewModel.verifyLimitLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNoAuth) {
                HWShortUrlModelBatch hwShortUrlModelBatch = new HWShortUrlModelBatch();
                hwShortUrlModelBatch.setReqType(2);
                hwShortUrlModelBatch.setAuthType(4);
                showTransferAuthorizeDialog(hwShortUrlModelBatch);
            }
        });
        // Opens the login screen with YYYMainShopFragment's class as the "entry" extra; Class is
        // Serializable, so it can travel in the intent.
        mViewModel.tokenExpiredLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                intent.putExtra("entry", YYYMainShopFragment.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_newb_account;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Both grids use four columns. Nested scrolling is off so they scroll with the page, and
        // the fixed-size flag lets RecyclerView skip re-measuring when the adapter content
        // changes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setNestedScrollingEnabled(false);
        mRv.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        mRv2.setLayoutManager(gridLayoutManager2);
        mRv2.setNestedScrollingEnabled(false);
        mRv2.setHasFixedSize(true);

        // With no stored user detail, the login screen opens (with this fragment's class as the
        // entry) and the method returns before any level icon is set.
        if (HWLoginManager.getInstance().getUserDetail() == null) {
            Intent intent = new Intent(getActivity(), HWLoginActivity.class);
            intent.putExtra("entry", HWNewbAccountFragment.class);
            startActivity(intent);
            return;
        }
        setUserLevelImage(HWLoginManager.getInstance().getUserDetail());
    }

    /**
     * Delegates to JumpDispatcher, passing this fragment along with the context and the banner's
     * jump fields.
     */
    public void jumpEvent(int jumpType, String jumpUrl, int channelID, String goodId) {
        JumpDispatcher.dispatchJump(getContext(), this, jumpType, jumpUrl, channelID, goodId);
    }

    /**
     * Butter Knife binds this single handler to each listed view id. The switch dispatches on the
     * clicked view's id, and any id without a case falls to default and does nothing.
     */
    @Override
    @OnClick({2131231589, 2131233369, 2131231676, 2131231997, 2131232028, 2131232027, 2131233620, 2131233621,
            2131231937, 2131232711, 2131231163, 2131231228, 2131233058, 2131233059, 2131233060, 2131233061, 2131231564,
            2131231713, 2131231712})
    public void onClick(View view) {
        switch (view.getId()) {
            // The tracking event is recorded before the share page opens.
            case R.id.ivTiXianShai:
                BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHMyPage_ShowOff", "");
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/withdraw-share");
                break;
            case R.id.tv_see_order:
                Intent intent = new Intent(getActivity(), HWShowWebViewActivity.class);
                intent.putExtra("webUrl", "https://m.mall.example/app/subsidy-orders");
                startActivity(intent);
                break;
            case R.id.tv_see_order_health:
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/health/self/orders");
                break;
            case R.id.flGoFriend:
                startActivity(new Intent(getActivity(), YYYMyFriendActivity.class));
                break;
            // Both ids open the full order list; unlike jumpToOrders, the address has no type
            // parameter.
            case R.id.tvOrder1:
            case R.id.ll_my_orders:
                BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHMyPage_MyOrder", null);
                String url = "https://m.mall.example/app/orders?openId=" + HWLoginManager.getInstance().getAccessToken();
                Intent ordersIntent = new Intent(getActivity(), HWShowWebViewActivity.class);
                ordersIntent.putExtra("webUrl", url);
                startActivity(ordersIntent);
                break;
            case R.id.tvOrder2:
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/health/self/orders");
                break;
            case R.id.tvOrder3:
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/health/travel/orders");
                break;
            case R.id.tvOrder4:
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/health/register/record");
                break;
            case R.id.ll_today_belvivan_orders:
                BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHMyPage_MySelfOrder", null);
                jumpToOrders(1);
                break;
            case R.id.ll_today_ad_orders:
                BuriedTracker.getInstance().trackEvent("ZLHMyPage", "ZLHVIPPage_BuyGoods", null);
                jumpToOrders(2);
                break;
            case R.id.tv_account_copy:
                // Copies only for a logged-in user with a non-empty invite code, read from the
                // login manager's stored detail rather than from the text view.
                if (HWLoginManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(HWLoginManager.getInstance().getUserDetail().getInviteCode())) {
                    AndroidUtils.copyToClipboard(HWLoginManager.getInstance().getUserDetail().getInviteCode());
                    ToastUtils.show("内容已复制");
                }
                break;
            case R.id.flTodayIncome:
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/estimated-earnings");
                break;
            case R.id.llTotalIncomeTip:
                // The dialog gets its text only through the tag argument of show; no arguments
                // bundle is set.
                HWRecogniseFailedDialog hwRecogniseFailedDialog = new HWRecogniseFailedDialog();
                hwRecogniseFailedDialog.show(getChildFragmentManager(), "累计总收益###包含累计已提现收益和当前预估总收益");
                break;
            case R.id.llAccBean:
                Navigator.getInstance().openGb(getActivity());
                break;
            case R.id.llAccNB:
                Navigator.getInstance().openAccountWebView(getActivity());
                break;
            case R.id.tvBtnWithdrawal:
                // Users above level 2 get a different page and no refresh marker. For example,
                // level 3 opens that page, while level 2 (or a missing detail) opens the withdraw
                // page and sets webViewUrlBack, so the next onStart reloads the user info.
                UserDetail withdrawUserDetail = HWLoginManager.getInstance().getUserDetail();
                if (withdrawUserDetail != null && withdrawUserDetail.getUserLevel() > 2){
                    Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/health/load");
                }else{
                    webViewUrlBack = "https://m.mall.example/app/withdraw";
                    Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/withdraw");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("youhua", "HWNewbAccountFragment ---onHiddenChanged-------" + hidden);
        // On becoming visible, the fragment clears the withdraw marker so onStart won't refresh
        // twice, then calls both view-model loaders. The null check covers calls made before the
        // view model exists. The tracker page name is set whether or not the view model exists.
        if (!hidden) {
            if (mViewModel != null) {
                webViewUrlBack = "";
                mViewModel.requestUserInfo();
                mViewModel.loadUserInfo();
            }
            BuriedTracker.getInstance().setCurrentPageName(getClass().getSimpleName());
        }
    }

    @Override
    public void onItemClick(int position) {
        // Every menu item opens the shop manager dialog; the position is not used.
        showShopManagerDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("youhua", "HWNewbAccountFragment ---onStart-------" + webViewUrlBack);
        // The refresh runs once per withdraw visit, because the marker is cleared before the two
        // user-info requests are made.
        if ("https://m.mall.example/app/withdraw".equals(webViewUrlBack)) {
            webViewUrlBack = "";
            mViewModel.requestUserInfo();
            mViewModel.loadUserInfo();
        }
    }
}
