/*
 * Presents an activity popup built from a YDialogActivityBean passed in the arguments under DATA.
 * onAttach reads the bean, and onCreateView binds the layout and makes the dialog non-cancelable.
 * onStart sizes and dims the window before handleView picks a display mode from the number of
 * pictures. Several pictures go into a manually swiped banner and one picture into a single image
 * view, and taps on either jump through JumpDispatcher. Closing hands off to the inherited
 * showNextDialog rather than dismissing.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.dialog.adapter.YActivityDialogAdapter;
import com.jy.hotwheel.common.dialog.bean.YDialogActivityBean;
import com.jy.hotwheel.common.dialog.bean.YJumperBean;
import com.jy.hotwheel.common.view.RectangleIndicatorNoRadius;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;

import app.common.JumpDispatcher;

/**
 * 活动弹框
 */

public class YCommonActivityDialog extends HWBaseDialogFragment {

    @BindView(R.id.banner)
    public Banner banner;//banner轮播图
    @BindView(R.id.ivOneView)
    public ImageView ivOneView;//单个view
    /**
     * Null until onAttach; handleView does nothing while it is null.
     */
    private YDialogActivityBean yDialogActivityBean;
    /**
     * Argument key under which callers must put the serializable bean before the fragment
     * attaches, because onAttach reads it from getArguments without a null check.
     */
    public static String DATA = "DATA";

    public int getLayoutResId() {
        return R.layout.y_activity_dialog;
    }

    private void initView() {
        // With cancelable false, back presses and outside taps do not close the popup, so it
        // closes only through its own click handlers.
        setCancelable(false);//不能返回
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        yDialogActivityBean = (YDialogActivityBean) getArguments().getSerializable(DATA);
    }

    @OnClick(R.id.ivClose)
    public void onClick(View vId) {
        if (vId.getId() == R.id.ivClose) {
            // The close button moves on to whatever showNextDialog does instead of calling
            // dismiss.
            showNextDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_278);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // dimAmount takes effect only together with the FLAG_DIM_BEHIND added below; 0.7 strongly
        // darkens the screen behind the popup.
        params.dimAmount = 0.7f;//灰色透明度
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // handleView runs on every onStart, so a restart reports the message id and rebuilds the
        // views again.
        handleView();
    }


    private void handleView() {
        if (yDialogActivityBean != null) {
            // The id is turned into text by concatenation, so an id of 42 is passed as "42", and
            // this happens even when the picture list is empty or null.
            readDialog("" + yDialogActivityBean.getMsgId());
            if (yDialogActivityBean != null && yDialogActivityBean.getPicsInfoList() != null && yDialogActivityBean.getPicsInfoList().size() > 0) {
                // Two or more pictures use the banner and exactly one uses ivOneView; an empty or
                // null list leaves both views as the layout defines them.
                if (yDialogActivityBean.getPicsInfoList().size() > 1) {
                    ivOneView.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    RectangleIndicatorNoRadius indicator = new RectangleIndicatorNoRadius(getActivity());
                    banner.setAdapter(new YActivityDialogAdapter(yDialogActivityBean.getPicsInfoList()))
                            .setIndicator(indicator)
                            .setIndicatorNormalColor(Color.parseColor("#999999"))
                            .setIndicatorSelectedColor(Color.parseColor("#D9D9D9"))
                            .setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.dp_4))
                            .setIndicatorWidth(getResources().getDimensionPixelSize(R.dimen.dp_8)
                                    , getResources().getDimensionPixelSize(R.dimen.dp_23))
                            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    ;
                    // Auto-looping is off, so pages change only when the user swipes.
                    banner.isAutoLoop(false);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // position indexes the same list handed to the adapter, so the tapped
                            // page maps to its own jump target.
                            YJumperBean yWelfareBuyBean = yDialogActivityBean.getPicsInfoList().get(position);
                            JumpDispatcher.jumpByType(getActivity(), yWelfareBuyBean.getJumpType(), yWelfareBuyBean.getJumpUrl(),
                                    yWelfareBuyBean.getChannelId(), yWelfareBuyBean.getGoodsId()
                            );
                            // Unlike the single-image path, the banner dismisses whether or not
                            // the jump succeeded.
                            dismiss();//去掉
                        }
                    });
                } else {
                    YJumperBean yWelfareBuyBean = yDialogActivityBean.getPicsInfoList().get(0);
                    ivOneView.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(yWelfareBuyBean.getImgUrl())
                            .into(ivOneView);
                    ivOneView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean isJump = JumpDispatcher.jumpByType(getActivity(), yWelfareBuyBean.getJumpType(), yWelfareBuyBean.getJumpUrl(),
                                    yWelfareBuyBean.getChannelId(), yWelfareBuyBean.getGoodsId()
                            );
                            // When jumpByType returns false, the tap behaves like the close
                            // button.
                            if (isJump)
                                dismiss();//去掉
                            else {
                                showNextDialog();
                            }
                        }
                    });
                }
            }
        }
    }
}
