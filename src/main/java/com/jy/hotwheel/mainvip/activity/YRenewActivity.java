/*
 * Drives the membership renewal page: initData asks the view model to load the page, and the
 * observer registered in onViewModelReady stores each non-null result in renewInfo, fills the
 * statistics panels through renderData and fills or refreshes the product list. The notice banner
 * is a fade animation restarted through a handler message after each run, with the notice list
 * rotated by one between runs. onStop cancels the animation and drops any pending restart, and
 * onStart restarts it if the banner was ever built. Taps on the panels and the back button arrive
 * through ButterKnife bindings, open other pages and log tracking events.
 */
package com.jy.hotwheel.mainvip.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainvip.adapter.YRenewProductAdapter;
import com.jy.hotwheel.mainvip.model.YYRenewBean;
import com.jy.hotwheel.mainvip.repository.YRenewViewModel;

import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 续费
 */
public class YRenewActivity extends HWBaseLifeCycleActivity<YRenewViewModel>
{
    /**
     * Message code shared by AnimatorHandler and every sendEmptyMessage/removeMessages call in
     * this class; both sides must use the same value.
     */
    private static final int CAROUSEL_MSG = 1;

    /**
     * Static nested class, so it holds no implicit reference to the activity, and the animator is
     * held weakly; each CAROUSEL_MSG restarts the animator if it still exists.
     */
    public static class AnimatorHandler extends Handler
    {
        public WeakReference<ObjectAnimator> animatorRef;

