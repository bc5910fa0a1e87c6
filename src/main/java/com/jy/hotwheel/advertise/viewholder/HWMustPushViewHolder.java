/*
 * Shows one must-push post: its time, its description and a three-column grid of images. bind
 * stores the model as the tag on both buttons, and onClick reads it back to either copy the
 * description or pass the image URLs to the share listener; the image adapter gets the same
 * listener.
 */
package com.jy.hotwheel.advertise.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.typelist.adapter.HWFqbtImageAdapter;
import com.jy.hotwheel.typelist.model.HWFqbtModel;

import app.util.ToastUtils;
import app.util.AndroidUtils;

import java.util.List;

public class HWMustPushViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    //发布时间
    private TextView time;
    //描述
    private TextView desc;
    //图片列表
    private RecyclerView imageList;
    //复制
    private TextView copyButton;
    //分享
    private TextView shareButton;

    private OnMustPushShareListenner listener;

    public HWMustPushViewHolder(Context context, @NonNull View itemView, OnMustPushShareListenner listener) {
        super(itemView);
        this.context=context;
        this.listener=listener;
        time = itemView.findViewById(R.id.tv_mustpush_time);
        desc = itemView.findViewById(R.id.tv_mustpush_desc);
        imageList = itemView.findViewById(R.id.rv_mustpush_imgs);
        copyButton = itemView.findViewById(R.id.tv_mustpush_copy);
        shareButton = itemView.findViewById(R.id.tv_mustpush_share);

        // Shows three images per row, and nested scrolling is turned off so the grid takes no part
        // in nested scrolling with the outer list.
        GridLayoutManager layoutManager=new GridLayoutManager(context,3);

        imageList.setNestedScrollingEnabled(false);
        imageList.setLayoutManager(layoutManager);

        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    public void bind(HWFqbtModel fqbtModel) {
        copyButton.setTag(fqbtModel);
        shareButton.setTag(fqbtModel);
        time.setText(fqbtModel.getCreateTime());
        desc.setText(fqbtModel.getDescribe());
        // A new adapter is made on every bind, and the holder's listener is handed to it.
        imageList.setAdapter(new HWFqbtImageAdapter(fqbtModel.getImgUrls(),listener));
    }

    @Override
    public void onClick(View v) {
        HWFqbtModel model= (HWFqbtModel) v.getTag();
        // The tag stays null until bind has run, so a tap before that does nothing.
        if (model == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_mustpush_copy) {
            AndroidUtils.copyToClipboard(model.getDescribe());
            ToastUtils.show("复制成功");
        } else if (id == R.id.tv_mustpush_share) {
            // The listener may be null, and then share taps are ignored; copying works either way.
            if (listener != null) {
                listener.onShareImages(model.getImgUrls());
            }
        }
    }

    public interface OnMustPushShareListenner {
        //分享文字
        void onShareText(String text);
        //分享图片
        void onShareImages(List<String> images);
    }
}
