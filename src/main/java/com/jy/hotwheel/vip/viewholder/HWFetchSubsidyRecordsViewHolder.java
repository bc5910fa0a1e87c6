/*
 * Fills one subsidy-record row from a ShareManageModel: image through SingletonLoader, a title led
 * by a channel icon span, original price, coupon amount, a sized after-coupon price and the sold
 * count. bind hides the original-price and coupon labels when both prices are equal. It stores the
 * model as the root's tag last. onClick reads that tag back, and a click on either container opens
 * the goods detail through Navigator.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShareManageModel;

import app.widget.CenteredImageSpan;
import app.common.Navigator;
import app.request.SingletonLoader;

public class HWFetchSubsidyRecordsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private ImageView goodsImage;
    private RelativeLayout rootLayout;
    private LinearLayout flashSaleLayout;
    private TextView titleView, originalPriceView, couponTicketView, couponPriceView, soldCountView, shareView, newbShareEarnView, deleteView, copyView;

    public HWFetchSubsidyRecordsViewHolder(Context mContext, @NonNull View itemView) {
        super(itemView);
        this.context = mContext;
        flashSaleLayout = itemView.findViewById(R.id.ll_flashsale);
        rootLayout = itemView.findViewById(R.id.rl_flashsale);
        goodsImage = itemView.findViewById(R.id.iv_flashsale);
        titleView = itemView.findViewById(R.id.tv_flashsale);
        originalPriceView = itemView.findViewById(R.id.tv_flashsale_real_price);
        // Strike-through is added once at construction and stays in the paint flags across
        // rebinds.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        couponTicketView = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        couponPriceView = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        soldCountView = itemView.findViewById(R.id.tv_flashsale_amount);
        shareView = itemView.findViewById(R.id.tv_flashsale_share);
        newbShareEarnView = itemView.findViewById(R.id.tv_newb_share_earn);/* 分享赚的NB数量 */
        deleteView = itemView.findViewById(R.id.tv_flashsale_delete);
        copyView = itemView.findViewById(R.id.tv_flashsale_copy);

        shareView.setOnClickListener(this);
        flashSaleLayout.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        copyView.setOnClickListener(this);
    }


    /**
     * 构建券后价的Spannable
     *
     * @param price 价格字符串
     * @return SpannableString
     */
    private @NonNull
    SpannableString buildPriceSpan(String price) {
        // Prefixes the full-width ￥ at dp_12, then sizes the integer part at dp_19 and any decimal
        // part, from the dot on, at dp_14. For "12.50" the text is "￥12.50" with the dot at index
        // 3, so 0–1 is dp_12, 1–3 ("12") dp_19 and 3–6 (".50") dp_14. Plain "12" gets dp_19 over
        // 1–3.
        String priceStr = "￥" + price;
        SpannableString spannableString = new SpannableString(priceStr);
        spannableString.setSpan(new AbsoluteSizeSpan((int) this.context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // indexOf gives -1 when there is no dot, and index 0 holds ￥, so a result above 0 means a
        // decimal point is present.
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, spannableString.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public void bind(ShareManageModel item) {
        SingletonLoader.getInstance().load(item.getPic())
                .into(goodsImage)
                .display(context);

        /*处理title*/
        SpannableString spannableString = new SpannableString(" " + item.getTitle());
        // The title's leading space is the character the icon span covers at index 0–1. Channel 1
        // and channel 3 get their own icons, and every other channel value falls back to the third
        // icon.
        BitmapDrawable iconDrawable = null;
        if (item.getChannel() == 1) {//京东
            iconDrawable = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.jingdong_ic));
        } else if (item.getChannel() == 3) {//淘宝
            iconDrawable = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.taobao_ic));
        } else {//拼多多
            iconDrawable = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.pinduoduo_ic));
        }
        // An image span draws the drawable at its bounds, so the icon is set to 13dp square before
        // it is wrapped.
        iconDrawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_13), (int) context.getResources().getDimension(R.dimen.dp_13));
        CenteredImageSpan span = new CenteredImageSpan(iconDrawable, 0, (int) context.getResources().getDimension(R.dimen.dp_2));
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);

        /*原价*/
        originalPriceView.setText("原价￥" + item.getOriginPrice());

        /*券金额*/
        if (TextUtils.isEmpty(item.getCouponAmt()) || item.getCouponAmt().length() < 3) {
            // Amounts that are empty or shorter than three characters get three spaces after 券,
            // longer ones two: "5" shows as "券   5元" and "100" as "券  100元".
            couponTicketView.setText("券   " + item.getCouponAmt() + "元");
        } else {
            couponTicketView.setText("券  " + item.getCouponAmt() + "元");
        }

        /*券后价*/
        couponPriceView.setText(buildPriceSpan(item.getCouponPrice()));

        /*已售*/
        if (item.getChannel() == 1) {
            // Channel 1 rows leave the sold count blank; every other channel shows the sale
            // number.
            soldCountView.setText("");
        } else {
            soldCountView.setText("已售" + item.getSaleNum() + "件");
        }

        // If the origin and coupon prices parse to equal doubles, the original price and coupon
        // label become INVISIBLE and keep their layout space. "9.9" and "9.90" count as equal. If
        // either string fails to parse, both labels stay visible.
        try {
            double current = Double.valueOf(item.getOriginPrice());
            double origin = Double.valueOf(item.getCouponPrice());
            //  价格相等，则不展示优惠券和原价面板
            if (current == origin) {
                originalPriceView.setVisibility(View.INVISIBLE);
                couponTicketView.setVisibility(View.INVISIBLE);
            } else {
                originalPriceView.setVisibility(View.VISIBLE);
                couponTicketView.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            originalPriceView.setVisibility(View.VISIBLE);
            couponTicketView.setVisibility(View.VISIBLE);
        }

        // The tag is set after every view is filled; onClick depends on it to know which model the
        // row shows.
        rootLayout.setTag(item);
    }

    @Override
    public void onClick(View v) {
        // Recovers the model stored by bind. A container click passes its goods id, its channel as
        // a string and its title to Navigator.
        ShareManageModel item = (ShareManageModel) rootLayout.getTag();
        switch (v.getId()) {
            /*进入详情*/
            case R.id.ll_flashsale:
            case R.id.rl_flashsale:
                Navigator.getInstance().openDetail(context, item.getGoodsId(), item.getChannel() + "", item.getTitle());
                break;

        }
    }
}
