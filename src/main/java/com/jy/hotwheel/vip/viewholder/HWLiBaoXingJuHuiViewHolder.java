/*
 * Shows one subsidy amount from a channel bean as "¥" plus the value, with a small symbol and
 * large digits. The callback interface and the listener stored in the constructor define how a
 * parent can be told about the channel. This shown code never calls them.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;

public class HWLiBaoXingJuHuiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView tensAmount;
    private Listenner listener;
    private Context context;//出现在哪个activity

    public HWLiBaoXingJuHuiViewHolder(Context context, @androidx.annotation.NonNull View itemView, Listenner libaoListenner) {
        super(itemView);
        this.context = context;
        tensAmount = itemView.findViewById(R.id.tv_libao_amount);
        listener = libaoListenner;
    }

    /**
     * Sizes [0,1) to firstTextSize and the rest to otherTextSize. For example, "¥500" gets the
     * small size on "¥" and the large size on [1,4).
     */
    private SpannableString spanPriceOneCharPrefix(String price, int firstTextSize, int otherTextSize) {
        //1，扩展SpannableString
        SpannableString ss1 = new SpannableString(price);
        //2，通过AbsoluteSizeSpan设置字体大小
        ss1.setSpan(new AbsoluteSizeSpan(firstTextSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(otherTextSize), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * The bean must be non-null. The amount is joined to "¥" as the getter returns it, with no
     * decimal formatting.
     */
    public void bind(NewVipInfo.ChannelInfoBean enjoyGiftInfo) {
        tensAmount.setText(spanPriceOneCharPrefix("¥" + enjoyGiftInfo.getTensOfBillionsSubsidyAmt(), (int) context.getResources().getDimension(R.dimen.dp_16), (int) context.getResources().getDimension(R.dimen.dp_39)));
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Passes the channel bean to the parent that created this holder.
     */
    public interface Listenner {
        void onLibaoXingjuhui(NewVipInfo.ChannelInfoBean channelInfo);
    }
}
