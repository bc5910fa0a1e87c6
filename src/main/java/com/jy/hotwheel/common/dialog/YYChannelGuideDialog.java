/*
 * Shows a non-cancelable guide dialog built from a YYGuideChannelBean passed in the arguments,
 * with a glow image that spins without end. Tapping the channel image or the confirm button opens
 * the bean's jump link and then dismisses the dialog. A jump type of 1 opens the link as a mini
 * program path, and any other type opens it in a web view or login. Calls run in this order:
 * onAttach reads the bean, onCreateView binds views and starts the spin, and onStart sizes the
 * window and fills views from the bean. The close button hands control to showNextDialog rather
 * than dismissing here.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.model.YYGuideChannelBean;

import app.common.Navigator;
import app.util.FormatUtils;

public class YYChannelGuideDialog extends HWBaseDialogFragment {
    /**
     * Created and started in initView, it makes one full turn per 6000 ms and restarts from 0
     * degrees each cycle.
     */
    private RotateAnimation animation;
    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvOK)
    public TextView tvOK;
    /**
     * jumpUrl and jumpType are copied from data in handleView; until onStart runs they stay null
     * and 0, so an early click only dismisses.
     */
    private String jumpUrl;
    private int jumpType=0;
    private YYGuideChannelBean data;
    /**
     * Argument key under which the caller must store the YYGuideChannelBean as a Serializable;
     * onAttach casts whatever it finds there.
     */
    public static String DATA="DATA";

    private void handleView() {
        if (data != null) {
            // Glide.with(ivIcon) ties the image request to the view, so the load ends when the
            // view is detached.
            Glide.with(ivIcon).load(data.getChannelServiceImgUrl()).into(ivIcon);
            jumpUrl=data.getJumpLink();
            jumpType=data.getJumpType();

            // The numeric id becomes a string by concatenation, e.g. 42 becomes "42". onStart can
            // run again after the app returns to the foreground, so this report repeats each time.
            read(data.getId()+"");
        }
    }

    private void initView() {
        // Back and outside touches no longer close the dialog, so one of the three bound buttons
        // is the only way out.
        setCancelable(false);
        // Endless rotation of the glow image around its own center
        animation = new RotateAnimation(0.0f, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        // 6 * 1000 = 6000 ms per 360 degrees, which is 60 degrees per second at the linear rate.
        animation.setDuration(6 * 1000);
        mBlinkIv.startAnimation(animation);
    }

    private void read(String id){
         readDialog(id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments() must be set before the fragment attaches, and the object stored under
        // DATA must be a YYGuideChannelBean or the cast throws.
        data= (YYGuideChannelBean) getArguments().getSerializable(DATA);
    }

    @OnClick({R.id.ivClose, R.id.ivIcon, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Dismissal is left to the inherited showNextDialog, which lets it chain to
                // whatever dialog comes next.
                showNextDialog();
                break;
            case R.id.ivIcon:
            case R.id.tvOK:
                // An empty or null link skips navigation but still dismisses, so the buttons never
                // leave the dialog stuck open.
                if (!FormatUtils.isEmptyOrNull(jumpUrl)){
                    if (jumpType==1){
                        ShareUtils.launchMiniProgramWithPath(jumpUrl);
                    }else {
                        Navigator.getInstance().openWebViewOrLogin(getContext(),jumpUrl,true);
                    }
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        // Binding must happen before initView, which uses mBlinkIv.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The dialog spans the full screen width, wraps its height, is centered, and dims the
        // content behind it to 70%.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
        // handleView runs after binding and window setup, so ivIcon is ready to receive the image.
        handleView();
    }

    public int getLayoutResId() {
        return R.layout.y_channel_guide_dialog;
    }
}
