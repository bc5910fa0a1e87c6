/*
 * Shows one picture in a RecyclerView row with a selection mark that a tap toggles, and reports
 * the new state with the row position to a listener. bind loads the image with Glide, restores the
 * mark and stores the position as the frame's tag. onClick reads that tag back, so bind must run
 * before the first click.
 */
package com.jy.hotwheel.sharegoods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;

public class HWPictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private FrameLayout itemLayout;
    private ImageView pictureView;
    private ImageView selectedView;
    private OnSelectedListenner listener;
    private Context context;

    public HWPictureViewHolder(Context context,@NonNull View itemView, OnSelectedListenner listener){
        super(itemView);
        this.context = context;
        this.listener = listener;
        itemLayout = (FrameLayout) itemView.findViewById(R.id.fl_picture_item);
        pictureView = (ImageView) itemView.findViewById(R.id.iv_picture_item);
        selectedView = (ImageView) itemView.findViewById(R.id.iv_selected_item);

        itemLayout.setOnClickListener(this);
    }

    /**
     * The default loading image is shown both while the picture loads and if loading fails.
     */
    public void bind(int i,boolean isSelected,String picture){

        Glide.with(context).load(picture)
                .placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default)
                .into(pictureView);
        // The mark is reset from the caller's state on every bind, because a recycled holder still
        // shows the previous row's state.
        selectedView.setSelected(isSelected);
        // the position is read back in onClick
        itemLayout.setTag(i);
    }

    @Override
    public void onClick(View view) {
        // Only the mark in this row is flipped here; the listener has to record the change, or the
        // next bind restores the caller's old value.
        selectedView.setSelected(!selectedView.isSelected());
        if(listener!=null){
            // The tag is unboxed to an int, so a holder that was never bound would fail here on
            // the null tag.
            listener.onSelected(selectedView.isSelected(),(int)itemLayout.getTag());
        }
    }

    public interface OnSelectedListenner{
        void onSelected(boolean selected,int p);
    }
}
