/*
 * Binds one newcomer course row that has an expandable detail area. bind fills in the texts, picks
 * the type icon and picks a background from the row's position, then asks the holder's
 * ExpandHelper to update the expanded state for that position. Tapping the click area toggles the
 * expansion, and getExpandView tells the helper which view to work on.
 */
package com.jy.hotwheel.advertise.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.model.NewerCourse;
import com.jy.hotwheel.base.animator.ExpandableViewHoldersUtil;

public class HWNewerCourseViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable, View.OnClickListener {

    //课程类型
    private ImageView typeIcon;
    //课程标题
    private TextView title;
    //课程描述
    private TextView desc;
    //按钮
    private TextView btn;
    //展开区域
    private LinearLayout expandLayout;
    //展开图标
    private ImageView expandIcon;

    //item整体区域
    private LinearLayout itemLayout;

    //点击区域
    private LinearLayout clickLayout;
    private Context context;

    private ExpandableViewHoldersUtil.ExpandHelper<HWNewerCourseViewHolder> expander;

    public HWNewerCourseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context=context;
        itemLayout = itemView.findViewById(R.id.ll_newercourse_item);
        typeIcon = itemView.findViewById(R.id.iv_newercourse_type);
        title = itemView.findViewById(R.id.tv_newercourse_title);
        desc = itemView.findViewById(R.id.tv_newercourse_desc);
        btn = itemView.findViewById(R.id.tv_newercourse_btn);
        expandLayout = itemView.findViewById(R.id.ll_expand);
        expandIcon = itemView.findViewById(R.id.iv_expand);
        clickLayout = itemView.findViewById(R.id.fl_newercourse);

        // Each holder makes its own helper, and both bind and onClick go through it.
        expander = new ExpandableViewHoldersUtil.ExpandHelper<>();

        clickLayout.setOnClickListener(this);
    }

    @Override
    public View getExpandView() {
        return expandLayout;
    }

    public void bind(NewerCourse course, int position, int totalCount) {
        title.setText(course.getTitle());
        desc.setText(course.getDesc());
        btn.setText(course.getBtnText());
        if (course.getType() == 1) {
            typeIcon.setImageResource(R.mipmap.newercourse_video);
        } else {
            typeIcon.setImageResource(R.mipmap.newercourse_text);
        }

        // Picks the top or bottom background by position. With totalCount 5, row 0 gets the top
        // background, row 4 gets the bottom one and rows 1 to 3 get plain white. When there is a
        // single row, the position 0 check runs first, so that row gets only the top background.
        if (position == 0) {
            itemLayout.setBackgroundResource(R.drawable.shareposter_top_half_bg);
        } else if (position == totalCount - 1) {
            itemLayout.setBackgroundResource(R.drawable.shareposter_bottom_half_bg);
        } else {
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white_FFFFFFFF));
        }

        // Called on every bind, after the content is set, with this holder and its position.
        expander.updateExpandedState(this,position);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // Only the click area has this listener; the id check stops other views from toggling if
        // they are later wired to it.
        if (id==R.id.fl_newercourse){
            expander.toggle(this,expandIcon);
        }
    }
}
