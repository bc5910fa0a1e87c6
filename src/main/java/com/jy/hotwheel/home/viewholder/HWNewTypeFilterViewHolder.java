/*
 * Shows one tab of a type-filter strip and hands taps back to its adapter. bind sets the label and
 * selected state and records the row position. onClick passes that recorded position to
 * HWNewTypeFilterAdapter.selectType, so the adapter, not this holder, decides the selection.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.adapter.HWNewTypeFilterAdapter;

public class HWNewTypeFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private HWNewTypeFilterAdapter adapter;
    private int position;

    private TextView filterText;

    public HWNewTypeFilterViewHolder(Context context, @NonNull View itemView,HWNewTypeFilterAdapter adapter) {
        super(itemView);

        this.context = context;
        this.adapter = adapter;

        filterText = (TextView) itemView.findViewById(R.id.tv_typefilter_item);
        filterText.setOnClickListener(this);
    }

    public void bind(String text,boolean select,int position) {
        filterText.setText(text);
        filterText.setSelected(select);
        // Position is stored on each bind because recycled holders move between rows; a stale
        // value would select the wrong type.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectType(position);
    }
}
