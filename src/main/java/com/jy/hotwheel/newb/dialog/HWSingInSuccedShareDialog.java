/*
 * Shows a non-cancelable popup after sign-in that offers sharing. onAttach reads a SignInSuccess
 * from the arguments, and onCreateView binds the layout and starts the blink spin. onStart sizes
 * the dimmed window and runs handleView, which fills the share and sign-in NB amounts, picks VIP
 * or trial wording and builds the urlData query string. The share button logs an event and opens
 * the share web view with that string, while close only dismisses; both dismiss at the end.
 */
package com.jy.hotwheel.newb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.newb.model.SignInSuccess;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

import java.net.URLEncoder;

public class HWSingInSuccedShareDialog extends HWBaseDialogFragment {

    public static String SING_INT_SUCCESS = "SING_INT_SUCCESS";
    @BindView(R.id.tv_subsidy_amount)
    public TextView mSubsidyAmountTv;
    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;
    @BindView(R.id.tv_gosee)
    public TextView tvGosee;
    @BindView(R.id.tvShareNb)
    public TextView tvShareNb;
    @BindView(R.id.tvTiYan)
    public TextView tvTiYan;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    private RotateAnimation animation;
    private SignInSuccess signInSuccess;
    /**
     * Query string for the share page. It stays empty until handleView runs with data, and an
     * empty value makes the share click skip navigation.
     */
    private String urlData="";

    /**
     * 价格文案，整数部分放大显示
     */
    @SuppressLint("WrongConstant")
    private SpannableString getSpannableCoupon(boolean isDeductive, String price) {
        SpannableString spannableString;
        // Both labels are five characters long, so the fixed 0..5 prefix span fits either one.
        // With isDeductive false and "9.9", the text is "券后价 ¥9.9" with a large "9" and a small
        // ".9".
        if (isDeductive) {
            spannableString = new SpannableString("厉害价 ¥" + price);
        } else {
            spannableString = new SpannableString("券后价 ¥" + price);
        }
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_11)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), 5, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_11)), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), 5, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spannableString;

    }

    /**
     * First character at dp_11 and the remainder at dp_14; an empty string puts the 0..1 span
     * outside the text.
     */
    private SpannableString getSubsidyPriceSpanText(String subsidyPrice) {
        SpannableString spannableString;
        spannableString = new SpannableString(subsidyPrice);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_14)), 1, subsidyPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void handleView() {
        // Without data nothing is filled in and urlData stays empty, so the share button only
        // dismisses.
        if (signInSuccess == null) {
            return;
        }
        // VIP users lose the trial label and get the plain reward wording; other users see both
        // the label and the trial wording.
        if (HWLoginManager.getInstance().getUserDetail().isVip()) {
            tvTiYan.setVisibility(View.GONE);
            tvTip.setText("7天特别奖励NB");
        } else {
            tvTiYan.setVisibility(View.VISIBLE);
            tvTip.setText("7天特别奖励体验NB");
        }
        /**
         * 分享NB
         */
        tvShareNb.setText(FormatUtils.formatPreciseFloor(signInSuccess.getShareNbNum()));
        /**
         * 签到NB
         */
        mSubsidyAmountTv.setText(FormatUtils.formatPreciseFloor(signInSuccess.getSignNbNum()));
        // Only the two image URLs go through toURLEncoded. Invite code, amounts and record id are
        // appended as their string forms, so invite code AB12 yields "&inviteCode=AB12". A null or
        // empty image URL becomes an empty value.
        urlData="avatarUrl="+toURLEncoded(signInSuccess.getAvatarUrl())
                +"&inviteCode="+signInSuccess.getInviteCode()
                +"&shareNbNum="+signInSuccess.getShareNbNum()
                +"&sharePosterImgUrl="+toURLEncoded(signInSuccess.getSharePosterImgUrl())
                +"&taskRecordId="+signInSuccess.getTaskRecordId()
                +"&totalNbNum="+signInSuccess.getTotalNbNum();
    }

    private void initView() {
        // Back press and outside taps do not dismiss, so the popup closes only through onClick.
        setCancelable(false);
        // Endless linear spin of the blink image about its centre, one turn per 6000 ms.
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
        // Only the data is read here because views do not exist yet; handleView uses it once the
        // window is shown.
        signInSuccess = (SignInSuccess) getArguments().getSerializable(SING_INT_SUCCESS);

    }

    @OnClick({R.id.iv_close, R.id.tv_gosee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_gosee:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_ShareImmediately", null);
                // The event is logged even when urlData is empty and no page opens; the dialog
                // dismisses in both cases.
                if(!TextUtils.isEmpty(urlData)){

                    Log.d("urlData",urlData);
                    Navigator.getInstance().openShareWebViewWithParams(getActivity(),urlData);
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
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, which animates mBlinkIv.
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
        // Runs after super.onStart so the dialog window exists: full width, content height,
        // centred, 0.7 dim.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // Filling data here means it is rebuilt, urlData included, each time the fragment starts
        // again.
        handleView();
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_singin_succed_share;
    }
    /**
     * Form-encodes a value as UTF-8, so "a b/c" becomes "a+b%2Fc". Null or empty input and any
     * encoding failure return an empty string after a debug log.
     */
    private String toURLEncoded(String paramString) {
        if ((paramString == null) || (paramString.equals(""))) {
            Log.d("toURLEncoded", "toURLEncoded error:"+paramString);
            return "";
        }
        try {
            return URLEncoder.encode(paramString, "UTF-8");
        } catch (Exception localException) {
            Log.d("toURLEncoded", "toURLEncoded error:"+paramString, localException);
        }
        return "";
    }
}