        public AnimatorHandler(ObjectAnimator objectAnimator)
        {
            animatorRef = new WeakReference<>(objectAnimator);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what == CAROUSEL_MSG)
            {
                // If the animator has been garbage-collected the message is silently ignored and
                // the carousel stops.
                ObjectAnimator objectAnimator = animatorRef.get();
                if(objectAnimator != null)
                    objectAnimator.start();
            }
        }
    }

    @BindView(R.id.tvDaoQi)
    public TextView tvDaoQi;
    @BindView(R.id.flNotice)
    public FrameLayout flNotice;
    @BindView(R.id.tvNotice)
    public TextView tvNotice;
    /**
     * Stays null until showNotices runs with a non-empty list; onStart and onStop check for null
     * because of this.
     */
    private AnimatorHandler carouselHandler;
    public  ObjectAnimator noticeAnimator;

    @BindView(R.id.recyclerRenewProduct)
    public RecyclerView recyclerRenewProduct;
    public YRenewProductAdapter productAdapter;

    @BindView(R.id.tvRegisterDays)
    public TextView tvRegisterDays;
    @BindView(R.id.tvTotalOrders)
    public TextView tvTotalOrders;

    // 累计省钱
    @BindView(R.id.flTotalSave)
    public LinearLayout flTotalSave;
    @BindView(R.id.tvTotalSaveAmt)
    public TextView tvTotalSaveAmt;
    @BindView(R.id.tvSelfSaveAmt)
    public TextView tvSelfSaveAmt;
    @BindView(R.id.tvUnSelfSaveAmt)
    public TextView tvUnSelfSaveAmt;

    // 累计预估收益
    @BindView(R.id.flTotalEstimateAmount)
    public LinearLayout flTotalEstimateAmount;
    @BindView(R.id.tvTotalEstimateAmount)
    public TextView tvTotalEstimateAmount;
    @BindView(R.id.tvEstimateAmount)
    public TextView tvEstimateAmount;
    @BindView(R.id.tvTotalWithdrawalAmount)
    public TextView tvTotalWithdrawalAmount;

    // 邀请收益 - 朋友奖励
    @BindView(R.id.flInviteFriendRewards)
    public LinearLayout flInviteFriendRewards;
    @BindView(R.id.tvInviteFriendRewards)
    public TextView tvInviteFriendRewards;
    @BindView(R.id.tvInviteFriendPaid)
    public TextView tvInviteFriendPaid;

    // 购物即存
    @BindView(R.id.flHealthAmount)
    public LinearLayout flHealthAmount;
    @BindView(R.id.tvHealthAmount)
    public TextView tvHealthAmount;
    @BindView(R.id.tvHealthOrder)
    public TextView tvHealthOrder;

    // 累计NB
    @BindView(R.id.flTotalNb)
    public LinearLayout flTotalNb;
    @BindView(R.id.tvTotalNb)
    public TextView tvTotalNb;
    @BindView(R.id.tvTotalNbWorth)
    public TextView tvTotalNbWorth;


    private Context context;

    /**
     * Latest non-null bean delivered by the view model; renderData reads it directly, so it must
     * be assigned before renderData is called.
     */
    private YYRenewBean renewInfo;

    public YRenewActivity()
    {
    }

    /**
     * 让公告轮播展示
     */
    private void showNotices(final List<String> notices)
    {
        // With no notices the banner is hidden and no animator or handler is built, so later
        // onStart/onStop calls find nothing to restart.
        if(notices == null || notices.size() <= 0)
        {
            flNotice.setVisibility(View.GONE);
            return;
        }
        flNotice.setVisibility(View.VISIBLE);
        tvNotice.setText(notices.get(0));

        // Six alpha keyframes spread evenly over 5000 ms give five 1000 ms steps: fade in during
        // the first second, stay fully visible for three seconds, fade out in the last second.
        noticeAnimator = ObjectAnimator.ofFloat(flNotice, "alpha", 0f, 1f, 1f, 1f, 1f, 0f);
        noticeAnimator.setDuration(5000);
        noticeAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Guards against an empty list, since the rotation below would otherwise fail on
                // remove(0).
                if(notices.size() == 0)
                    return;
                // Rotates the list in place, for example [A, B, C] becomes [B, C, A] and B is
                // shown next; this changes the order of the list passed in, and add/remove need
                // that list to be modifiable.
                notices.add(notices.remove(0));
                tvNotice.setText(notices.get(0));
                // The restart goes through the handler rather than calling start() here, so onStop
                // can drop a pending restart with removeMessages.
                carouselHandler.sendEmptyMessage(CAROUSEL_MSG);
            }
        });
        // The listener reads carouselHandler only when an animation ends, so assigning it after
        // addListener is enough; the message sent next starts the first run.
        carouselHandler = new AnimatorHandler(noticeAnimator);
        carouselHandler.sendEmptyMessage(CAROUSEL_MSG);
    }

    /**
     * 展示数据
     */
    private void renderData()
    {
        // 通知
        showNotices(renewInfo.getCarousels());

        // Expiry date is inserted as returned by the bean, without formatting.
        tvDaoQi.setText("会员将于" + renewInfo.getVipEndTime() + "过期");
        tvRegisterDays.setText("" + renewInfo.getRegisterDays());
        tvTotalOrders.setText("" + renewInfo.getTotalOrders());

        // 累计省钱
        if(FormatUtils.parseDoubleSafe(renewInfo.getTotalSaveAmt()) > 0)
        {
            // Each panel is shown only when its parsed amount is greater than zero; a value of
            // zero or less hides the whole panel and leaves its old text unchanged.
            flTotalSave.setVisibility(View.VISIBLE);
            tvTotalSaveAmt.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getTotalSaveAmt()));
            tvSelfSaveAmt.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getSelfSaveAmt()));
            tvUnSelfSaveAmt.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getUnSelfSaveAmt()));
        }
        else
            flTotalSave.setVisibility(View.GONE);

        // 累计预估收益
        if(FormatUtils.parseDoubleSafe(renewInfo.getTotalEstimateAmount()) > 0)
        {
            flTotalEstimateAmount.setVisibility(View.VISIBLE);
            tvTotalEstimateAmount.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getTotalEstimateAmount()));
            tvEstimateAmount.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getEstimateAmount()));
            tvTotalWithdrawalAmount.setText("\u00a5" + renewInfo.getTotalWithdrawalAmount());
        }
        else
            flTotalEstimateAmount.setVisibility(View.GONE);

        // 邀请收益 - 朋友奖励
        if(FormatUtils.parseDoubleSafe(renewInfo.getInviteFriendRewards()) > 0)
        {
            flInviteFriendRewards.setVisibility(View.VISIBLE);
            tvInviteFriendRewards.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getInviteFriendRewards()));
            tvInviteFriendPaid.setText("" + renewInfo.getInviteFriendPaid());
        }
        else
            flInviteFriendRewards.setVisibility(View.GONE);

        // 购物即存
        if(FormatUtils.parseDoubleSafe(renewInfo.getHealthAmount()) > 0)
        {
            flHealthAmount.setVisibility(View.VISIBLE);
            tvHealthAmount.setText("\u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getHealthAmount()));
            tvHealthOrder.setText("" + renewInfo.getHealthOrder());
        }
        else
            flHealthAmount.setVisibility(View.GONE);

        // 累计NB
        if(FormatUtils.parseDoubleSafe(renewInfo.getTotalNb()) > 0)
        {
            flTotalNb.setVisibility(View.VISIBLE);
            tvTotalNb.setText("NB " + renewInfo.getTotalNb());
            // The worth line repeats the NB count and appends the yen value formatted to two
            // decimals.
            tvTotalNbWorth.setText("NB " + renewInfo.getTotalNb() + "  ≈  \u00a5" + FormatUtils.formatTwoDecimals(renewInfo.getTotalNbWorth()));
        }
        else
            flTotalNb.setVisibility(View.GONE);
    }

    @Override
    public void initData()
    {
        // Only starts the load; the result arrives later through the observer registered in
        // onViewModelReady, and nothing is requested when the view model is null.
        super.initData();
        // 获取数据
        if(viewModel != null)
            viewModel.loadRenewPage();
    }

    @Override
    public void initWidgets()
    {
        super.initWidgets();
        setupStatusBar(true);
        hideTitleBar();
    }

    @OnClick({R.id.ivBack,
            R.id.flTotalSave,
            R.id.flTotalEstimateAmount,
            R.id.flInviteFriendRewards,
            R.id.flHealthAmount,
            R.id.flTotalNb})
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Dispatches on the id of the tapped view; the ids match the ones bound to this method in
        // the ViewBinding class.
        switch (v.getId())
        {
            case R.id.ivBack:
            {
                finish();
                break;
            }
            // 累计省钱
            case R.id.flTotalSave:
            {
                Navigator.getInstance().openMyOrders(context);
                BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_Show", "");
                break;
            }
            // 累计预估收益
            case R.id.flTotalEstimateAmount:
            {
                // Users above level 2 (for example level 3) get the first web page, and levels 2
                // and below get the second.
                if(HWLoginManager.getInstance().getUserDetail().getUserLevel() > 2)
                    Navigator.getInstance().openShowWebView(context, "https://m.app.example/app/health/load");
                else
                    Navigator.getInstance().openShowWebView(context, "https://m.app.example/app/withdraw");
                BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_Earn", "");
                break;
            }
            // 邀请收益 - 朋友奖励
            case R.id.flInviteFriendRewards:
            {
                // The current user level is appended as the level query parameter of the page
                // address.
                Navigator.getInstance().openShowWebView(context, "https://m.app.example/app/partner?level=" + HWLoginManager.getInstance().getUserDetail().getUserLevel());
                BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_Invite", "");
                break;
            }
            // 购物即存
            case R.id.flHealthAmount:
            {
                Navigator.getInstance().openShowWebView(context, "https://m.app.example/app/save-fund");
                BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_HealthAmount", "");
                break;
            }
            // 累计NB
            case R.id.flTotalNb:
            {
                Navigator.getInstance().openShowWebView(context, "https://m.app.example/app/nb-account");
                BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_NB", "");
                break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Kept so the Navigator calls in onClick have a Context to start pages from.
        context = this;
        setContentView(R.layout.y_activity_renew);

        // Logs the page-show event once for each creation of the activity, including re-creations.
        BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_Show", "");

        // Only the layout manager is set here; the adapter is attached when the first data with a
        // product list arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerRenewProduct.setLayoutManager(layoutManager);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // On the first start no data has arrived yet, so the handler is null and nothing runs;
        // later starts resume the carousel stopped in onStop.
        if(carouselHandler != null)
            carouselHandler.sendEmptyMessage(CAROUSEL_MSG);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // cancel() also fires onAnimationEnd, which rotates to the next notice and posts a restart
        // message, so removeMessages must come after it to drop that message.
        if(noticeAnimator != null)
            noticeAnimator.cancel();
        if(carouselHandler != null)
            carouselHandler.removeMessages(CAROUSEL_MSG);
    }

    @Override
    public void onViewModelReady()
    {
        super.onViewModelReady();
        // -------------------- 获取数据成功通知 ----------------------
        viewModel.renewData.observe(this, new Observer<YYRenewBean>()
        {
            @Override
            public void onChanged(YYRenewBean yyRenewBean)
            {
                // 获取数据
                renewInfo = yyRenewBean;
                // A null result leaves the page showing whatever was rendered before.
                if(renewInfo == null)
                    return;

                // 展示数据
                renderData();

                // A null product list leaves the list as it was, whether empty or holding earlier
                // data.
                if(renewInfo.getSelfMarketProductItemVos() != null)
                {
                    // The adapter is created once; later results replace its data and trigger a
                    // full redraw.
                    if(productAdapter == null)
                    {
                        productAdapter = new YRenewProductAdapter(R.layout.y_activity_renew_product_item, renewInfo.getSelfMarketProductItemVos());
                        recyclerRenewProduct.setAdapter(productAdapter);
                    }
                    else
                    {
                        productAdapter.setNewInstance(renewInfo.getSelfMarketProductItemVos());
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
