/*
 * Holds one row of a benefit list: the constructor finds four TextViews, and bind copies four
 * Benefit values into them as they are.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.Benefit;

public class HWPredictBenefitHolder extends RecyclerView.ViewHolder {

	private Context context;
	private TextView dateText;
	private TextView popularizeText;
	private TextView awardText;
	private TextView predictText;

	public HWPredictBenefitHolder(Context context, @NonNull View itemView) {
		super(itemView);
		this.context=context;
		dateText = itemView.findViewById(R.id.tv_benefit_item_date);
		popularizeText = itemView.findViewById(R.id.tv_benefit_item_popularize);
		awardText = itemView.findViewById(R.id.tv_benefit_item_award);
		predictText = itemView.findViewById(R.id.tv_benefit_item_predict);
	}

	/**
	 * Values are shown as returned, with no formatting or null handling here; on reuse, every
	 * field is overwritten.
	 */
	public void bind(Benefit benefit){
		dateText.setText(benefit.getCommissionDate());
		popularizeText.setText(benefit.getPromoteCommission());
		awardText.setText(benefit.getPlatformCommission());
		predictText.setText(benefit.getAmount());
	}
}
