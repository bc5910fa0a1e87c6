/*
 * Non-cancelable customer-service dialog that shows a shop's name, avatar and QR image from a
 * YMyShopBean passed in the arguments. onAttach reads the bean, onCreateView binds views and
 * disables cancelling, and onStart fixes the window width and loads the text and images. Confirm
 * saves whatever drawable the QR view holds at that moment, or shows a toast when it holds none,
 * and then dismisses.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.shop.model.YMyShopBean;

import app.image.save.ImageSaver;
import app.util.ToastUtils;

/**
 * 客服
 */
public class YYContactShopDialog extends HWBaseDialogFragment {
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.ivWx)
    public ImageView ivWx;
    @BindView(R.id.tvShopName)
    public TextView tvShopName;
    public static String DATA="DATA";
    /**
     * Null when nothing was stored under DATA; handleView then leaves the views as inflated.
     */
    private YMyShopBean yMyShopBean;
    private void handleView(){
        if (yMyShopBean != null) {
            tvShopName.setText(yMyShopBean.getShopName());
            // Glide loads asynchronously, so saveImage later reads whatever ivWx holds at click
            // time, which can be null if the QR load has not finished or failed.
            Glide.with(getContext()).load(yMyShopBean.getShopAvatarUrl()).into(ivAvatar);
            Glide.with(getContext()).load(yMyShopBean.getQrCodeUrl()).into(ivWx);
        }
    }
    /**
     * 当前界面是否可关闭
     */
    private void initView(){
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The object stored under DATA must be a YMyShopBean or this cast throws.
        yMyShopBean= (YMyShopBean) getArguments().getSerializable(DATA);
    }

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvOK:
                // The image is saved from the displayed drawable rather than re-fetched from the
                // URL, and this happens before dismiss while the view is still attached.
                saveImage(ivWx.getDrawable());
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The width comes from a dimension resource rather than full screen, unlike dialogs that
        // use MATCH_PARENT.
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
        // Views are filled after the window is sized; onStart can run again, which reloads both
        // images.
        handleView();
    }

    public void saveImage(Drawable drawable){
        // A missing drawable leads to a toast telling the user the merchant has not uploaded
        // contact details, and nothing is written.
        if (drawable==null){
            ToastUtils.show("商家尚未上传联系方式，已为您发起催促");
        }else {
            // The save is delegated to ImageSaver with the fragment's context.
            ImageSaver.saveDrawable(getContext(), drawable);
        }
    }

    public int getLayoutResId() {
        return R.layout.y_contact_shop_dialog;
    }
}
