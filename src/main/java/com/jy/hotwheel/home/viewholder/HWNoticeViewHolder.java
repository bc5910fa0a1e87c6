/*
 * Shows a scrolling notice strip in the home feed. showNotices builds the list of strings and
 * starts HWMarqueeView flipping through them, and stopMarquee halts it. The holder registers
 * itself as the marquee's item-click listener, but taps on items take no action.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.common.HWMarqueeView;
import com.jy.hotwheel.home.model.HWNotice;

import java.util.ArrayList;
import java.util.List;

public class HWNoticeViewHolder extends RecyclerView.ViewHolder implements HWMarqueeView.OnItemClickListener {

    private Context context;
    private LinearLayout marqueeLayout;
    private HWMarqueeView marqueeView;

    public HWNoticeViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        this.context = context;

        marqueeLayout = (LinearLayout) itemView.findViewById(R.id.ll_marqueeView);
        marqueeView = (HWMarqueeView) itemView.findViewById(R.id.marqueeView);
        marqueeView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, TextView textView) {
    }

    public void stopMarquee() {
        marqueeView.stopFlipping();
    }

    /**
     * The list begins with three fixed strings, followed by each notice's content in order. A null
     * notices list throws NullPointerException in the loop.
     */
    public void showNotices(List<HWNotice> notices) {
        List<String> stringNotices = new ArrayList<>();
        stringNotices.add("恭喜晴空获得平台奖励9.9元");
        stringNotices.add("恭喜远山行客获得平台奖励10元");
        stringNotices.add("恭喜晚风获得平台奖励9.9元");
        for (HWNotice notice : notices) {
            stringNotices.add(notice.getContent());
        }
        // The strip is shown and started only when there is at least one string; otherwise the
        // whole layout is removed.
        if (stringNotices.size() > 0) {
            marqueeLayout.setVisibility(View.VISIBLE);
            marqueeView.startWithList(stringNotices);
        } else {
            marqueeLayout.setVisibility(View.GONE);
        }
    }
}
