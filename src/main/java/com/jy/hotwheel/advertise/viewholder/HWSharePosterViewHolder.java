/*
 * Binds one share poster row: the title, the description, the creation time and a cover image
 * loaded from a URL through SingletonLoader. The description is also stored as the copy button's
 * tag, and a tap copies that tag to the clipboard and shows a fixed toast.
 */
package com.jy.hotwheel.advertise.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.model.SharePoster;

import app.util.AndroidUtils;
import app.util.ToastUtils;
import app.request.SingletonLoader;

public class HWSharePosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    //海报标题
    private TextView title;
    //复制文案按钮
    private TextView copyButton;
    //海报描述
    private TextView desc;
    //海报封面图
    private ImageView image;
    //海报创建时间
    private TextView time;
    private Context context;

    public HWSharePosterViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context=context;
        title = itemView.findViewById(R.id.tv_shareposter_title);
        copyButton = itemView.findViewById(R.id.tv_shareposter_copy);
        desc = itemView.findViewById(R.id.tv_shareposter_desc);
        image = itemView.findViewById(R.id.iv_shareposter_img);
        time = itemView.findViewById(R.id.tv_shareposter_time);

        copyButton.setOnClickListener(this);

    }

    public void bind(SharePoster data) {
        // The tag holds the same text as the description, and onClick casts it back to String.
        copyButton.setTag(data.getDescribe());
        title.setText(data.getTitle());
        desc.setText(data.getDescribe());
        // Loads the poster's URL into the cover view using the holder's context.
        SingletonLoader.getInstance()
                .load(data.getUrl())
                .into(image)
                .with(context);
        time.setText(data.getCreateTime());
    }

    @Override
    public void onClick(View v) {
        // Copies the tag rather than the text on screen; the two only match because bind sets both
        // from getDescribe.
        AndroidUtils.copyToClipboard((String) v.getTag());
        ToastUtils.show("内容已复制");
    }
}
