/*
 * Binds one self-pickup location to a list row and reports taps to a YAddressListener. bind stores
 * the bean as the row's tag and shows its name and address, plus a badge when it is the currently
 * chosen location. onClick reads the tag back, so the row must be bound before it is tapped.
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
import com.jy.hotwheel.belvivan.model.YYPickAddressBean;

public class YAddressZiTiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private ImageView editButton;
    private FrameLayout addressLayout;
    private TextView namePhoneText;
    private TextView addressText;
    private TextView defaultText;
    private YAddressListener listener;

    public YAddressZiTiViewHolder(Context context, @NonNull View itemView, YAddressListener listener) {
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

    public void bind(YYPickAddressBean addressModel, int pos) {
        itemView.setTag(addressModel);
        // The first line shows only the pickup point's name, with no phone number as on the
        // delivery address row.
        namePhoneText.setText(addressModel.getSelfPickName());
        addressText.setText(addressModel.getSelfPickAddress());
        // Here the badge marks the location currently chosen, not a default one. It is set GONE
        // otherwise so that recycled rows do not keep it.
        if (addressModel.isSelectCurAddress()) {
            defaultText.setVisibility(View.VISIBLE);
        } else {
            defaultText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        YYPickAddressBean addressModel = (YYPickAddressBean) itemView.getTag();
        // Only a click whose view id is fl_address reaches onSelfPickSelected. Other ids,
        // including the edit icon's, fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.fl_address:
                if (null != listener) {
                    listener.onSelfPickSelected(addressModel);
                }
                break;
        }
    }
}
