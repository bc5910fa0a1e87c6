/*
 * Shows a centred, full-width, non-cancelable dialog in which an icon loaded from the bean's image
 * URL sits behind a constantly rotating image. Tapping the icon or OK opens the phone charge
 * screen and then closes the dialog. onAttach reads the YYGuideHealthBean from the arguments under
 * DATA. onCreateView binds the views and starts the spin. Every onStart loads the icon and sends a
 * read report for the bean's id to DIALOG_READ.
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
import com.jy.hotwheel.common.model.YYGuideHealthBean;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.common.Navigator;

import java.util.Map;

public class YYGuideFourthDialog extends HWBaseDialogFragment {
    /**
     * Arguments key under which the caller must store the Serializable YYGuideHealthBean.
     */
    public static String DATA= "DATA";
    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    @BindView(R.id.tvOK)
    public TextView tvOK;

    private RotateAnimation animation;

    private YYGuideHealthBean data;
    private int jumpType = 0;
    private String jumpUrl;

    /**
     * Runs on every onStart, so the icon reload and the read request repeat each time the dialog
     * returns to the foreground; with no bean, nothing is shown or reported.
     */
    private void handleView() {
        if(data != null){
            Glide.with(ivIcon).load(data.getImgUrl()).into(ivIcon);

            jumpUrl = data.getJumpUrl();


            read(data.getId() + "");
        }
    }

    private void initView() {
        // Back press and outside taps do not dismiss the dialog; only the views handled in onClick
        // do.
        setCancelable(false);



        // Rotates the image about its own centre through one full turn every 6000 ms, at constant
        // speed and without end.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        mBlinkIv.startAnimation(animation);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws if the dialog was shown without an arguments Bundle.
        data = (YYGuideHealthBean) getArguments().getSerializable(DATA);

    }

    public int getLayoutResId() {
        return R.layout.y_guide_fourth_dialog;
    }

    @OnClick({R.id.ivClose, R.id.ivIcon, R.id.tvOK})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivIcon:
            // The icon and OK share a case and have no break, so both fall through to dismiss
            // after opening the phone charge screen.
            case R.id.tvOK:
                Navigator.getInstance().openPhoneCharge(getContext());

            case R.id.ivClose:
                dismiss();
                break;
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent background shows the layout's own shape; binding must come before
        // initView, which animates mBlinkIv.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full width, content height and centred; FLAG_DIM_BEHIND is needed for the 0.7 dimAmount
        // to take effect.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        handleView();
    }

    /**
     * Sends the id as the ids parameter in a GET to DIALOG_READ, tagged with the same URL; nothing
     * here reads the response.
     */
    private void read(String ids) {
        Map<String, Object> params = RequestParams.newInstance()
                .put("ids", ids)
                .toMap();
        JYOkHttp.get(ApiUrls.DIALOG_READ, params, new TagParam.Builder(ApiUrls.DIALOG_READ).build(), null);
    }

}
