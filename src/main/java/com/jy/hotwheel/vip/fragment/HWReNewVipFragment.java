/*
 * Drives a membership renewal screen: it watches two LiveData streams on its view model, one
 * carrying the page data (shown through a RecyclerView adapter, a bottom price line and an
 * optional reward dialog) and one carrying the outcome of a join attempt (opening a success
 * activity or a failure dialog). The list's scroll offset is accumulated in totalY and turned into
 * a top-bar alpha and a status-bar gradient, which onStart recomputes on each return to the page.
 * The join button depends on limitRenewInfo, which is set only after the first page data arrives,
 * so earlier clicks do nothing. Callbacks from the adapter and dialogs either scroll the list or
 * ask the view model for fresh data.
 */
package com.jy.hotwheel.vip.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.vip.activity.HWBuySuccessActivity;
import com.jy.hotwheel.vip.activity.HWReNewVipActivity;
import com.jy.hotwheel.vip.adapter.HWNewVipXuFeiAdapter;
import com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog;
import com.jy.hotwheel.vip.dialog.HWGetInviteRewardDialog;
import com.jy.hotwheel.vip.dialog.HWVipXuFeiTip;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.util.HWXuFeiListener;
import com.jy.hotwheel.vip.util.HWXuFeiTipListener;
import com.jy.hotwheel.vip.viewholder.HWLiBaoXingJuHuiViewHolder;
import com.jy.hotwheel.vip.viewmodel.HWVipViewModel;

import app.stats.BuriedTracker;
import app.vip.dialog.RenewVipDialog;
import app.common.Navigator;

import org.jetbrains.annotations.NotNull;

public class HWReNewVipFragment extends HWBaseFragment<HWVipViewModel> implements HWGetInviteRewardDialog.OnBuyFailedDialogListenner, HWBuyVipFailedDialog.OnBuyFailedDialogListenner, HWLiBaoXingJuHuiViewHolder.Listenner, HWXuFeiListener, HWXuFeiTipListener {

    @BindView(R.id.fl_topbar)
    public FrameLayout mTopBarFl;
    @BindView(R.id.rv_content)
    public RecyclerView mRv;
    @BindView(R.id.tv_bottom_tip)
    public TextView mBottomTipTv;
    @BindView(R.id.tvBuyVipTip)
    public TextView tvBuyVipTip;
    @BindView(R.id.iv_serve)
    public ImageView mServeIv;

    @BindView(R.id.ll_channel_pay)
    public LinearLayout mChannelLl;
    @BindView(R.id.tv_channel_price)
    public TextView mChannlePriceTv;
    @BindView(R.id.tv_channel_originprice)
    public TextView mChannleOriginPriceTv;
    @BindView(R.id.tv_channel_text)
    public TextView mChannelTextTv;

    @BindView(R.id.fl_bottom)
    public FrameLayout mJoinFl;
    @BindView(R.id.tvJoin)
    public TextView tvJoin;

    /**
     * Created on the first page-data emission and reused afterwards, so later emissions only swap
     * the data and redraw.
     */
    private HWNewVipXuFeiAdapter adapter1;
    /**
     * Running sum of vertical scroll deltas in pixels; it drives the top bar's fade and is reset
     * to 0 whenever the first item is visible again.
     */
    private int totalY;
    public LinearLayoutManager myLinearLayoutManager;

    private RenewVipDialog joinVipBottomDialog;
    private HWVipXuFeiTip vipXuFeiTipDialog;
    private NewVipInfo.LimitRenewInfo limitRenewInfo;
    public NewVipInfo.ChannelInfoBean channelInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_newvip;
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {

        myLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(myLinearLayoutManager);
    }

