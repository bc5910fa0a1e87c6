/*
 * Binds one NewVipInfo.ProductItem into a product row: image via Glide, title, shop, sold count,
 * three price texts, share-earn text and a bottom savings strip. The constructor looks up the
 * views and registers clicks on the root and the bottom strip. It also applies sized spans and
 * strike-through, so the row is styled before bindItem runs. bindItem stores the item as the
 * root's tag, and onClick reads that tag to open the product's detail activity. A bottom-strip
 * click goes to renew VIP through Navigator.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.vip.model.NewVipInfo;

import app.util.FormatUtils;
import app.common.Navigator;

public class HWBillionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private ImageView goodsImage;
    private RelativeLayout rootLayout;
    private TextView titleView, shopNameView, flashSaleAmountView;
    /**
     * 价格
     */
    private TextView priceView, realPriceView, subsidyPriceView, newbShareEarnView;
    /**
     * 省和NB
     */
    private FrameLayout bottomLayout;
    private TextView bottomNbView, bottomNbTitleView;

    public HWBillionItemViewHolder(Context mContext, @NonNull View itemView) {
        super(itemView);
        this.context = mContext;
        rootLayout = itemView.findViewById(R.id.rl_root);
        /*产品信息*/
        goodsImage = itemView.findViewById(R.id.iv_goods);
        titleView = itemView.findViewById(R.id.tv_title);
        shopNameView = itemView.findViewById(R.id.tv_shopname);
        flashSaleAmountView = itemView.findViewById(R.id.tv_flashsale_amount);

        /*价格*/
        priceView = itemView.findViewById(R.id.tv_price);
        realPriceView = itemView.findViewById(R.id.tv_real_price);
        subsidyPriceView = itemView.findViewById(R.id.tv_subsidy_price);
        newbShareEarnView = itemView.findViewById(R.id.tv_newb_share_earn);
        bottomLayout = itemView.findViewById(R.id.fl_bottom);
        bottomNbView = itemView.findViewById(R.id.tv_bottom_nb);
        bottomNbTitleView = itemView.findViewById(R.id.tv_bottom_nb_title);
        /*事件点击*/
        bottomLayout.setOnClickListener(this);
        // These texts show until bindItem runs, and bindItem overwrites all three through the same
        // span builders.
        priceView.setText(buildPriceSpan("到手价 ¥899"));
        // Strike-through is OR-ed into the paint flags once here, so it stays across rebinds
        // without being set again.
        realPriceView.setPaintFlags(realPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        realPriceView.setText("¥929");
        subsidyPriceView.setText(buildSubsidySpan("¥358"));
        rootLayout.setOnClickListener(this);
    }

    private @NonNull
    SpannableString buildPriceSpan(String content) {
        SpannableString spannableString = new SpannableString(content);
        int smallStart = 0;
        int middleStart = 3;
        int largestStart = content.indexOf("¥") + 1;
        int smallEnd = middleStart;
        spannableString.setSpan(new AbsoluteSizeSpan((int) this.context.getResources().getDimension(R.dimen.dp_11)), smallStart, smallEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) this.context.getResources().getDimension(R.dimen.dp_12)), middleStart, largestStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) this.context.getResources().getDimension(R.dimen.dp_20)), largestStart, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private @NonNull
    SpannableString buildSubsidySpan(String content) {
        SpannableString spannableString = new SpannableString(content);
        int smallStart = 0;
        int smallEnd = 1;
        int largestEnd = content.length();
        spannableString.setSpan(new AbsoluteSizeSpan((int) this.context.getResources().getDimension(R.dimen.dp_11)), smallStart, smallEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) this.context.getResources().getDimension(R.dimen.dp_14)), smallEnd, largestEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 填充每一条数据
     */
    public void bindItem(NewVipInfo.ProductItem item) {
        // onClick recovers the product from this tag, so a root click before any bind finds no
        // item.
        rootLayout.setTag(item);
        Glide.with(this.context).load(item.getPic()).into(goodsImage);
        titleView.setText(item.getProductName());
        shopNameView.setText(item.getShopName());
        flashSaleAmountView.setText("已售" + item.getSaleNum() + "件");
        priceView.setText(buildPriceSpan("到手价 ¥" + item.getFinalPrice()));
        realPriceView.setText("¥" + item.getPrice());
        subsidyPriceView.setText(buildSubsidySpan("¥" + item.getSubsidyAmt()));
        newbShareEarnView.setText("¥ " + FormatUtils.formatTwoDecimals(item.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(item.getShareEarn().getShareEarnNbCount()));

        bottomNbTitleView.setText("最高可省 ");
        bottomNbView.setText("¥ " + FormatUtils.trimTrailingZeros(item.getOpenHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(item.getShareEarn().getBelviVanNbCount()));
        // The savings strip shows only for users at level 1 or lower. The level is read from
        // HWLoginManager at bind time, so a level change shows only after the row is bound again.
        if (HWLoginManager.getInstance().getUserInfo().getUserLevel() <= 1) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_bottom:
                Navigator.getInstance().openRenewVip(context);
                break;
            case R.id.rl_root:
                // Reads back the product stored by bindItem and passes its id to the detail
                // activity under the "goodid" extra.
                NewVipInfo.ProductItem item = (NewVipInfo.ProductItem) rootLayout.getTag();
                Intent intent = new Intent(context, HWBelviVanDetailActivity.class);
                intent.putExtra("goodid", item.getProductId());
                context.startActivity(intent);
                break;
        }
    }
}
