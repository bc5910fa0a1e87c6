/*
 * Binds one cell of a category grid. The constructor looks up the cell's layout, icon, badge and
 * title views once. `bind` then fills them for a given type, icon resource and title, and reports
 * taps on the cell to the listener with that type.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;

public class HWTypeItemViewHolder extends RecyclerView.ViewHolder {


    private LinearLayout itemLayout;
    private ImageView iconView;
    private ImageView tipView;
    private TextView titleView;
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private OnTypeItemClickListenner listener;

    public interface OnTypeItemClickListenner{
        void onTypeItemClick(int type);
    }

    /**
     * This runs again each time the holder is reused, so every branch sets the badge visibility;
     * otherwise a recycled cell could keep the badge shown for its previous type.
     */
    public void bind(final int type, int icon, String title){


        // Types 0 and 2 show a tip badge, the others hide it
        if (type == 0){

            Glide.with(context).load(R.mipmap.fivezhe_ic).into(tipView);
            tipView.setVisibility(View.VISIBLE);
        }
        else if (type == 2){
            Glide.with(context).load(R.mipmap.phone_charge_3).into(tipView);
            tipView.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so cells with and
            // without a badge stay aligned.
            tipView.setVisibility(View.INVISIBLE);
        }


        iconView.setImageResource(icon);
        titleView.setText(title);

        // Each bind replaces the previous click listener, so a tap reports the type from the
        // latest bind, not an older one.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onTypeItemClick(type);
                }
            }
        });

    }

    public HWTypeItemViewHolder(Context context, @NonNull View itemView,
                                OnTypeItemClickListenner listenner) {
        super(itemView);
        this.context = context;
        this.listener = listenner;
        itemLayout = itemView.findViewById(R.id.home_type_item_ll);
        iconView = itemView.findViewById(R.id.home_type_item_iv);
        tipView = itemView.findViewById(R.id.home_type_item_tip_iv);
        titleView = itemView.findViewById(R.id.home_type_item_tv);
    }
}
