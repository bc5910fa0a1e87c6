/*
 * Header row for the business-college list. It sets a group title by position and opens
 * HWMoreListActivity when its more view is tapped.
 */
package com.jy.hotwheel.advertise.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.activity.HWMoreListActivity;

public class HWBusinessCollegeGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView groupTitle;
    private TextView moreView;
    private Context context;

    public HWBusinessCollegeGroupViewHolder(final Context context, @NonNull View itemView) {
        super(itemView);
        this.context=context;
        groupTitle = itemView.findViewById(R.id.tv_businesscollege_group);
        moreView = itemView.findViewById(R.id.tv_businesscollege_more);
        moreView.setOnClickListener(this);
    }

    /**
     * Only positions 0 and 4 set any text; every other position leaves the title unchanged, so a
     * header placed anywhere else needs a new branch here.
     */
    public void bindGroupTitle(int position) {
        if (position==0) {
            groupTitle.setText("入门培训");
        }else if (position==4) {
            groupTitle.setText("高级进阶");
        }
    }

    @Override
    public void onClick(View v) {
        // Starts the activity from the context that was passed to the constructor.
        Intent intent=new Intent(context, HWMoreListActivity.class);
        context.startActivity(intent);
    }
}
