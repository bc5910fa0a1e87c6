/*
 * Shows a full-screen, dimmed, non-cancelable phone top-up coupon dialog. Its look and its click
 * tracking depend on the type inside the HWPhoneRechargeData passed in the arguments. onAttach
 * reads the data, onCreateView binds the views, and initView starts two endless animations.
 * initView then calls setTopUI, which lays out types 1 to 5 and copies the type into the type
 * field. onClick uses that same field to choose each button's analytics event, and every button
 * dismisses the dialog, while onDestroyView cancels the animations.
 */
package com.jy.hotwheel.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.home.model.HWPhoneRechargeData;

import app.common.Navigator;
import app.stats.BuriedTracker;

/**
 * 充值话费活动弹窗
 *
 */
public class HWPhoneRechargeADialog extends HWBaseDialogFragment {
    @BindView(R.id.tvPhoneRechargePrice)
    public TextView tvPhoneRechargePrice;
    @BindView(R.id.ivPhoneTipText)
    public ImageView ivPhoneTipText;
    @BindView(R.id.ivPhoneStart)
    public ImageView ivPhoneStart;
    @BindView(R.id.mBlinkIv)
    public ImageView mBlinkIv;
    @BindView(R.id.btnGoToCharge)
    public Button btnGoToCharge;
    @BindView(R.id.ivPhoneShare)
    public ImageView ivPhoneShare;
    /**
     * Parcelable data read in onAttach. If it is null or has type 0, the dialog dismisses itself
     * as soon as its view is built.
     */
    private HWPhoneRechargeData phoneRechargeData;
    private RotateAnimation animation; // 旋转动画
    private AlphaAnimation alphaAnimation; // 透明度动画
    public static final String KEY_DATA = "KEY_DATA";
    /**
     * Stays 0 until setTopUI runs. With 0 or 5, the buttons log no type-specific event.
     */
    private int type = 0; // 1 是直接引导用户，2是引导新人，3是付费拉新分享，4是用户分享

