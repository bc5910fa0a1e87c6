/*
 * Drives an expandable flow of history tags: clicks on a tag are forwarded as positions to the
 * given listener, and the public expanded flag mirrors the layout's expandable state after each
 * toggle.
 */
package app.search.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jy.hotwheel.search.widget.FlowRecordLayout;
import com.jy.hotwheel.search.widget.LaybelLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFlow {
    private FlowRecordLayout flowLayout;
    private List<String> historyList;
    public boolean expanded;

    public SearchHistoryFlow(Context context, FlowRecordLayout logFlowLayout, LaybelLayout.OnItemClickListener listener) {
        this.historyList = new ArrayList<>();
        this.flowLayout = logFlowLayout;

        flowLayout.setOnTagClickListener(new FlowRecordLayout.OnTagClickListener() {
            @Override
            public void onExpandToggled(boolean expanded) {
                // Sets the opposite of the reported state, then reads it back so expanded matches
                // the layout.
                flowLayout.setExpandable(!expanded);
                SearchHistoryFlow.this.expanded = flowLayout.getExpandable();

            }

            @Override
            public void onTagClicked(View view, int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }

            }
        });

    }

    /**
     * The list is set at once, then again after the next layout pass together with the overflow
     * flag; the listener removes itself, so it runs once per call. With tag false and expanded
     * true, the expanded state is reapplied to the layout.
     */
    public void setHistory(List<String> list, boolean tag) {
        this.historyList = list;
        flowLayout.setRecordList(list);

        flowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("HistoryFlowLog", "demo===" + flowLayout.isOverBaseLine());

                flowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // re-apply the list once the layout knows whether it overflows
                flowLayout.setRecordList(historyList,flowLayout.isOverBaseLine());
            }
        });
        if (!tag){
            if(expanded){
                flowLayout.setExpandable(expanded);
            }
        }
        Log.i("HistoryFlow","isCurrentExpandable=="+this.expanded+";"+flowLayout.getExpandable());

    }
}
