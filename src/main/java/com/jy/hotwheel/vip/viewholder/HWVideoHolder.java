/*
 * Shows a video intro card: a cover image, plus a title whose size depends on member status. The
 * cover and the play button both open the video player. bind stores the URL that openVideo reads
 * later; until a non-empty URL arrives, a tap shows a notice instead.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.activity.HWVideoActivity;
import com.jy.hotwheel.vip.model.NewVipInfo;

import app.common.JumpExtras;
import app.util.ToastUtils;

public class HWVideoHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView videoImageView;
    private ImageView playButton;
    private TextView contentView;
    private TextView titleView;

    private String videoUrl = "";

    public HWVideoHolder(Context mContext, @NonNull View itemView) {
        super(itemView);
        context = mContext;

        videoImageView = (ImageView) itemView.findViewById(R.id.ivVideo);
        playButton = (ImageView) itemView.findViewById(R.id.ivPlay);
        contentView = (TextView) itemView.findViewById(R.id.tvContent);
        titleView = (TextView) itemView.findViewById(R.id.tvTitle);


        videoImageView.setOnClickListener(v -> onVideoClick(v));
        playButton.setOnClickListener(v -> onPlayClick(v));

        // Colors indices 4 through 31 of the layout's own text once, at construction; bind never
        // changes contentView. The text must be at least 32 characters long, or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(contentView.getText().toString());
        //将第5个字符到第32个字符设为白色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        builder.setSpan(span, 4, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(builder);
    }

    private void onVideoClick(View v) {
        openVideo();
    }

    private void onPlayClick(View v) {
        openVideo();
    }

    private void openVideo(){
        // TextUtils.isEmpty treats null as empty too, so a null URL from the response also shows
        // the notice.
        if (TextUtils.isEmpty(videoUrl)){
            ToastUtils.show("视频制作中，敬请期待");
        }else{
            Intent intent = new Intent(context, HWVideoActivity.class);
            intent.putExtra(JumpExtras.EXTRA_DATA_VIDEO_URL, videoUrl);
            context.startActivity(intent);
        }
    }

    public void bind(NewVipInfo.IntroduceInfoResponseBean introduceInfoResponse, boolean isVip) {

        // A null response changes nothing, so a recycled holder keeps the URL, cover and title
        // size from its previous bind.
        if (introduceInfoResponse != null){

            if (isVip){
                //激活状态的视频文字
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);

            } else {
                //普通状态的视频文字
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f);
            }

            videoUrl = introduceInfoResponse.getVideoUrl();
            Glide.with(context).load(introduceInfoResponse.getImageUrl()).into(videoImageView);
        }
    }

}
