/*
 * Binds sign-in day cells for a BaseQuickAdapter. convert first resets the recycled row, then
 * picks one of three icon views by day (3, 7 or any other), labels the cell, and fills the chosen
 * icon according to the checked and today flags. The chosen view is kept in currentIcon, which
 * loadSignedGif also draws into, so it refers to whichever row was bound last.
 */
package com.jy.hotwheel.newb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.newb.model.SingInData;

import java.util.List;

public class HWSingInAdapter extends BaseQuickAdapter<SingInData, BaseViewHolder> {
    /**
     * Icon view picked by the most recent convert call; binding and loadSignedGif share it.
     */
    private ImageView currentIcon;
    public HWSingInAdapter( int layoutResId) {
        super(layoutResId);
    }

    public HWSingInAdapter(int layoutResId, @Nullable List<SingInData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SingInData singInData) {
        TextView textView = helper.getView(R.id.tvSignInName);

        // Rows are recycled, so every view an earlier day may have changed is put back to its
        // default before this day's branch shows its own.
        helper.getView(R.id.ivSingInIcon).setVisibility(View.GONE);
        helper.getView(R.id.ivSingInIcon3).setVisibility(View.GONE);
        helper.getView(R.id.ivSingInIcon7).setVisibility(View.GONE);
        helper.getView(R.id.viewSpace).setVisibility(View.VISIBLE);
        textView.setPadding(0, 0, 0, 0);

        if (singInData.getDay() == 3) {
            currentIcon = helper.getView(R.id.ivSingInIcon3);
            helper.getView(R.id.ivSingInIcon3).setVisibility(View.VISIBLE);
        } else if (singInData.getDay() == 7) {
            currentIcon = helper.getView(R.id.ivSingInIcon7);
            helper.getView(R.id.viewSpace).setVisibility(View.GONE);
            helper.getView(R.id.ivSingInIcon7).setVisibility(View.VISIBLE);
            // Day 7 drops the spacer and instead shifts the label right by dp_4.
            textView.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp_4), 0, 0, 0);
        } else {
            currentIcon = helper.getView(R.id.ivSingInIcon);
            helper.getView(R.id.ivSingInIcon).setVisibility(View.VISIBLE);
        }

        // getToday and getChecked count as set only when equal to 1; any other value takes the
        // else branch, with the second of the two colours.
        if (singInData.getToday() == 1) {
            helper.setText(R.id.tvSignInName, "今天");
            helper.setTextColor(R.id.tvSignInName, 0xFFD59CF5);
        } else {
            // Other days read as 第N天; for example, day 5 gives 第5天.
            helper.setText(R.id.tvSignInName, "第" + singInData.getDay() + "天");
            helper.setTextColor(R.id.tvSignInName, 0xFFA96CCA);
        }
        // Cancels any Glide load still aimed at this view, so an earlier row's image cannot land
        // after the image set below.
        Glide.with(helper.itemView).clear(currentIcon);
        // Checked today loads its icon through Glide, and checked on another day uses a fixed
        // image. Unchecked today loads a separate image for day 3, for day 7 and for any other
        // day, while unchecked other days share one image.
        if (singInData.getChecked() == 1) {
            if (singInData.getToday() == 1) {
                Glide.with(helper.itemView).load(R.mipmap.icon_sing_in_day_ed_normal).into(currentIcon);
            } else {
                currentIcon.setImageResource(R.mipmap.icon_sing_in_day_ed);
            }
        } else {
            if (singInData.getToday() == 1) {
                if (singInData.getDay() == 3) {
                    Glide.with(helper.itemView).load(R.mipmap.icon_sing_in_day_no_gif3).into(currentIcon);
                } else if (singInData.getDay() == 7) {
                    Glide.with(helper.itemView).load(R.mipmap.icon_sing_in_day_no_gif7).into(currentIcon);
                } else {
                    Glide.with(helper.itemView).load(R.mipmap.icon_sing_in_day_no).into(currentIcon);
                }
            } else {
                currentIcon.setImageResource(R.mipmap.icon_sing_in_day_no7);
            }
        }
    }

    /**
     * Loads the signed-in image as a GIF into currentIcon.
     */
    private void loadSignedGif() {
        Glide.with(getContext())
                .asGif()
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Rewinds to the first frame, limits playback to one loop and stops it, so
                        // the GIF rests on its first frame. Returning false lets Glide still put
                        // the drawable into the view.
                        resource.startFromFirstFrame();
                        resource.setLoopCount(1);
                        resource.stop();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling.
                        return false;
                    }
                }).load(R.mipmap.icon_sing_in_day_ed_normal).into(currentIcon);
    }
}
