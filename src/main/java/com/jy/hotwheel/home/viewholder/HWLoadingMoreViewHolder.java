/*
 * Footer row at the end of a paged list, telling the user either that more items are loading or
 * that the list has ended.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

public class HWLoadingMoreViewHolder extends RecyclerView.ViewHolder {

    private ProgressBar progressBar;
    private TextView messageView;
    private Context context;

    public HWLoadingMoreViewHolder(Context context, View loadingView) {
        super(loadingView);

        this.context = context;
        progressBar = loadingView.findViewById(R.id.pb_loading);
        messageView = loadingView.findViewById(R.id.tv_msg);
    }

    /**
     * true shows the spinner with a loading message; false hides the spinner with GONE, which also
     * frees its space, and shows an end-of-list message.
     */
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText("加载中...");
        } else {
            progressBar.setVisibility(View.GONE);
            messageView.setText("到底了...");
        }
    }
}
