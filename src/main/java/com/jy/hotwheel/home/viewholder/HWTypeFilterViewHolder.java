/*
 * Shows one option in a type-filter list: bind sets the text and selected state and stores the
 * row's position. A tap hands that position to the adapter's selectType.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.adapter.HWTypeFilterAdapter;

public class HWTypeFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	private TextView filterText;
	/**
	 * Rewritten on every bind, so a recycled holder reports the position it currently shows.
	 */
	private int position;
	private Context context;
	private HWTypeFilterAdapter adapter;

    public HWTypeFilterViewHolder(Context context, @NonNull View itemView, HWTypeFilterAdapter homeAdapter) {
        super(itemView);
		this.context = context;
		this.adapter = homeAdapter;
        filterText = itemView.findViewById(R.id.tv_typefilter_item);

		filterText.setOnClickListener(this);
    }

    public void bind(String text, boolean isSelected, int position) {
		filterText.setText(text);
		// The selected flag lets the view's state-based resources show the chosen option.
		filterText.setSelected(isSelected);
		this.position = position;
    }

	@Override
	public void onClick(View view) {
		adapter.selectType(position);
	}
}
