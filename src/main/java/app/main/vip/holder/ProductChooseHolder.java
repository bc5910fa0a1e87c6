/*
 * Renders a two-option purchase chooser for a VIP product and keeps track of which option is
 * picked. bindSuperVip fills the old prices, the golden price block and the second price. It then
 * restores the saved choice and wires each option to tell the listener and restyle the row. The
 * choice lives in the chooseMethod field, so it carries over when the holder binds a new view or
 * item. renderChoice is the only method that changes it.
 */
package app.main.vip.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YYYVipBean;

import app.common.PriceStyler;

public class ProductChooseHolder implements View.OnClickListener {

    private Context context;
    /**
     * Starts at 1, so the first option is selected before any click.
     */
    private int chooseMethod = 1;
    private YYYMainVipListener listener;

    public ProductChooseHolder(Context context, YYYMainVipListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Does nothing when the item is null. The holder must supply every view id used below and
     * renderChoice.
     */
    public void bindSuperVip(final BaseViewHolder holder, final YYYVipBean superVipItem) {
        if (superVipItem != null) {

            TextView tvOldPrice1 = ((TextView) holder.findView(R.id.tvOldPrice1));
            TextView tvOldPrice2 = ((TextView) holder.findView(R.id.tvOldPrice2));
            // OR-ing into the current flags adds strike-through and keeps the flags already set.
            tvOldPrice1.setPaintFlags(tvOldPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice2.setPaintFlags(tvOldPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Both options show the same original price, with the "/3年" suffix.
            tvOldPrice1.setText("¥" + superVipItem.getNewSuperVipOriginalPrice() + "/3年");
            tvOldPrice2.setText("¥" + superVipItem.getNewSuperVipOriginalPrice() + "/3年");
            // Passes the four price views, with the golden price and golden count, to PriceStyler
            // for the first option.
            PriceStyler.applyPrices(
                    holder.getView(R.id.tvProductPrice),
                    holder.getView(R.id.tvProductPriceAdd),
                    holder.getView(R.id.tvProductPriceBean),
                    holder.getView(R.id.llGbBean),
                    superVipItem.getSuperVipGoldenPrice(),
                    superVipItem.getSuperVipGoldenNum()
            );
            // The second option's price is built as a span, using the context of an existing view.
            holder.setText(
                    R.id.tvProductPrice2,
                    app.util.FormatUtils.buildPriceSpanSp20(tvOldPrice1.getContext(), superVipItem.getSuperVipPrice())
            );

            // Reapplies the saved choice so that rebinding keeps the option the user last picked.
            renderChoice(chooseMethod, holder, superVipItem);

            // The listener is told first and the row is restyled second; the listener must be
            // non-null or the click throws.
            holder.getView(R.id.flChoose1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.chooseMethod(1);
                    renderChoice(1, holder, superVipItem);
                }
            });

            holder.getView(R.id.flChoose2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.chooseMethod(2);
                    renderChoice(2, holder, superVipItem);
                }
            });
        }
    }

    /**
     * Stores the method before styling it. Methods 1 and 2 swap the selected background and the
     * colour scheme between the two options. For example, method 2 makes tvOldPrice2,
     * tvProductPrice2 and tvYear2 dark (#232E47) and turns the first option's texts white. Any
     * other value is stored but changes no styling.
     */
    private void renderChoice(int method, BaseViewHolder holder, YYYVipBean superVipItem) {
        chooseMethod = method;
        if (method == 1) {
            holder.setBackgroundResource(R.id.flChoose1, R.mipmap.y_icon_open_vip_1_choosed);
            holder.setBackgroundResource(R.id.flChoose2, R.mipmap.y_icon_open_vip_2_choose);
            holder.setTextColor(R.id.tvOldPrice1, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvOldPrice2, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvProductPrice, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvProductPriceAdd, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvProductPriceBean, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvYear1, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvProductPrice2, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvYear2, Color.parseColor("#FFFFFFFF"));
        } else if (method == 2) {
            holder.setBackgroundResource(R.id.flChoose1, R.mipmap.y_icon_open_vip_1_choose);
            holder.setBackgroundResource(R.id.flChoose2, R.mipmap.y_icon_open_vip_2_choosed);
            holder.setTextColor(R.id.tvOldPrice1, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvOldPrice2, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvProductPrice, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvProductPriceAdd, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvProductPriceBean, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvYear1, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tvProductPrice2, Color.parseColor("#232E47"));
            holder.setTextColor(R.id.tvYear2, Color.parseColor("#232E47"));
        }
    }

    @Override
    public void onClick(View v) {

    }
}
