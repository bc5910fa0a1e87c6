/*
 * Shows an amount from a serialized YGBGetBean below a continuously spinning image. onAttach reads
 * the bean, and onCreateView inflates the layout, binds it and starts the rotation. onStart sizes
 * and dims the window, then fills in the amount and passes the bean id to readDialog. Confirm and
 * close both call showNextDialog, through different overloads.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.dialog.bean.YGBGetBean;

public class YGbGetDialog extends HWBaseDialogFragment {

    @BindView(R.id.ivBlink)
    public ImageView ivBlink;
    @BindView(R.id.tvGbPrice)
    public TextView tvGbPrice;
    @BindView(R.id.llOK)
    public LinearLayout llOK;
    private boolean isShowOpen = false;

    /**
     * Null when the arguments hold no bean under DATA; handleView then changes nothing.
     */
    private YGBGetBean data;


    private RotateAnimation animation;

    public int getLayoutResId() {
        return R.layout.y_dialog_gb_get_gb;
    }

    /**
     * Argument key that onAttach reads the bean from.
     */
    public static String DATA = "DATA";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        data = (YGBGetBean) getArguments().getSerializable(DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The width comes from a dimension resource and the height wraps the content; the dialog
        // is centred with the background dimmed behind it.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_292);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;     //透明度
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);

        handleView();
    }

    private void handleView() {
        if (data != null) {
            // Concatenating with "" turns the amount into text.
            tvGbPrice.setText(data.getLorleVelAmount() + "");
            readDialog(data.getId());
        }
    }

    private void initView() {
        // Back press and outside taps do not close the dialog; only llOK and ivClose do.
        setCancelable(false);
        // Makes one full turn around the view's centre every 6000 ms at linear speed, and repeats
        // without end.
        animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        ivBlink.startAnimation(animation);
    }

    @OnClick({R.id.llOK, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llOK: {
                // Confirm passes 55 to showNextDialog, while close uses the overload that takes no
                // argument.
                showNextDialog(55);
                break;
            }
            case R.id.ivClose: {
                showNextDialog();
                break;
            }
            default:
                break;
        }
    }


}
