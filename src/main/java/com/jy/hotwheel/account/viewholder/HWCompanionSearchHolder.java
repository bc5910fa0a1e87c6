/*
 * Holds the search row of the companion list. The constructor finds the search field and the level
 * icon, and bindData leaves them unchanged, so the bound model does not alter the row.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.CompanionModel;
import com.jy.hotwheel.home.widget.HWSearchEditText;

public class HWCompanionSearchHolder extends RecyclerView.ViewHolder {
    private Context context;
    private HWSearchEditText searchEdit;
    private ImageView userLevelIcon;

    public HWCompanionSearchHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        searchEdit = itemView.findViewById(R.id.et_search);
        userLevelIcon = itemView.findViewById(R.id.iv_fan_userlevel);
    }

    public void bindData(CompanionModel companionModel) {
    }
}
