/*
 * Binds one subsidy progress card: a circular progress bar, a title and tip chosen from the card
 * type and position, and three amounts (left, total, gained). A missing or zero subsidy collapses
 * the card to zero size. Otherwise bind stores a history index as a tag on the root layout.
 * onClick reads that tag to pick which history page the "view history" text opens.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.widget.CircleProgress;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.util.FormatUtils;
import app.util.Logger;
import app.stats.BuriedTracker;

//进度ViewHolder
public class HWProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;

    private LinearLayout rootLayout;

    //进度条
    private CircleProgress progressView;

    //title1
    private TextView title1Text;

    //补贴提示
    private TextView tipText;
    //title2
    private TextView title2Text;

    //剩余补贴金
    private TextView leftText;

    //总补贴
    private TextView midText;

    //已得补贴
    private TextView rightText;

    // 查看历史补贴
    private TextView rightSubText;

    public HWProgressViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        rootLayout = itemView.findViewById(R.id.ll_root);
        progressView = itemView.findViewById(R.id.cp_progress);
        title1Text = itemView.findViewById(R.id.tv_title1);
        tipText = itemView.findViewById(R.id.tvBuTieTip);
        title2Text = itemView.findViewById(R.id.tv_title2);
        leftText = itemView.findViewById(R.id.tv_left);
        midText = itemView.findViewById(R.id.tv_mid);
        rightText = itemView.findViewById(R.id.tv_right);
        rightSubText = itemView.findViewById(R.id.tv_right_sub);
        rightSubText.setOnClickListener(this);
    }


    /**
     * The first character (¥) is 12dp and the rest uses the given pixel size. For "¥88.00" at
     * 26dp, only "88.00" is drawn large.
     */
    private SpannableString buildAmountText(String amountText, int amountSize) {
        SpannableString spannableString = new SpannableString(amountText);
        Logger.debug("getHasGetText", amountText + "     " + amountText.indexOf("¥"));
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(amountSize), 1, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The tag follows from type and pos: type 2 with pos 1 gives 2, and any other pair keeps pos,
     * so type 1 with pos 1 gives 1 and type 1 with pos 2 gives 2. getSubsidy and getGainSubsidy
     * are parsed with Double.valueOf, so non-numeric text throws.
     */
    public void bind(NewVipInfo.SubsidyInfoBean subsidy, int pos, int type) {
        if (subsidy == null || subsidy.getSubsidy() == null || Double.valueOf(subsidy.getSubsidy()) == 0) {
            // Hiding alone is not enough here; the width and height are also set to 0 so the
            // collapsed card takes no space in the list.
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            rootLayout.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootLayout.setLayoutParams(layoutParams);
        } else {
            // The history index is stored here (1 shopping, 2 百亿), and onClick reads it back to
            // choose the history page.
            rootLayout.setTag(type == 2 && pos == 1 ? 2 : pos);
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            rootLayout.setVisibility(View.VISIBLE);
            // A recycled holder may have been collapsed before, so the fixed 145dp height and full
            // width are restored each time the card is shown.
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dp_145);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            rootLayout.setLayoutParams(layoutParams);
            // Gained over total, as a percent. For gained 30 and total 120 this gives 25.
            float progress = (float) (Double.valueOf(subsidy.getGainSubsidy()) / Double.valueOf(subsidy.getSubsidy()) * 100);
            if (Float.isNaN(progress)) {
                progress = 0;
            }
            // Overshoot is capped, so gained 150 of a total of 100 shows 100.
            progress = Math.min(progress, 100);
            if (progress == 100) {
                progressView.setValue(progress);
            }
            // Any non-zero value below 1, negatives included, is raised to 1 so a small gain still
            // shows on the ring. 0 stays 0, and 100 is set again unchanged.
            if (progress == 0) {
                progressView.setValue(progress);
            } else {
                progressView.setValue(Math.max(progress, 1));
            }
            // Only type 1 with pos 1 or 2, and type 2 with pos 1, set the texts. Any other pair
            // keeps the texts from the holder's previous bind.
            if (type == 1) {
                if (pos == 1) {
                    title1Text.setText("购物补贴金");
                    title2Text.setText("大 于 十 元 订 单·单 单 返");
                    tipText.setText("购物补贴总金额");
                } else if (pos == 2) {
                    title1Text.setText("百亿补贴金");
                    title2Text.setText("百 亿 补 贴 商 品·单 单 补");
                    tipText.setText("百亿补贴总金额");
                }
            } else if (type == 2) {
                if (pos == 1) {
                    title1Text.setText("百亿补贴金");
                    title2Text.setText("百 亿 补 贴 商 品·单 单 补");
                    tipText.setText("百亿补贴总金额");
                }
            }
            // The surplus and gained amounts use 20dp and the total uses 26dp, so the middle
            // figure stands out.
            leftText.setText(buildAmountText("¥" + FormatUtils.formatTwoDecimals(subsidy.getSurplusSubsidy()), (int) (context.getResources().getDimension(R.dimen.dp_20))));
            midText.setText(buildAmountText("¥" + FormatUtils.formatTwoDecimals(subsidy.getSubsidy()), (int) (context.getResources().getDimension(R.dimen.dp_26))));
            rightText.setText(buildAmountText("¥" + FormatUtils.formatTwoDecimals(subsidy.getGainSubsidy()), (int) (context.getResources().getDimension(R.dimen.dp_20))));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //查看历史补贴点击处理
            case R.id.tv_right_sub:
                // The tag is the history index from bind. Tag 1 opens vip-rebate and tag
                // 2 opens subsidy-rebate. Any other value starts nothing. Tracking is skipped
                // while BuriedTracker.isDebug is set.
                int tag = (int) rootLayout.getTag();
                // The tag is set only in the visible branch of bind, and the cast to int needs it
                // to be there.
                Intent intent = new Intent(context, HWShowWebViewActivity.class);
                if (tag == 1) {
                    intent.putExtra("webUrl", "https://m.rewards.example/app/vip-rebate");
                    context.startActivity(intent);
                    if (!BuriedTracker.isDebug) {
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_HistoricalShoppingSubsidy");
                    }
                } else if (tag == 2) {
                    intent.putExtra("webUrl", "https://m.rewards.example/app/subsidy-rebate");
                    context.startActivity(intent);
                    if (!BuriedTracker.isDebug) {
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ACo-creatorInvitesAFriend");
                    }
                }

                break;
        }
    }
}
