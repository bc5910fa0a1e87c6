/*
 * Fills one row of the NB record list with the title, time and signed amount, plus a status label
 * when needed, and colours the amount by the record's status.
 */
package com.jy.hotwheel.newb.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.newb.model.NewbRecord;

import app.util.FormatUtils;

public class HWNewbRecordsViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView, dateView, amountView, statusView;
    private TextView spareView;
    private Context context;

    public HWNewbRecordsViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        titleView = itemView.findViewById(R.id.tv_title);
        dateView = itemView.findViewById(R.id.tv_date);
        amountView = itemView.findViewById(R.id.tv_amount);
        statusView = itemView.findViewById(R.id.tv_status);
    }

    public void bind(NewbRecord newbRecord) {
        titleView.setText(newbRecord.getNbReceiveName());
        dateView.setText(newbRecord.getReceiveTime());
        // Zero and positive amounts get a leading plus, e.g. 5 becomes "+" plus the formatted 5
        // then NB; negative amounts keep the minus sign from their string form, so no prefix is
        // added.
        if (newbRecord.getNbNum() >= 0) {
            amountView.setText("+" + FormatUtils.formatPreciseFloor("" + newbRecord.getNbNum()) + "NB");
        } else {
            amountView.setText(FormatUtils.formatPreciseFloor("" + newbRecord.getNbNum()) + "NB");
        }
        // When status is true the amount is red and the status label is hidden; otherwise the
        // amount is grey and the label shows the status name.
        if (newbRecord.isStatus()) {
            amountView.setTextColor(context.getResources().getColor(R.color.red_fe0036));
            statusView.setVisibility(View.GONE);
        } else {
            amountView.setTextColor(context.getResources().getColor(R.color.grey_999999));
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(newbRecord.getStatusName());
        }
    }
}
