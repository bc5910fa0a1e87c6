/*
 * Shows a non-cancelable sign-in success popup for a SignInSuccess passed in the fragment
 * arguments. onAttach reads it and its first sign-in good. onCreateView inflates and binds the
 * layout and starts an endless spin on the blink image. onStart sizes the dimmed window, then
 * handleView fills the tip, day count, NB amount, prices and product image. Close, the product row
 * and the buy text all dismiss the popup; the last two first open a detail page chosen by the
 * good's channel id, and missing data makes handleView dismiss at once.
 */
package com.jy.hotwheel.newb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.newb.model.SignInGood;
import com.jy.hotwheel.newb.model.SignInSuccess;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

public class HWSingInSuccedDialog extends HWBaseDialogFragment {

    /**
     * Argument key under which callers put the Serializable SignInSuccess that onAttach reads
     * back.
     */
    public static String SING_INT_SUCCESS = "SING_INT_SUCCESS";
    @BindView(R.id.tv_subsidy_amount)
    public TextView mSubsidyAmountTv;
    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;
    @BindView(R.id.tv_gosee)
    public TextView tvGosee;
    @BindView(R.id.tvProductPrice)
    public TextView tvProductPrice;
    @BindView(R.id.tvProductPriceVip)
    public TextView tvProductPriceVip;
    @BindView(R.id.tvProductOldPrice)
    public TextView tvProductOldPrice;
    @BindView(R.id.tvProductOldPriceVip)
    public TextView tvProductOldPriceVip;
    @BindView(R.id.iv_billion)
    public ImageView ivBillion;
    @BindView(R.id.tv_subsidy_price)
    public TextView tvSubsidyPrice;
    @BindView(R.id.tvGetTodayTip)
    public TextView tvGetTodayTip;
    @BindView(R.id.tvSingInDay)
    public TextView tvSingInDay;
    @BindView(R.id.tvProductName)
    public TextView tvProductName;
    @BindView(R.id.ivProductIcon)
    public ImageView ivProductIcon;
    @BindView(R.id.tvTodaySaleTip)
    public TextView tvTodaySaleTip;
    /**
     * Recomputed from the logged-in user on each handleView; it is false when there is no user
     * detail.
     */
    public boolean isVip = false;
    private RotateAnimation animation;
    private SignInSuccess signInSuccess;
    private AlphaAnimation alphaAnimation;
    private SignInGood signGood;

