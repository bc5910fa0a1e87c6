/*
 * Runs a three-step image guide in a non-cancelable, full-height dialog anchored at the bottom,
 * fed by a YYGuideHealthBean passed under DATA. On the first start after its view is created, it
 * reports the bean as read and loads the first three image URLs into three stacked ImageViews.
 * Each tap on the click area then moves to the next image using shared in and out animations, and
 * the third tap calls showNextDialog. currentView is the step counter that handleView resets and
 * onClick advances; viewHandled keeps that reset from running on every onStart.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.model.YYGuideHealthBean;

import app.util.FormatUtils;

/**
 * 引导页弹窗
 */
public class YYGuideDialog extends HWBaseDialogFragment {
    /**
     * Arguments key; the caller must put the Serializable YYGuideHealthBean here before showing
     * the dialog.
     */
    public static String DATA= "DATA";

    @BindView(R.id.ivGuide1)
    public ImageView ivGuide1;
    @BindView(R.id.ivGuide2)
    public ImageView ivGuide2;
    @BindView(R.id.ivGuide3)
    public ImageView ivGuide3;

    /**
     * One instance of each animation is shared by all three images, so it must be detached from
     * the previous image before it starts on the next.
     */
    public Animation animationOut;
    public Animation animationIn;

    /**
     * Step counter: 0 shows the first image, 1 the second and 2 the third. It keeps growing past
     * 2, so taps after the third do nothing.
     */
    private int currentView = 0;

    private boolean viewHandled = false;

    private YYGuideHealthBean data;
    public YYGuideFourthDialog yyGuideFourthDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws if the dialog was shown without an arguments Bundle.
        data = (YYGuideHealthBean) getArguments().getSerializable(DATA);

    }


    @OnClick({R.id.ivClick})
    public void onClick(View view) {
        // Trace: tap one moves the counter from 0 to 1 and shows image 2. Tap two moves it from 1
        // to 2 and shows image 3. Tap three calls showNextDialog and leaves the counter at 3,
        // which no branch matches.
        if(view.getId() == R.id.ivClick) {
            if (currentView == 0){
                ivGuide2.setVisibility(View.VISIBLE);
                ivGuide1.startAnimation(animationOut);
                ivGuide2.startAnimation(animationIn);
                ivGuide1.setVisibility(View.INVISIBLE);
            }else if(currentView == 1){
                // From the previous step, the out animation is still attached to image 1 and the
                // in animation to image 2. Clearing them first keeps the restart of these shared
                // objects on images 2 and 3 from acting on the old views.
                ivGuide1.clearAnimation();
                ivGuide2.clearAnimation();
                ivGuide2.setVisibility(View.INVISIBLE);
                ivGuide3.setVisibility(View.VISIBLE);
                ivGuide2.startAnimation(animationOut);
                ivGuide3.startAnimation(animationIn);
            }else if(currentView == 2){


                showNextDialog();
            }
            currentView++;


        }
    }

    public int getLayoutResId() {
        return R.layout.y_guide_dialog_item;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        // A new view (the dialog shown again) starts the guide again.
        viewHandled = false;

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Width comes from the dp_360 dimension, with full height and bottom gravity.
        // FLAG_DIM_BEHIND makes the 0.7 dimAmount darken what is behind.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_360);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // Runs on the view's first start only, so a return to the app keeps the current step and
        // the read is reported once.
        if (!viewHandled) {
            viewHandled = true;
            handleView();
        }
    }


    /**
     * Resets the guide to the first step, reports the bean's id as read and fills the images; with
     * no bean the dialog closes instead.
     */
    private void handleView() {
        currentView = 0;

        if(data != null){

            read(data.getId() + "");
            // The images are loaded only when the list holds at least three URLs. With fewer, none
            // of the three is loaded, and URLs beyond the third are ignored.
            if (data.getImgUrls().size() > 0 && data.getImgUrls().size() >= 3){
                Glide.with(ivGuide1).load(data.getImgUrls().get(0)).into(ivGuide1);
                Glide.with(ivGuide2).load(data.getImgUrls().get(1)).into(ivGuide2);
                Glide.with(ivGuide3).load(data.getImgUrls().get(2)).into(ivGuide3);

                Glide.with(ivGuide3).load(data.getImgUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }

                });
            }
        }else{
            dismiss();
        }
    }

    private void initView() {
        // Back press and outside taps do not close the guide.
        setCancelable(false);

        // Loaded once per new view; onClick reuses these two objects for every step.
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_guide_out);
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_guide_in);


    }

    /**
     * Passes the id, as text, to the base class's readDialog.
     */
    private void read(String ids) {
        readDialog(ids);
    }

    private void showGuideDialog(YYGuideHealthBean data) {
        if (!FormatUtils.isEmptyOrNull(data.getImgUrl())){
            if(yyGuideFourthDialog != null && yyGuideFourthDialog.getDialog() != null
                    && yyGuideFourthDialog.getDialog().isShowing()) {
                yyGuideFourthDialog.dismiss();
            }
            if (yyGuideFourthDialog == null) {
                yyGuideFourthDialog = new YYGuideFourthDialog();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable(YYGuideFourthDialog.DATA, data);

            yyGuideFourthDialog.setArguments(bundle);
            yyGuideFourthDialog.show(getParentFragmentManager(), "yyPhoneReChargeDialog");
        }
    }

}
