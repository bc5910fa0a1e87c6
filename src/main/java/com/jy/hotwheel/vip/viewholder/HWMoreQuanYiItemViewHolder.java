/*
 * Binds one grid item, an icon and a label, and reports its position to a listener when tapped.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

public class HWMoreQuanYiItemViewHolder extends RecyclerView.ViewHolder {

    private OnTypeItemClickListenner listener;
    private Context context;
    private LinearLayout itemLayout;
    private ImageView iconImage;
    private TextView itemText;

    public HWMoreQuanYiItemViewHolder(Context context, @androidx.annotation.NonNull View itemView, OnTypeItemClickListenner listenner) {
        super(itemView);
        this.context = context;
        this.listener = listenner;
        itemLayout = itemView.findViewById(R.id.home_type_item_ll);
        iconImage = itemView.findViewById(R.id.home_type_item_iv);
        itemText = itemView.findViewById(R.id.home_type_item_tv);
    }

    /**
     * A fresh click listener is set on every bind, replacing the old one. A reused holder
     * therefore reports the position captured by its latest bind, and nothing is reported if the
     * listener is null.
     */
    public void bind(final int position, int imgResId, final String name) {
        iconImage.setImageResource(imgResId);
        itemText.setText(name);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTypeItemClick(position);
                }
            }
        });
    }

    /**
     * The parent receives the position passed to bind, not the adapter position at tap time.
     */
    public interface OnTypeItemClickListenner {
        void onTypeItemClick(int position);
    }
}