    @Override
    public void initListener() {
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                // Only the first 255 px of scroll matter: for totalY = 100, alpha is about 0.39,
                // so the top bar is partly shown and the status-bar colour keeps an alpha of about
                // 0.61.
                totalY = totalY + dy;
                float alpha = (totalY <= 255 ? totalY : 255) / 255f;
                mTopBarFl.setAlpha(alpha);
                float a = 1f - alpha;

                changeTopBg(getColorWithAlpha(a, Color.parseColor("#201D1D")), getColorWithAlpha(a, Color.parseColor("#201D1D")));

                // Any non-zero alpha switches the service icon to its alternate image; only a
                // fully hidden top bar keeps the default one.
                if (alpha > 0) {
                    mServeIv.setImageResource(R.mipmap.newvip_serve2);
                }else{
                    mServeIv.setImageResource(R.mipmap.newvip_serve);
                }

                // Summing deltas can drift from the true offset, so whenever item 0 is visible the
                // state is forced back to the unscrolled look.
                if (myLinearLayoutManager != null && myLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    resetTopBarBg();
                }
            }
        });
    }

    /**
     * Replaces the top byte of baseColor with alpha scaled to 0..255 and clamped, keeping its RGB
     * bits; alpha 0.5 gives (int)127.5 = 127, so the result is 0x7F in the top byte plus the base
     * RGB. Adding works because the two parts share no bits, even when the shifted byte makes the
     * int negative.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Matches the state at zero scroll: top bar hidden, status bar fully opaque in the base
     * colour, default service icon.
     */
    private void resetTopBarBg() {
        totalY = 0;
        mTopBarFl.setAlpha(0f);
        changeTopBg(getColorWithAlpha(1f, Color.parseColor("#201D1D")), getColorWithAlpha(1f, Color.parseColor("#201D1D")));
        mServeIv.setImageResource(R.mipmap.newvip_serve);
    }

    private void scrollVip() {
        // Item 1 must exist; the call then places it 400dp above the top edge of the list.
        if (mRv.getAdapter().getItemCount() > 1){
            if (myLinearLayoutManager != null) {
                int dp400 = (int) getResources().getDimension(R.dimen.dp_400);
                myLinearLayoutManager.scrollToPositionWithOffset(1, -dp400);
            }
        }
    }

    /**
     * -1 means no position chosen; this class only stores the value for others to get and set.
     */
    private int selectedPosition = -1;

    @Override
    public void dataObserver() {
        mViewModel.newVipInfo.observe(this, new Observer<NewVipInfo>() {
            @Override
            public void onChanged(NewVipInfo newVipInfo) {

                // Marks the data as belonging to the renewal page before the adapter sees it.
                newVipInfo.setReNewPage(true);
                mJoinFl.setVisibility(View.VISIBLE);

                if (adapter1 == null) {
                    adapter1 = new HWNewVipXuFeiAdapter(newVipInfo).setXuFeiListener(HWReNewVipFragment.this);
                    mRv.setAdapter(adapter1);
                    resetTopBarBg();
                } else {
                    adapter1.setVipInfo(newVipInfo);
                    adapter1.notifyDataSetChanged();
                }

                mBottomTipTv.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the channel block's space in the layout while hiding it, and
                // channelInfoBean is cleared, so each data update starts from no channel
                // selection.
                mChannelLl.setVisibility(View.INVISIBLE);
                // Dereferences the limit-renew info, so the page data must carry it.
                showBottomLiBao99(newVipInfo.getLimitRenewInfo());
                channelInfoBean = null;

                // The reward dialog shows only for a positive reward count; its tag joins title
                // and content with "###", each falling back to "" when the tips map is missing.
                if (newVipInfo.getTips() != null && newVipInfo.getTips().getPreActivityVipRewards() > 0) {
                    HWBaseDialogFragment dialogFragment = new HWGetInviteRewardDialog(HWReNewVipFragment.this);
                    NewVipInfo.DialogMap preReceiveTips = newVipInfo.getTips().getPreReceiveTips();
                    String title = "";
                    String content = "";
                    if (preReceiveTips != null) {
                        title = preReceiveTips.getTitle();
                        content = preReceiveTips.getContent();
                    }
                    dialogFragment.show(getParentFragmentManager(), title + "###" + content);
                }

                // Stored last, after the views are updated; openJoinVipDialog reads it and returns
                // early while it is still null.
                limitRenewInfo = newVipInfo.getLimitRenewInfo();
                refreshUserDetail(newVipInfo);
            }
        });

        mViewModel.joinVipResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {

                // A null value here would fail on unboxing, so the stream must only carry true or
                // false.
                if (isSuccess) {
                    Intent buySuccessIntent = new Intent(getActivity(), HWBuySuccessActivity.class);
                    // Passes the renewal activity's class as the "entry" extra so the success
                    // screen knows which page opened it.
                    buySuccessIntent.putExtra("entry", HWReNewVipActivity.class);
                    startActivity(buySuccessIntent);
                } else {

                    new HWBuyVipFailedDialog(HWReNewVipFragment.this).show(getChildFragmentManager(), "");
                }
            }
        });
    }

    private boolean test = true;

    private void setTestData(NewVipInfo newVipInfo) {
    }

    @OnClick({R.id.fl_join, R.id.iv_serve})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the dialog first, then logs one tracking event; the debug flag is checked
            // before the enabled flag, so in debug builds only the first event name is sent.
            case R.id.fl_join:
                //点击加入
                openJoinVipDialog();
                if (BuriedTracker.isDebug) {
                    BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ImmediatelyOpened");
                } else if (BuriedTracker.isEnabled) {
                    BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ImmediatelyARenewal");
                }
                break;
            case R.id.iv_serve:
                Navigator.getInstance().openConnectService(getActivity());
                break;
        }
    }

    private void openJoinVipDialog() {
        if (limitRenewInfo == null) {
            return;
        }
        // Any dialog still on screen is dismissed before a new one is built, so two renewal
        // dialogs never stack.
        if (joinVipBottomDialog != null && joinVipBottomDialog.isShowing()) {
            joinVipBottomDialog.dismissIfShowing();
        }
        joinVipBottomDialog = new RenewVipDialog(getContext(), limitRenewInfo);
        joinVipBottomDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The status bar belongs to the activity, so on each return its colour is rebuilt from the
        // saved totalY, capped at 255, to match the list's current scroll.
        if (mViewModel != null) {
            mViewModel.requestPayment();

            float a = 1f - (totalY > 255 ? 255 : totalY) / 255f;

            changeTopBg(getColorWithAlpha(a, Color.parseColor("#201D1D")), getColorWithAlpha(a, Color.parseColor("#201D1D")));

            BuriedTracker.getInstance().setCurrentPageName(this.getClass().getSimpleName());
        }
    }

    private void refreshUserDetail(NewVipInfo newVipInfo) {
        UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
        // Copies VIP flag, level and avatar from the page data into the stored user detail; both
        // the stored detail and getVipUserinfo must be non-null.
        userDetail.setVip(newVipInfo.getVipUserinfo().isVip());
        userDetail.setUserLevel(newVipInfo.getVipUserinfo().getUserLevel());
        userDetail.setAvatarUrl(newVipInfo.getVipUserinfo().getAvatarUrl());
        HWLoginManager.getInstance().saveUserDetail(userDetail);
    }

    private void showBottomLiBao99(NewVipInfo.LimitRenewInfo limitRenewInfo) {
        mBottomTipTv.setText(getSpannableString("激活全部专属权益 ¥" + limitRenewInfo.getLimitPrice() + " /年"));
        tvJoin.setText("立即激活");
    }

    //渠道详情提示
    @Override
    public void onLibaoXingjuhui(NewVipInfo.ChannelInfoBean channelInfoBean) {
        // Fills the channel views only; the parameter shadows the field of the same name, which
        // this method leaves as it is.
        if (channelInfoBean == null) {
            return;
        }
        mChannlePriceTv.setText(getSpannableString("¥" + channelInfoBean.getChannelVipPrice() + " /年"));

        // OR-ing the strike-through flag keeps the view's other paint flags, and repeating the
        // call changes nothing.
        mChannleOriginPriceTv.setPaintFlags(mChannleOriginPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mChannleOriginPriceTv.setText("¥" + channelInfoBean.getVipPrice());
        mChannelTextTv.setText(channelInfoBean.getChannelName());
    }

    /**
     * Sizes four ranges: text before '¥' at 12dp, the '¥' at 14dp, everything up to '/' at 26dp,
     * and the rest at 12dp. For "¥128 /年", '¥' is at 0 and '/' at 5, so "128 " is large and "/年"
     * small. The text must contain '¥' before '/', or indexOf gives -1 and setSpan gets an invalid
     * range.
     */
    private SpannableString getSpannableString(String text){
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_12))), 0, text.indexOf("¥"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_14))), text.indexOf("¥"), text.indexOf("¥")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_26))), text.indexOf("¥")+1, text.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_12))), text.indexOf("/"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void changeTopBg(int fromColor_1F1F30, int fromColor_4C4E71) {
        // The cast requires the fragment to be hosted by HWReNewVipActivity; a null activity, as
        // after detach, skips the update.
        HWReNewVipActivity activity = (HWReNewVipActivity) getActivity();
        if (activity != null) {
            StatusBarUtil.setStatusBarDrawable(activity, getGradientDrawable(fromColor_1F1F30, fromColor_4C4E71));
        }
    }

    public void changeTopBg(String fromColor, String endColor) {
        HWReNewVipActivity activity = (HWReNewVipActivity) getActivity();
        if (activity != null) {
            StatusBarUtil.setStatusBarDrawable(activity, getGradientDrawable(fromColor, endColor));
        }
    }

    /**
     * Builds a two-stop left-to-right linear gradient used as the status-bar background.
     */
    private GradientDrawable getGradientDrawable(int color1, int color2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{
                color1, color2
        });
        return gradientDrawable;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparsable colour string.
     */
    private GradientDrawable getGradientDrawable(String color1, String color2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{
                Color.parseColor(color1), Color.parseColor(color2)
        });
        return gradientDrawable;
    }

    @Override
    public void onXuFei7NoTip() {
        mViewModel.requestJoinStatus();
    }

    @Override
    public void onGoXuFeiScrollVip() {
        // Uses the exact pixel size of dp_180 and puts item 1 that far above the list's top; it
        // relies on initView having created the layout manager.
        int dp180 = getResources().getDimensionPixelSize(R.dimen.dp_180);
        myLinearLayoutManager.scrollToPositionWithOffset(1, -dp180);
    }

    @Override
    public void onXuFeiTipScroll() {
        scrollToTop();
    }

    private void scrollToTop() {
        // Offset 0 on position 0 puts the first item flush with the top of the list.
        myLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onGoOnPay() {

    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
