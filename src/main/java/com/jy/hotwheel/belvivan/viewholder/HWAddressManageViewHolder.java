/*
 * Binds one saved delivery address to a list row and passes taps on to a YAddressListener. bind
 * stores the model as the row's tag and fills in the receiver and phone line, the joined address
 * line and the default badge. onClick reads that tag back, so a row must be bound before it is
 * tapped, and the model it reports is always the one from the last bind.
 */
package com.jy.hotwheel.belvivan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.belvivan.model.HWAddressModel;

import app.util.FormatUtils;

public class HWAddressManageViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private Context context;


    private TextView namePhoneText;
    private ImageView editButton;
    private FrameLayout addressLayout;
    private TextView addressText;
    private TextView defaultText;

    private YAddressListener listener;

    /**
     * The edit icon and the whole row both use this holder as their click listener. The listener
     * may be null, in which case taps are dropped.
     */
    public HWAddressManageViewHolder(Context context, @NonNull View itemView, YAddressListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        addressLayout = itemView.findViewById(R.id.fl_address);
        namePhoneText = itemView.findViewById(R.id.tv_name_phone);
        defaultText = itemView.findViewById(R.id.tv_default);
        addressText = itemView.findViewById(R.id.tv_address);
        editButton = itemView.findViewById(R.id.iv_edit);
        editButton.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    public void bind(HWAddressModel addressModel, int pos) {
        itemView.setTag(addressModel);
        // Only the masked form of the phone is shown, after the receiver name and a single space.
        namePhoneText.setText(addressModel.getReceiver() + " " + FormatUtils.maskPhoneNumber(addressModel.getPhone()));
        // The four parts are joined by single spaces: for example, province "P", city "C", village
        // "V" and detail "D12" give "P C V D12".
        addressText.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());
        // Both branches are needed because a recycled row keeps its last visibility. GONE, not
        // INVISIBLE, so the hidden badge takes no space.
        if (addressModel.isDefaultAddress()) {
            defaultText.setVisibility(View.VISIBLE);
        } else {
            defaultText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        HWAddressModel addressModel = (HWAddressModel) itemView.getTag();
        // Dispatch is by the clicked view's id: fl_address reports a selection and iv_edit reports
        // an edit request. A view with any other id does nothing.
        switch (v.getId()) {
            case R.id.fl_address:
                if (null != listener) {
                    listener.onAddressClick(addressModel);
                }
                break;
            case R.id.iv_edit:
                if (null != listener) {
                    listener.onAddressEdit(addressModel);
                }
                break;
        }
    }
}
