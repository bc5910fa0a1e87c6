/*
 * Binds the benefits block: the header background and title switch on VIP state, two extra header
 * lines show only for non-VIP users, and the invite-reward line is built from the model. Two price
 * lines are fixed and are set once in the constructor. Spannable builders size each part of a
 * label by its position and by the / and N markers.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;

//权益板块
public class HWQuanYiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;

    //顶部背景,每种状态颜色不一样
    private FrameLayout topLayout;

    //上面标题
    private TextView titleText;

    //权益1
    private TextView top2Text;

    //权益2
    private TextView top3Text;

    //权益3
    private TextView quanyi3Text;

    //权益4
    private TextView quanyi4Text;

    //权益5
    private TextView quanyi5Text;

    public HWQuanYiViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        this.context = context;

        topLayout = itemView.findViewById(R.id.fl_quanyi_top);

        titleText = itemView.findViewById(R.id.tv_top1);

        top2Text = itemView.findViewById(R.id.tv_top2);

        top3Text = itemView.findViewById(R.id.tv_top3);

        quanyi3Text = itemView.findViewById(R.id.tv_quanyi3);

        quanyi4Text = itemView.findViewById(R.id.tv_quanyi4);

        quanyi5Text = itemView.findViewById(R.id.tv_quanyi5);

        // These prices are constant, so they are set once here rather than on each bind.
        quanyi4Text.setText(buildPriceText("约¥5000/年"));

        quanyi5Text.setText(buildPriceText("约¥10000/年"));
    }


    //前两个字符小号,其余大号
    private SpannableString buildLargeAmountText(String amountText) {
        SpannableString spannableString = new SpannableString(amountText);
        // The first two characters are 20dp and the rest 39dp, so the text needs at least two
        // characters.
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_20))), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_39))), 2, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //¥xx/位 + NB
    private SpannableString buildRateText(String rateText) {
        // For "¥20/位 + NB", ¥ (0–1) is 14dp, "20" (1–3) is 26dp, "/位 + " (3–8) is 12dp and "NB"
        // (8–10) is 14dp. The text must contain / before N.
        SpannableString spannableString = new SpannableString(rateText);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_26))), 1, rateText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), rateText.indexOf("/"), rateText.indexOf("N"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), rateText.indexOf("N"), rateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //约¥ 5000/年
    private SpannableString buildPriceText(String priceText) {
        SpannableString spannableString = new SpannableString(priceText);
        // For "约¥5000/年", "约" (0–1) is 12dp, "¥" (1–2) is 14dp, "5000" (2–6) is 26dp and "/年"
        // (6–8) is 12dp.
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_26))), 2, priceText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), priceText.indexOf("/"), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public void bind(NewVipInfo.NbInfoResponseBean nbInfoResponseBean, boolean isVip) {
        // VIP users get the income-benefit title and background with both extra lines hidden.
        // Others get the exclusive title, the other background and both lines shown.
        if (isVip) {
            topLayout.setBackgroundResource(R.mipmap.newvip_item_title3);
            titleText.setText("收益型权益");
            top2Text.setVisibility(View.GONE);
            top3Text.setVisibility(View.GONE);
        } else {
            titleText.setText("真独家");
            top2Text.setVisibility(View.VISIBLE);
            top3Text.setVisibility(View.VISIBLE);
            topLayout.setBackgroundResource(R.mipmap.newvip_item_title);
        }
        // nbInfoResponseBean is used without a null check, so callers must pass a model.
        quanyi3Text.setText(buildRateText("¥" + nbInfoResponseBean.getInviteRewardAmt() + "/位 + NB"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