    @BindView(R.id.llNick)
    public LinearLayout llNick;
    @BindView(R.id.ivNickAvatar)
    public CircleImageView ivNickAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.flFailed)
    public FrameLayout flFailed; //非新人话费券展示
    @BindView(R.id.rlPhoneRecharge)
    public RelativeLayout rlPhoneRecharge;

    public int getLayoutResId() {
        return R.layout.hw_dialog_phone_recharge;
    }

    /**
     * All five clickable ids end in dismiss(). Only the type-specific tracking differs between
     * them.
     */
    @OnClick({R.id.btnGoToCharge, R.id.ivClose, R.id.ivPhoneShare, R.id.ivFailedClose, R.id.tvFailedOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGoToCharge:
                // The current time goes into the rand query value, so each tap builds a different
                // URL, for example rand=123456 for a tap at that millisecond.
                long currentTimeMillis = System.currentTimeMillis();
                Navigator.getInstance().openShowWebView(getContext(), "https://m.shop.example/app/activity-top-up?rand=" + currentTimeMillis);
                // Only types 1 and 2 log a top-up event here, since setTopUI makes this button
                // invisible for types 3 and 4.
                if (type == 1) {
                    // 话费券直接引导用户需要的埋点
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_UserTopUp", "");
                } else if (type == 2) {
                    // 话费券直接引导新人需要的埋点
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_NewFriendRecharge", "");
                }
                dismiss();
                break;
            case R.id.ivClose:
                if (type == 1) {
                    // 话费券直接引导用户需要的埋点
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_UserClose", "");
                } else if (type == 2) {
                    // 话费券直接引导新人需要的埋点
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_NewFriendClose", "");
                } else if (type == 3) {
                    // 话费券付费拉新分享弹窗关闭需要的埋点
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_PaymentSharingShutdown", "");
                } else if (type == 4) {
                    // 话费券用户分享弹窗关闭需要的埋点
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_FriendsShareClose", "");
                }
                dismiss();
                break;
            case R.id.ivPhoneShare:
                // Sharing uses the data's title, content and URL. Without data, only the tracking
                // and dismiss run.
                if (phoneRechargeData != null) {
                    ShareUtils.shareDefaultWebpage(phoneRechargeData.getShareTitle(), phoneRechargeData.getShareContent(), phoneRechargeData.getShareUrl());
                }
                if (type == 3) {
                    // 付费被推者分享
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_PayToShare", "");
                } else if (type == 4) {
                    // 领取话费的好友收到话费点击分享
                    BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_FriendsShare", "");
                }
                dismiss();
                break;
            // These two ids belong to the failed panel, which setTopUI shows for type 5 in place
            // of the coupon panel.
            case R.id.ivFailedClose:
                dismiss();
                break;
            case R.id.tvFailedOK:
                //非新人话费券展示
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_Know", "");
                dismiss();
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // getArguments() is used without a null check, so the dialog must be created with an
        // arguments Bundle holding KEY_DATA.
        phoneRechargeData = args.getParcelable(KEY_DATA);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fully transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        int resId = getLayoutResId();
        View v = inflater.inflate(resId, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        // Back presses and outside touches no longer dismiss the dialog, so only the buttons in
        // onClick close it.
        setCancelable(false);
        // Spins from 0 to 360 degrees about the view's own center, one turn every 6000 ms at
        // constant speed, restarting forever.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE); // 设置重复次数
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        mBlinkIv.startAnimation(animation);
        // Fades from opaque to invisible over 1000 ms and, in REVERSE mode, back again, so one
        // full blink takes 2000 ms.
        alphaAnimation = new AlphaAnimation(1, 0); // alpha:透明度从1->0
        alphaAnimation.setRepeatCount(Animation.INFINITE); // 设置重复次数
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(1000);
        ivPhoneStart.startAnimation(alphaAnimation);
        // setTopUI runs after both animations have started. If it dismisses, onDestroyView still
        // cancels them.
        setTopUI();
    }

    /**
     * 设置头部UI
     */
    private void setTopUI() {
        // With no data or a type of 0 there is nothing to show, so the dialog closes before any
        // view is filled.
        if (phoneRechargeData == null || phoneRechargeData.getType() == 0) {
            dismiss();
            return;
        }
        type = phoneRechargeData.getType();
        // These defaults hold for every type: the nickname row and failed panel are hidden and the
        // coupon panel is shown. Each branch below changes only what differs from them.
        llNick.setVisibility(View.GONE);
        flFailed.setVisibility(View.GONE);
        rlPhoneRecharge.setVisibility(View.VISIBLE);
        tvPhoneRechargePrice.setText(phoneRechargeData.getCouponPrice());
        if (type == 1) {
            // 直接引导用户
            ViewGroup.LayoutParams layoutParams = ivPhoneTipText.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_272);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_101);
            ivPhoneTipText.setLayoutParams(layoutParams);
            ivPhoneTipText.setImageResource(R.mipmap.yyy_phone_recharge_text1);
            ivPhoneStart.setImageResource(R.mipmap.yyy_phone_recharge_start1);
            ivPhoneShare.setVisibility(View.GONE);
            // Types 1 and 2 show the top-up button and hide share. Types 3 and 4 do the opposite,
            // using INVISIBLE so the button keeps its layout space.
            btnGoToCharge.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            // 直接引导新人
            ViewGroup.LayoutParams layoutParams = ivPhoneTipText.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_146);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_49);
            ivPhoneTipText.setLayoutParams(layoutParams);
            ivPhoneTipText.setImageResource(R.mipmap.yyy_phone_recharge_text2);
            ivPhoneStart.setImageResource(R.mipmap.yyy_phone_recharge_start2);
            ivPhoneShare.setVisibility(View.GONE);
            btnGoToCharge.setVisibility(View.VISIBLE);
            // Only type 2 shows the inviting user's nickname, plus their avatar loaded with Glide.
            llNick.setVisibility(View.VISIBLE);
            tvNickname.setText(phoneRechargeData.getNickName());
            Glide.with(getContext()).load(phoneRechargeData.getAvatarUrl()).into(ivNickAvatar);

        } else if (type == 3) {
            // 付费拉新分享
            ViewGroup.LayoutParams layoutParams = ivPhoneTipText.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_158);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_103);
            ivPhoneTipText.setLayoutParams(layoutParams);
            ivPhoneTipText.setImageResource(R.mipmap.yyy_phone_recharge_text3);
            ivPhoneStart.setImageResource(R.mipmap.yyy_phone_recharge_start3);
            ivPhoneShare.setVisibility(View.VISIBLE);
            btnGoToCharge.setVisibility(View.INVISIBLE);
        } else if (type == 4) {
            // 领取话费的好友收到话费
            ViewGroup.LayoutParams layoutParams = ivPhoneTipText.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_146);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_48);
            ivPhoneTipText.setLayoutParams(layoutParams);
            ivPhoneTipText.setImageResource(R.mipmap.yyy_phone_recharge_text4);
            ivPhoneStart.setImageResource(R.mipmap.yyy_phone_recharge_start4);
            ivPhoneShare.setVisibility(View.VISIBLE);
            btnGoToCharge.setVisibility(View.INVISIBLE);
        } else if (type == 5) {
            // 非新人话费券展示
            flFailed.setVisibility(View.VISIBLE);
            rlPhoneRecharge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the INFINITE animations once the views are gone. The fields are set to
        // null, and initView creates new ones for a new view.
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full-screen window with a 0.7 dim behind it. FLAG_DIM_BEHIND is added so that dimAmount
        // applies.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }
}
