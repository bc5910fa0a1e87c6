/*
 * Shows one fixed remote picture at the top of a list: the constructor keeps the context and finds
 * the image view in the row layout, and loadImage passes both to SingletonLoader, which loads the
 * picture into that view.
 */
package com.jy.hotwheel.typelist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

import app.request.SingletonLoader;

/**
 * 九宫订店顶图
 */
public class HWTopImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView imageView;
    private Context context;

    public HWTopImageViewHolder(Context context, @NonNull View root) {
        super(root);
        this.context = context;
        imageView = root.findViewById(R.id.iv_nine_goods);
    }

    /**
     * Relies on the constructor having set imageView and context, since both go straight into the
     * loader chain.
     */
    public void loadImage() {
        SingletonLoader.getInstance()
                .load("http://t16img.yangkeduo.com/pdd_oms/2020-03-06/a26ed01950b56a0a601f9fe1105842e7.png")
                .into(imageView)
                .show(context);
    }

    @Override
    public void onClick(View v) {

    }
}
