/*
 * Binds the "my invitation" block: the amount earned, the direct and indirect invite counts, and a
 * confirm button whose label mixes text sizes. Clicks on the confirm button open either the share
 * page or the VIP renewal flow, depending on the logged-in user. The invite icon and layout open a
 * partner page for the user's level. A touch on the right-hand icon of the explanation text opens
 * a web dialog. Spannable builders size each part of a label by locating the marker characters ¥,
 * / and N in it.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.dialog.HWWebViewDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.util.FormatUtils;
import app.util.Logger;
import app.common.Navigator;
import app.stats.BuriedTracker;

//我的邀请的ViewHolder
public class HWMyInviteViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {

    private Context context;

    //说明
    private TextView explainText;

    //已获得
    private TextView hasGetText;

    //直接邀请
    private TextView directNumText;

    //间接邀请
    private TextView indirectNumText;

    //确认邀请按钮
    private RelativeLayout confirmLayout;

    //确认邀请文字
    private TextView confirmText;

    //我的邀请
    private LinearLayout hasInviteLayout;

    //我的邀请图标
    private ImageView hasInviteImage;

    public HWMyInviteViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        explainText = itemView.findViewById(R.id.tv_invite_explain);
        hasGetText = itemView.findViewById(R.id.tv_hasget);
        directNumText = itemView.findViewById(R.id.tv_invite_direct);
        indirectNumText = itemView.findViewById(R.id.tv_invite_indirect);
        confirmLayout = itemView.findViewById(R.id.fl_invite_confirm);
        confirmText = itemView.findViewById(R.id.tv_invite_confirm);
        hasInviteLayout = itemView.findViewById(R.id.ll_hasinvite);
        hasInviteImage = itemView.findViewById(R.id.iv_hasinvite);
        confirmLayout.setOnClickListener(this);
        explainText.setOnTouchListener(this);
        hasInviteLayout.setOnClickListener(this);
        hasInviteImage.setOnClickListener(this);
    }


    /**
     * Splits the label at ¥, / and N into four size bands. For "邀请好友最低奖励 ¥5/位 + NB", range 0–10
     * (prefix and ¥) is 14dp, 10–11 ("5") is 26dp, 11–16 ("/位 + ") is 14dp and 16–18 ("NB") is
     * 26dp. The text must contain ¥, then /, then N, in that order, for the ranges to be valid.
     */
    private SpannableString buildCommissionText(String commissionText) {
        SpannableString spannableString = new SpannableString(commissionText);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), 0, commissionText.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_26))), commissionText.indexOf("¥") + 1, commissionText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), commissionText.indexOf("/"), commissionText.indexOf("N"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_26))), commissionText.indexOf("N"), commissionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Makes the first character (the ¥ added by bind) 12dp and the rest 20dp. For "¥12.50", "¥" is
     * small and "12.50" is large. The input needs at least one character.
     */
    private SpannableString buildHasGetText(String moneyText) {
        SpannableString spannableString = new SpannableString(moneyText);
        Logger.debug("getHasGetText", moneyText + "     " + moneyText.indexOf("¥"));
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_20))), 1, moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //点击右侧图标时弹出网页对话框
    private boolean handleDrawableClick(TextView textView, MotionEvent event, String webUrl) {
        // Index 2 of getCompoundDrawables is the right-side drawable; the order is left, top,
        // right, bottom.
        Drawable drawable = textView.getCompoundDrawables()[2];
        if (drawable == null) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // A hit counts only when x lies in the strip holding the drawable. With width 300, right
        // padding 10 and a 40px drawable, x must be above 250.
        if (event.getX() > textView.getWidth() - textView.getPaddingRight() - drawable.getIntrinsicWidth()) {
            HWWebViewDialog dialog = new HWWebViewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", webUrl);
            dialog.setArguments(bundle);
            // Showing the dialog needs the holder's context to be an HWMainActivity, because the
            // cast fails for any other context. The URL also serves as the fragment tag.
            dialog.show(((HWMainActivity) context).getSupportFragmentManager(), webUrl);
        }
        return false;
    }

    /**
     * A null response leaves the views showing whatever they held before. The commission label is
     * built in the form that buildCommissionText expects.
     */
    public void bind(NewVipInfo.InviteFriendResponse inviteFriendResponse) {
        if (inviteFriendResponse != null) {
            hasGetText.setText(buildHasGetText("¥" + FormatUtils.formatTwoDecimals(inviteFriendResponse.getAmount())));
            directNumText.setText(inviteFriendResponse.getDirectNum());
            indirectNumText.setText(inviteFriendResponse.getInDirectNum());
            confirmText.setText(buildCommissionText("邀请好友最低奖励 ¥" + inviteFriendResponse.getInviteCommission() + "/位 + NB"));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确认邀请
            case R.id.fl_invite_confirm:
                // A missing user detail, or a VIP user, goes to the share page. A logged-in
                // non-VIP user goes to VIP renewal, and that tap is tracked.
                if ((HWLoginManager.getInstance().getUserDetail() == null || HWLoginManager.getInstance().getUserDetail().isVip())) {
                    Intent intent = new Intent(context, HWShowWebViewActivity.class);
                    intent.putExtra("webUrl", "https://m.rewards.example/app/share");
                    context.startActivity(intent);
                }else{
                    Navigator.getInstance().openRenewVip(context);
                    BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ACo-creatorInvitesAFriend");

                }

                break;
            //我的邀请
            case R.id.ll_hasinvite:
            case R.id.iv_hasinvite:
                // Without a user detail there is no level to send, so the click does nothing.
                if (HWLoginManager.getInstance().getUserDetail() == null) {
                    break;
                }
                Intent intent = new Intent(context, HWShowWebViewActivity.class);
                // The user's level is appended as the level query parameter of the partner page.
                intent.putExtra("webUrl", "https://m.rewards.example/app/partner?level=" + HWLoginManager.getInstance().getUserDetail().getUserLevel());
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The tracking event fires on every touch event delivered to the explanation text, not
        // only on the down event. Returning false leaves the touch unconsumed, so the TextView
        // keeps its normal touch handling.
        switch (v.getId()) {
            case R.id.tv_invite_explain:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_WhatNB", null);
                handleDrawableClick((TextView) v, event, "https://m.rewards.example/app/synopsis?type=2");
                break;
        }
        return false;
    }
}
