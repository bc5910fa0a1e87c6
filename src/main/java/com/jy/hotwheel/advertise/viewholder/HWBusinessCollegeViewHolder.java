/*
 * Binds one course row from the static BusinessCollegeList.colleges list by adapter position. When
 * the study button is tapped, it copies the course link to the clipboard and shows the link in a
 * toast.
 */
package com.jy.hotwheel.advertise.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.model.BusinessCollege;

import advertise.college.BusinessCollegeList;
import app.util.AndroidUtils;
import app.util.ToastUtils;

public class HWBusinessCollegeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    //课程标题
    private TextView title;
    //课程图类型
    private TextView image;
    //课程描述
    private TextView desc;
    //次学习次数
    private TextView count;
    //去学习按钮
    private TextView studyButton;
    private Context context;

    public HWBusinessCollegeViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context=context;
        title = itemView.findViewById(R.id.tv_businesscollege_title);
        image = itemView.findViewById(R.id.tv_businesscollege_image);
        desc = itemView.findViewById(R.id.tv_businesscollege_desc);
        count = itemView.findViewById(R.id.tv_businesscollege_count);
        studyButton = itemView.findViewById(R.id.tv_businesscollege_gostudy);
        studyButton.setOnClickListener(this);
    }

    public void bind(int position) {
        BusinessCollege data;
        // Positions below 4 subtract 1 and the rest subtract 2, which skips the header rows at 0
        // and 4. So rows 1 to 3 read entries 0 to 2, and row 5 reads entry 3.
        if (position < 4) {
            data = BusinessCollegeList.colleges.get(position - 1);
        } else {
            data = BusinessCollegeList.colleges.get(position - 2);
        }
        // The link travels as the button's tag and onClick reads it back, so it must be set here
        // before any tap.
        studyButton.setTag(data.getUrl());
        title.setText(data.getTitle());
        image.setText(data.getImgText());
        desc.setText(data.getDesc());
        count.setText(data.getNum()+"次学习");
    }

    @Override
    public void onClick(View v) {
        String url= (String) v.getTag();
        AndroidUtils.copyToClipboard(url);
        ToastUtils.show(url);
    }
}
