/*
 * Shows a goods item's description in a list row and turns taps on its three actions into work.
 * Copy puts the description on the clipboard, while share and download pass the item's image URLs
 * to the listener given at construction. bind must run before any tap so that the stored goods is
 * set. The image actions are skipped when the listener, the goods or the image list is null.
 */
package com.jy.hotwheel.detail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.util.AndroidUtils;

import java.util.List;

public class HWDetailDescriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public TextView desc,copyLinkView,shareImageView,downloadImageView;
    private Context context;
    private HWHomeGood goods;
    private OnShareImageListenner listener;

    public HWDetailDescriptionViewHolder(Context mcontext,@NonNull View itemView,OnShareImageListenner listener) {
        super(itemView);
        context = mcontext;
        this.listener = listener;
        desc = itemView.findViewById(R.id.tv_detail_desc);
        copyLinkView = itemView.findViewById(R.id.tv_detail_copy_link);
        shareImageView = itemView.findViewById(R.id.tv_detail_share_image);
        downloadImageView = itemView.findViewById(R.id.tv_detail_download_image);

        copyLinkView.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
        downloadImageView.setOnClickListener(this);

    }

    public void bind(HWHomeGood good){
        goods = good;

        desc.setText(good.getDesc());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_detail_copy_link:
                // This case reads goods with no null check, so bind must have run first.
                AndroidUtils.copyToClipboard(goods.getDesc());
                break;
            case R.id.tv_detail_share_image:
                if(listener!=null&&goods!=null&&goods.getImgUrls()!=null){
                    listener.onShareImages(goods.getImgUrls());
                }
                break;
            case R.id.tv_detail_download_image:
                if(listener!=null&&goods!=null&&goods.getImgUrls()!=null){
                    listener.onDownloadImages(goods.getImgUrls());
                }
                break;
        }
    }


    /**
     * The host implements this to act on the bound goods' image URLs. It is called only with a
     * non-null list.
     */
    public interface OnShareImageListenner{
        void onShareImages(List<String> images);

        void onDownloadImages(List<String> images);
    }

}
