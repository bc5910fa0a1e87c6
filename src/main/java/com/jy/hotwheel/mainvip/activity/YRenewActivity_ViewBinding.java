/*
 * Binds YRenewActivity to its layout the way ButterKnife does: the constructor looks up every
 * annotated view in the given root, casts it and assigns it to the activity's public fields. The
 * five panels and the back button also get debounced click listeners that forward to the
 * activity's onClick. Those clickable views are kept in fields here so unbind can detach their
 * listeners. unbind clears all assigned fields and listeners and may be called only once.
 */
package com.jy.hotwheel.mainvip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YRenewActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private YRenewActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View totalSaveView;
    private View totalEstimateView;
    private View inviteFriendView;
    private View healthAmountView;
    private View totalNbView;
    private View backView;


    @UiThread
    public YRenewActivity_ViewBinding(YRenewActivity target)
    {
        // Uses the window's decor view as root, so the lookups search the whole content view;
        // setContentView must already have run or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YRenewActivity_ViewBinding(final YRenewActivity target, View source)
    {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw; the quoted text names the
        // field in that error.
        target.tvDaoQi = Utils.findRequiredViewAsType(source, R.id.tvDaoQi, "field 'tvDaoQi'", TextView.class);
        target.flNotice = Utils.findRequiredViewAsType(source, R.id.flNotice, "field 'flNotice'", FrameLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        target.recyclerRenewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerRenewProduct, "field 'recyclerRenewProduct'", RecyclerView.class);
        target.tvRegisterDays = Utils.findRequiredViewAsType(source, R.id.tvRegisterDays, "field 'tvRegisterDays'", TextView.class);
        target.tvTotalOrders = Utils.findRequiredViewAsType(source, R.id.tvTotalOrders, "field 'tvTotalOrders'", TextView.class);

        // 累计节省
        View view = Utils.findRequiredView(source, R.id.flTotalSave, "field 'flTotalSave' and method 'onClick'");
        // Lookup and cast are separate steps because the same view also receives a click listener
        // below.
        target.flTotalSave = Utils.castView(view, R.id.flTotalSave, "field 'flTotalSave'", LinearLayout.class);
        totalSaveView = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Forwards to the activity, which chooses the action by the view's id.
                target.onClick(p0);
            }
        });
        target.tvTotalSaveAmt = Utils.findRequiredViewAsType(source, R.id.tvTotalSaveAmt, "field 'tvTotalSaveAmt'", TextView.class);
        target.tvSelfSaveAmt = Utils.findRequiredViewAsType(source, R.id.tvSelfSaveAmt, "field 'tvSelfSaveAmt'", TextView.class);
        target.tvUnSelfSaveAmt = Utils.findRequiredViewAsType(source, R.id.tvUnSelfSaveAmt, "field 'tvUnSelfSaveAmt'", TextView.class);

        // 累计预估收益
        view = Utils.findRequiredView(source, R.id.flTotalEstimateAmount, "field 'flTotalEstimateAmount' and method 'onClick'");
        // Same pattern as the savings panel: field, retained view and forwarding listener.
        target.flTotalEstimateAmount = Utils.castView(view, R.id.flTotalEstimateAmount, "field 'flTotalEstimateAmount'", LinearLayout.class);
        totalEstimateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvTotalEstimateAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalEstimateAmount, "field 'tvTotalEstimateAmount'", TextView.class);
        target.tvEstimateAmount = Utils.findRequiredViewAsType(source, R.id.tvEstimateAmount, "field 'tvEstimateAmount'", TextView.class);
        target.tvTotalWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalWithdrawalAmount, "field 'tvTotalWithdrawalAmount'", TextView.class);

        // 邀请收益 - 朋友奖励
        view = Utils.findRequiredView(source, R.id.flInviteFriendRewards, "field 'flInviteFriendRewards' and method 'onClick'");
        // Same lookup, cast and listener pattern as the panels above.
        target.flInviteFriendRewards = Utils.castView(view, R.id.flInviteFriendRewards, "field 'flInviteFriendRewards'", LinearLayout.class);
        inviteFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvInviteFriendRewards = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendRewards, "field 'tvInviteFriendRewards'", TextView.class);
        target.tvInviteFriendPaid = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendPaid, "field 'tvInviteFriendPaid'", TextView.class);

        // 购物即存
        view = Utils.findRequiredView(source, R.id.flHealthAmount, "field 'flHealthAmount' and method 'onClick'");
        // Same lookup, cast and listener pattern as the panels above.
        target.flHealthAmount = Utils.castView(view, R.id.flHealthAmount, "field 'flHealthAmount'", LinearLayout.class);
        healthAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvHealthAmount = Utils.findRequiredViewAsType(source, R.id.tvHealthAmount, "field 'tvHealthAmount'", TextView.class);
        target.tvHealthOrder = Utils.findRequiredViewAsType(source, R.id.tvHealthOrder, "field 'tvHealthOrder'", TextView.class);

        // 累计NB
        view = Utils.findRequiredView(source, R.id.flTotalNb, "field 'flTotalNb' and method 'onClick'");
        // Same lookup, cast and listener pattern as the panels above.
        target.flTotalNb = Utils.castView(view, R.id.flTotalNb, "field 'flTotalNb'", LinearLayout.class);
        totalNbView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvTotalNb = Utils.findRequiredViewAsType(source, R.id.tvTotalNb, "field 'tvTotalNb'", TextView.class);
        target.tvTotalNbWorth = Utils.findRequiredViewAsType(source, R.id.tvTotalNbWorth, "field 'tvTotalNbWorth'", TextView.class);

        // 返回
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        // The back button has no field in the activity; it is bound only for its click handler, so
        // this retained reference is its only one.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copies the target and clears the field before any cleanup, so a second unbind throws
        // instead of repeating the work.
        YRenewActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity outlive its views without holding them.
        target.tvDaoQi = null;
        target.flNotice = null;
        target.tvNotice = null;
        target.recyclerRenewProduct = null;
        target.tvRegisterDays = null;
        target.tvTotalOrders = null;

        target.flTotalSave = null;
        target.tvTotalSaveAmt = null;
        target.tvSelfSaveAmt = null;
        target.tvUnSelfSaveAmt = null;

        target.flTotalEstimateAmount = null;
        target.tvTotalEstimateAmount = null;
        target.tvEstimateAmount = null;
        target.tvTotalWithdrawalAmount = null;

        target.flInviteFriendRewards = null;
        target.tvInviteFriendRewards = null;
        target.tvInviteFriendPaid = null;

        target.flHealthAmount = null;
        target.tvHealthAmount = null;
        target.tvHealthOrder = null;

        target.flTotalNb = null;
        target.tvTotalNb = null;
        target.tvTotalNbWorth = null;

        // The listeners capture target, so removing them breaks the link from the views back to
        // the activity.
        totalSaveView.setOnClickListener(null);
        totalSaveView = null;
        totalEstimateView.setOnClickListener(null);
        totalEstimateView = null;
        inviteFriendView.setOnClickListener(null);
        inviteFriendView = null;
        healthAmountView.setOnClickListener(null);
        healthAmountView = null;
        totalNbView.setOnClickListener(null);
        totalNbView = null;

        // Back button listener is removed the same way, though no activity field was set for it.
        backView.setOnClickListener(null);
        backView = null;
    }
}
