/*
 * Bottom-anchored, non-cancellable dialog that takes a YYHealthServiceBean from its arguments,
 * marks that message as read on the server and plays a one-shot gift GIF over two blinking star
 * images. onAttach reads the bean, onCreateView binds the views and starts the blink, and onStart
 * sizes the window and then runs handleView. Because handleView runs from onStart, the read
 * request and the gift repeat each time the dialog is started again.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.model.YYHealthServiceBean;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class YYHealthServiceDialog extends HWBaseDialogFragment {


    public static String DATA = "DATA";

    private YYHealthServiceBean data;
    @BindView(R.id.ivGift)
    public GifImageView ivGift;
    @BindView(R.id.ivStart1)
    public ImageView ivStart1;
    @BindView(R.id.ivStart2)
    public ImageView ivStart2;
    private AlphaAnimation alphaAnimation;


    /**
     * With no bean, nothing is sent and the gift image keeps what the layout gives it.
     */
    private void handleView() {
        if (data != null) {
            read(data.getId() + "");
            showGift();
        }
    }

    private void initView() {
        setCancelable(false);
        // One animation instance drives both stars, so they fade together: 1 s from opaque to
        // clear, then 1 s back (REVERSE), giving a 2 s blink that never stops.
        alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAnimation.setDuration(1000);
        ivStart1.startAnimation(alphaAnimation);
        ivStart2.startAnimation(alphaAnimation);
    }

    /**
     * 触发弹框类型的消息设为已阅读
     */
    private void read(String ids) {
        Map<String, Object> map = RequestParams.newInstance().put("ids", ids).toMap();
        String url = ApiUrls.queryUrl;
        // Sends the id as the single "ids" parameter of a GET to ApiUrls.queryUrl; nothing in this
        // class reads the reply.
        JYOkHttp.get(url, map, new TagParam.Builder(url).build(), null);
    }

    private void showGift() {
        ivGift.setImageResource(R.mipmap.y_icon_gift);
        // The cast holds only while the mipmap resource loads as a GIF in GifImageView; any other
        // image type throws ClassCastException here.
        final GifDrawable gifDrawable = (GifDrawable) ivGift.getDrawable();
        // A loop count of 1 plays the GIF once; the listener then sets the image to GONE, which
        // also frees its layout space.
        gifDrawable.setLoopCount(1);
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                ivGift.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.ivClose, R.id.ivClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivClick:
                dismiss();
                ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "YOUR_MINI_PROGRAM_ID");
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog window is in place: width from dp_360, full
        // height, pinned to the bottom, with the content behind dimmed to 0.7. FLAG_DIM_BEHIND is
        // what makes dimAmount apply.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_360);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        handleView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments must be non-null, so a Bundle has to be set before the dialog attaches; a
        // Bundle without DATA leaves data null.
        data = (YYHealthServiceBean) getArguments().getSerializable(DATA);
    }

    public int getLayoutResId() {
        return R.layout.y_health_service_dialog;
    }

}
