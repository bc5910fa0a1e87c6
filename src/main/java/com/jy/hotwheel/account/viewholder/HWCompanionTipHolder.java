/*
 * Shows one summary line for a companion level, giving the partner count, shop-manager count and
 * head count from a CompanionModel.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.CompanionModel;

public class HWCompanionTipHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView tipText;

    public HWCompanionTipHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        tipText = itemView.findViewById(R.id.tv_companion_tip);
    }

    public void bindData(CompanionModel companionModel) {
        // Level 1 uses the direct-companion wording, and any other level, including 0 or negative
        // values, uses the indirect wording. For example, level 2 with count 10 starts the text
        // with "间接伙伴10人".
        if (companionModel.getLevel() == 1) {
            tipText.setText("直接伙伴" + companionModel.getCount() + "人，店长" + companionModel.getShopManagerCount() + "人，团长" + companionModel.getHeadCount() + "人");
        }else{
            tipText.setText("间接伙伴" + companionModel.getCount() + "人，店长" + companionModel.getShopManagerCount() + "人，团长" + companionModel.getHeadCount() + "人");
        }
    }
}
