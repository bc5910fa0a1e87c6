/*
 * Shows a non-cancelable reward dialog built from an HWPreRewardModel passed in the fragment
 * arguments. onAttach reads the model and stores its last reward time in PreRewardPrefs. It must
 * therefore run before onCreateView, which binds the views and calls initView to write the message
 * with both reward amounts colored red. The close button only dismisses; the buy button records a
 * tracking event, opens HWBuyVipActivity and then dismisses. onStart gives the window a fixed
 * width and wrapped height, centered.
 */
package com.jy.hotwheel.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.home.model.HWPreRewardModel;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.vip.activity.HWBuyVipActivity;

import app.stats.BuriedTracker;
import guide.prefs.PreRewardPrefs;

public class HWAttractToVipDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_content)
    public TextView mContentTv;

    @BindView(R.id.tv_tip)
    public TextView mTipTv;

    /**
     * Argument key under which callers must put the Parcelable model; onAttach reads it with no
     * null check.
     */
    public static final String ATTARCT_MODEL = "attract_model";

    /**
     * Set in onAttach and read by initView, so it is filled before any text is built.
     */
    public HWPreRewardModel preRewardModel;

    /**
     * Needs preRewardModel and the bound text views, so it may run only after onAttach and
     * ButterKnife.bind.
     */
    private void initView() {
        setCancelable(false);
        StringBuffer buffer = new StringBuffer();
        buffer.append("好友开通成为平台共建人，奖励你");
        buffer.append(preRewardModel.getPendingUnlockReward());
        buffer.append("元现金红包");
        buffer.append("和");
        buffer.append(preRewardModel.getThisWeekPendingUnlock());
        buffer.append("NB已发放至账户");

        // highlight the two reward amounts
        SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
        // Offset 15 is the length of the fixed prefix before the first amount; with a reward of
        // "8.8" the span covers 15 to 18. Changing the prefix text means changing these offsets.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff1766)), 15, 15 + preRewardModel.getPendingUnlockReward().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second amount starts after the prefix, the first amount and the six characters of
        // "元现金红包和", hence 21 plus the first length. With "8.8" and "20" the span covers 24 to 26.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff1766)), 21 + preRewardModel.getPendingUnlockReward().length(), 21 + preRewardModel.getPendingUnlockReward().length()+preRewardModel.getThisWeekPendingUnlock().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mContentTv.setText(builder);

        mTipTv.setText("请在"+preRewardModel.getDuration()+"天内领取，否则奖励将失效哦");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        preRewardModel = getArguments().getParcelable(ATTARCT_MODEL);
        // The last reward time is saved as soon as the dialog attaches, before anything is shown.
        PreRewardPrefs.setTime(preRewardModel.getLastRewardTime());
    }

    @OnClick({R.id.iv_close, R.id.tv_to_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_to_buy:
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_GXBuyVIPButton", null);
                Intent intent = new Intent(getActivity(), HWBuyVipActivity.class);
                // Passes the shop fragment's Class object as the "entry" extra, which Intent
                // stores as a Serializable.
                intent.putExtra("entry",YYYMainShopFragment.class);
                startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Text is filled after binding because initView writes to the bound views.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Width comes from the dp_278 dimension resource; height follows the content.
        p.width = getResources().getDimensionPixelSize(R.dimen.dp_278);
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);
    }

    public void display() {
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_attract_vip;
    }
}
