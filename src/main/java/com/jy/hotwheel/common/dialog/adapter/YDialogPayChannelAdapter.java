/*
 * Lists payment cards for a single-choice picker. Each row shows the bank name, card type and
 * account in parentheses, a check icon that is filled only on the row whose list index equals
 * selectedPosition, and a badge on the default card. Callers change the choice through
 * setSelectedPosition, which rebinds every row.
 */
package com.jy.hotwheel.common.dialog.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.dialog.bean.YPayChannelItemBean;

import java.util.List;

public class YDialogPayChannelAdapter extends BaseQuickAdapter<YPayChannelItemBean, BaseViewHolder> {
    /**
     * Index of the chosen row in the adapter's data; it starts at -1 so that no list index matches
     * and no card is checked.
     */
    private int selectedPosition = -1;

    public YDialogPayChannelAdapter(int layoutResId, @Nullable List<YPayChannelItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YPayChannelItemBean item) {
        if (item == null) return;


        // The pieces are joined with no separator inside full-width parentheses; for example, bank
        // "A", card type "Debit" and account "1234" give "ADebit（1234）". A null value appears as
        // the text "null".
        helper.setText(R.id.tvPayWayCardName,
                item.getBankName() + item.getCardTypeName() + "（" + item.getSgnAcc() + "）");

        // Both branches set an icon because rows are recycled; leaving one branch out would keep
        // the previous row's icon.
        if (getItemPosition(item) == selectedPosition) {
            helper.setImageResource(R.id.ivPayWayCardChoose, R.mipmap.y_dialog_pay_choosed);
        } else {
            helper.setImageResource(R.id.ivPayWayCardChoose, R.mipmap.y_dialog_pay_choosed_un);
        }


        // Only a defaultPay of exactly 1 shows the badge. Any other value hides it and removes it
        // from the layout, and both branches are set again because rows are recycled.
        boolean isDefault = item.getDefaultPay() == 1;
        if (isDefault) {
            helper.setVisible(R.id.ivMoRen, true);
        } else {
            helper.setGone(R.id.ivMoRen, true);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old row and the new row must redraw their
        // icons.
        this.notifyDataSetChanged();
    }
}
