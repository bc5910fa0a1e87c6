/*
 * RecyclerView holder that stores the given context and finds the llBecomeVip layout in its item
 * view when constructed. It has no bind method and registers no click listener, so the row shows
 * only what its layout defines.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

public class HWBecomeVipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private LinearLayout becomeVipLayout;

    public HWBecomeVipHolder(Context mContext, @NonNull View itemView) {
        super(itemView);
        this.context = mContext;
        becomeVipLayout = itemView.findViewById(R.id.llBecomeVip);
    }

    @Override
    public void onClick(View view) {

    }
}
