/*
 * Fills one order row with a title led by a channel icon, the goods image, a price drawn in mixed
 * text sizes, the commission and the order time. bindData picks a bitmap by channel id and wraps
 * it in a CenteredImageSpan laid over the title's leading space. It then hands price styling to
 * buildPriceSpan. getStateText maps an order status code to a label.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.OrderModel;

import app.request.SingletonLoader;
import app.widget.CenteredImageSpan;

public class HWFirstOrdersHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView titleText;
    private ImageView goodsImage;
    private TextView priceText;
    private TextView benefitText;
    private TextView dateText;

    public HWFirstOrdersHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        titleText = itemView.findViewById(R.id.tv_flashsale);
        goodsImage = itemView.findViewById(R.id.iv_flashsale);
        priceText = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        benefitText = itemView.findViewById(R.id.tv_flashsale_benefit);
        dateText = itemView.findViewById(R.id.tv_flashsale_date);
    }

    // Currency sign, integer part and decimal part get different text sizes
    private SpannableString buildPriceSpan(OrderModel model) {
        // A price of 12.5 gives "￥12.5": index 0 is the sign, indices 1 to 3 hold "12", and
        // indices 3 to 5 hold ".5".
        SpannableString dScoreDesSpan = new SpannableString("￥" + model.getGoodsPrice());
        dScoreDesSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // indexOf returns -1 when there is no point, and index 0 is always the currency sign, so a
        // result above 0 means the price has a decimal point.
        if (dScoreDesSpan.toString().indexOf('.') > 0) {
            dScoreDesSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, dScoreDesSpan.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The decimal span starts at the point itself, so the point is drawn at the smaller
            // dp_14 size along with the digits after it.
            dScoreDesSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), dScoreDesSpan.toString().indexOf('.'), dScoreDesSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // For a whole number such as "￥30", everything after the sign gets the large size.
            dScoreDesSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, dScoreDesSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return dScoreDesSpan;
    }

    public void bindData(OrderModel model) {
        // The leading space is a placeholder character that the icon span will cover.
        SpannableString goodsNameStr = new SpannableString(" " + model.getGoodsName());
        BitmapDrawable d;
        // Channel ids 1 to 6 each pick their own icon. Any other id, such as 0 or 7, gets the
        // fallback icon in the else branch.
        if (model.getChannelId() == 1) {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.jingdong_ic));
        } else if (model.getChannelId() == 3) {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.taobao_ic));
        } else if (model.getChannelId() == 2) {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.pinduoduo_ic));
        } else if (model.getChannelId() == 4) {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.meituan_ic));
        } else if (model.getChannelId() == 6) {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.weipinhui_ic));
        } else if (model.getChannelId() == 5) {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.eleme_ic));
        }else {
            d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ziying_ic));
        }
        // An ImageSpan draws its drawable at its bounds, so the icon is sized here to a dp_13
        // square before it is wrapped.
        d.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_13), (int) context.getResources().getDimension(R.dimen.dp_13));
        // The channel icon replaces the leading space of the title
        CenteredImageSpan imageSpan = new CenteredImageSpan(d, 0, (int) context.getResources().getDimension(R.dimen.dp_2));
        // The span covers only index 0, the placeholder space, so the goods name that follows is
        // left as text.
        goodsNameStr.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        titleText.setText(goodsNameStr);
        SingletonLoader.getInstance().load(model.getOrderImg()).into(goodsImage).show(context);
        SpannableString priceSpanStr = buildPriceSpan(model);
        priceText.setText(priceSpanStr);
        benefitText.setText("￥" + model.getCommissionPrice());
        dateText.setText("下单时间：" + model.getOrderTime());
    }

    /**
     * Statuses 0, 2, 3, 4 and 5 have labels. Any other value, such as 1 or -1, returns an empty
     * string.
     */
    private String getStateText(int status) {
        switch (status) {
            case 0: {
                return "代付款";
            }
            case 2: {
                return "已付款";
            }
            case 3: {
                return "已完成";
            }
            case 4: {
                return "已结算";
            }
            case 5: {
                return "无效订单";
            }
        }
        return "";
    }
}