    /**
     * 到手价文案，整数部分放大显示
     */
    @SuppressLint("WrongConstant")
    private SpannableString getSpannableCoupon(boolean isDeductive, String price) {
        SpannableString spannableString;
        spannableString = new SpannableString("到手价 ¥" + price);
        // The prefix "到手价 ¥" is 5 chars, so 0..5 is the prefix. Example: price "29.9" gives small
        // "到手价 ¥", large "29" (5..7) and small ".9".
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_11)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first '.' in the whole string is used, but the prefix contains none, so it always
        // falls inside price. Without a dot, everything from index 5 on is enlarged, so "29" spans
        // 5..7.
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), 5, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_11)), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), 5, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spannableString;

    }

    /**
     * Draws the first character at dp_11 and the rest at dp_14, so "¥12" gives a small "¥" and a
     * larger "12". The string needs at least one character, or the 0..1 span falls outside it.
     */
    private SpannableString getSubsidyPriceSpanText(String subsidyPrice) {
        SpannableString spannableString;
        spannableString = new SpannableString(subsidyPrice);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_14)), 1, subsidyPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void handleView() {
        // handleView runs from onStart, so a missing SignInSuccess or first good closes the popup
        // as soon as it is shown.
        if (signInSuccess == null || signGood == null) {
            dismiss();
            return;
        }

        String oldPrice;

        isVip = HWLoginManager.getInstance().getUserDetail() != null
                && HWLoginManager.getInstance().getUserDetail().isVip();

        tvTodaySaleTip.setText("今日好货");

        // The VIP prices, the billion badge and the subsidy price are hidden for every user; only
        // the plain prices set below can appear.
        tvProductOldPriceVip.setVisibility(View.GONE);
        tvProductPriceVip.setVisibility(View.GONE);
        ivBillion.setVisibility(View.GONE);
        tvSubsidyPrice.setVisibility(View.GONE);
        tvGosee.setText("去购买");
        // A streak of exactly 3 days switches to the boosted wording. VIP users get the NB text
        // and others the trial NB text, so there are four possible tips.
        if (signInSuccess.getDurationDays() == 3) {
            if (isVip) {
                tvGetTodayTip.setText("今日获得加码NB");
            } else {
                tvGetTodayTip.setText("今日获得加码体验NB");
            }
        } else {
            if (isVip) {
                tvGetTodayTip.setText("今日获得NB");
            } else {
                tvGetTodayTip.setText("今日获得体验NB");
            }
        }
        // OR-ing adds the strike-through and keeps the view's other paint flags.
        tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvProductName.setText(signGood.getDisplayName());
        // oldPrice is reused, first for the original price and then for the final price. An empty
        // value hides its view instead of showing a bare currency sign.
        oldPrice = signGood.getDisplayOriginalPrice();
        tvProductOldPrice.setVisibility(TextUtils.isEmpty(oldPrice) ? View.GONE : View.VISIBLE);
        tvProductOldPrice.setText(TextUtils.isEmpty(oldPrice) ? "" : ("¥" + oldPrice));
        oldPrice = signGood.getFinalPrice();
        tvProductPrice.setVisibility(TextUtils.isEmpty(oldPrice) ? View.GONE : View.VISIBLE);
        tvProductPrice.setText(TextUtils.isEmpty(oldPrice) ? "" : getSpannableCoupon(false, oldPrice));

        // Glide loads the good's image into the icon view asynchronously.
        Glide.with(getContext())
                .load(signGood.getDisplayImage())
                .into(ivProductIcon);
        /**
         * 签到天数
         */
        tvSingInDay.setText("已完成签到" + signInSuccess.getDurationDays() + "天");

        /**
         * 每日NB
         */
        mSubsidyAmountTv.setText(FormatUtils.formatPreciseFloor(signInSuccess.getSignNbNum()));

    }

    private void initView() {
        // Back press and outside taps cannot close the popup; it closes only through onClick or
        // the missing-data check in handleView.
        setCancelable(false);
        // Turns the blink image a full circle about its own centre every 6000 ms at constant
        // speed, repeating without end.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        mBlinkIv.startAnimation(animation);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Views do not exist yet, so only the data is read here. A missing bundle or key leaves
        // both fields null for handleView to catch.
        signInSuccess = getArguments() == null ? null : (SignInSuccess) getArguments().getSerializable(SING_INT_SUCCESS);
        signGood = signInSuccess != null ? signInSuccess.getFirstSignGood() : null;
    }

    @OnClick({R.id.iv_close, R.id.rlClickProduct, R.id.tv_gosee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_PromoteMakeBillionsOfSubsidies", null);
                dismiss();
                break;
            case R.id.rlClickProduct:
            case R.id.tv_gosee:
                // Navigation needs a positive channel id and a non-empty detail id; otherwise the
                // click only dismisses.
                if (signGood != null) {
                    String detailId = signGood.getDetailId();
                    int channelId = signGood.getChannelId();
                    if (channelId > 0 && !TextUtils.isEmpty(detailId)) {
                        // 按渠道打开对应的详情页
                        switch (channelId) {
                            case 7:
                            case 11:
                            case 21:
                                Navigator.getInstance().openHealthBuyDetail(getContext(), detailId);
                                break;
                            case 14:
                                Navigator.getInstance().openTravelDetailEncoded(getContext(), detailId);
                                break;
                            default:
                                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_ToBuy", null);
                                Navigator.getInstance().openDetail(getContext(), detailId, String.valueOf(channelId),signGood.getDisplayName());
                                break;
                        }
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Views are bound before initView, which starts the animation on mBlinkIv.
        ButterKnife.bind(this, view);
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
        // These are set after super.onStart, once the dialog window exists: full width, content
        // height, centred, with a 0.7 dim behind it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // Data is filled in after the window is sized, and this repeats each time the fragment
        // starts again.
        handleView();
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_singin_succed;
    }
}
