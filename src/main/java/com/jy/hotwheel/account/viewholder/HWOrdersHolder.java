/*
 * Binds one order record to a list row. The constructor looks up the row's views once, and bind
 * fills them each time the row is reused. The goods name gets a small channel icon drawn over a
 * leading space, and the order image is loaded through SingletonLoader. The price is split into
 * three runs of different text size. All resources are resolved through the context passed in at
 * construction.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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

public class HWOrdersHolder extends RecyclerView.ViewHolder {

	private Context context;

	private TextView goodsName;
	private ImageView goodsImage;
	private TextView actualPrice;
	private TextView commissionText;
	private TextView orderTimeText;

	public HWOrdersHolder(Context context, @NonNull View itemView) {
		super(itemView);
		this.context = context;
		goodsName = itemView.findViewById(R.id.tv_flashsale);
		goodsImage = itemView.findViewById(R.id.iv_flashsale);
		actualPrice = itemView.findViewById(R.id.tv_flashsale_benifit_price);
		commissionText = itemView.findViewById(R.id.tv_flashsale_benefit);
		orderTimeText = itemView.findViewById(R.id.tv_flashsale_date);
	}

	public void bind(OrderModel orderModel) {

		// The leading space is a placeholder character: the image span set on index 0..1 replaces
		// it, so the goods name itself is never covered by the icon.
		SpannableString span = new SpannableString(" " + orderModel.getGoodsName());
		//使用渠道
		BitmapDrawable d;
		// Channel ids 1 to 6 each pick their own icon resource, and any other id, including 0 or a
		// negative value, falls through to the last icon. A fresh bitmap is decoded on every bind.
		if (orderModel.getChannelId() == 1) {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.jingdong_ic));
		} else if (orderModel.getChannelId() == 3) {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.taobao_ic));
		} else if (orderModel.getChannelId() == 2) {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.pinduoduo_ic));
		} else if (orderModel.getChannelId() == 4) {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.meituan_ic));
		} else if (orderModel.getChannelId() == 6) {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.weipinhui_ic));
		} else if (orderModel.getChannelId() == 5) {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.eleme_ic));
		} else {
			d = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ziying_ic));
		}
		// A drawable needs bounds before it goes into a span, or it has no size to draw at; both
		// sides use dp_13, so the icon is square.
		d.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_13), (int) context.getResources().getDimension(R.dimen.dp_13));

		CenteredImageSpan imageSpan = new CenteredImageSpan(d, 0, (int) context.getResources().getDimension(R.dimen.dp_2));
		span.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		goodsName.setText(span);

		// The request is set up by chaining source and target, and is only issued by start with
		// the stored context.
		SingletonLoader.getInstance()
				.load(orderModel.getOrderImg())
				.into(goodsImage)
				.start(context);
		SpannableString spannableString = formatPrice(orderModel);
		actualPrice.setText(spannableString);
		commissionText.setText("￥" + orderModel.getCommissionPrice());
		orderTimeText.setText("下单时间：" + orderModel.getOrderTime());
	}

	private String statusText(int status) {
		switch (status) {
			case 0: return "代付款";
			case 2: return "已付款";
			case 3: return "已完成";
			case 4: return "已结算";
			case 5: return "无效订单";
			default: return "";
		}
	}
	/**
	 * Prefixes the ￥ sign and sizes three runs: the sign at dp_12, the integer part at dp_19, and
	 * the dot plus decimals at dp_14. For example 12.50 gives "￥12.50" with the dot at index 3, so
	 * "12" covers 1..3 and ".50" covers 3..6.
	 */
	private SpannableString formatPrice(OrderModel item) {
		SpannableString spannableString = new SpannableString("￥"+item.getActualCosPrice());
		spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Index 0 is always the sign, so any dot is found at 1 or later and this test is true
		// exactly when a dot exists. With no dot, everything after the sign gets dp_19.
		if (spannableString.toString().indexOf('.') > 0) {
			spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_19))),1, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_19))),1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}
}
