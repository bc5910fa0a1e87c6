/*
 * Bottom-anchored, non-cancellable dialog driven by a YYGuideHealthBean from its arguments. It
 * marks the message as read, adds one single-line text per carousel string to a ViewAnimator and
 * steps through them on a self-restarting timer, shown over a spinning glow and two blinking
 * stars. Unlike the sibling dialogs, it fills its content in onCreateView, so the texts are added
 * and the timer started once per created view. onDestroy cancels the timer. One button dismisses;
 * the other dismisses and then opens a web page through Navigator.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.model.YYGuideHealthBean;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.List;
import java.util.Map;

public class YYPhoneReChargeDialog extends HWBaseDialogFragment {

    /**
     * FUTURE is one timer cycle and INTERVAL the tick spacing, giving about two ticks per 4 s
     * cycle.
     */
    private static final long FUTURE = 4000L, INTERVAL = 2000L;

    /**
     * The timer restarts itself, so this field is the only handle onDestroy has to stop it.
     */
    private CountDownTimer timer;
    public static String DATA = "DATA";

    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;
    private RotateAnimation animation;
    @BindView(R.id.viewAnimatorText)
    public ViewAnimator viewAnimatorText;

    private YYGuideHealthBean data;
    @BindView(R.id.ivStart1)
    public ImageView ivStart1;
    @BindView(R.id.ivStart2)
    public ImageView ivStart2;
    private AlphaAnimation alphaAnimation;

    private void handleView() {
        if (data != null) {
            read(data.getId() + "");
            // A null or empty list adds no texts, but the timer below is still started.
            if (data.getCarousels() != null && data.getCarousels().size() > 0) {
                List<String> text = data.getCarousels();
                for (int i = 0; i < text.size(); i++) {
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(Color.parseColor("#E2C9B1"));
                    textView.setText(text.get(i));
                    textView.setLines(1);
                    // One line with an ellipsis at the end, so a long string stays on a single
                    // line in the rotating strip.
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    viewAnimatorText.addView(textView);
                }
            }
            initTimer();
        }
    }

    private void initTimer() {
        // CountDownTimer ticks once at start and then about every INTERVAL: with 4000/2000, the
        // text advances near 0 s and 2 s, and onFinish near 4 s restarts the same timer. Because
        // showNext wraps from the last child to the first, the carousel moves about every 2 s
        // until the timer is cancelled.
        timer = new CountDownTimer(FUTURE, INTERVAL) {
            @Override
            public void onTick(long l) {
                viewAnimatorText.showNext();
            }

            @Override
            public void onFinish() {
                timer.start();
            }
        }.start();
    }

    private void initView() {
        setCancelable(false);
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);   //设置执行的次数
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);    //执行旋转的动画时间

        viewAnimatorText.setInAnimation(getContext(), R.anim.anim_text_in);
        viewAnimatorText.setOutAnimation(getContext(), R.anim.anim_text_out);
        mBlinkIv.startAnimation(animation);
        // A single alpha animation shared by both stars: a 1 s fade out and 1 s back, repeating,
        // so they blink together.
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
        // A GET to ApiUrls.queryUrl with the id as "ids"; the reply is not read here.
        JYOkHttp.get(url, map, new TagParam.Builder(url).build(), null);
    }

    @OnClick({R.id.ivClose, R.id.ivClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivClick:
                dismiss();
                Navigator.getInstance().openShowWebView(getContext(), "https://m.shopapp.example/app/activity-telephone-bill");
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
        // onAttach runs before onCreateView, so data is already read when handleView adds the
        // carousel.
        handleView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the self-restarting cycle; without it, onFinish would keep starting new
        // ticks after the dialog is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // dp_360 wide, full height, at the bottom, dim 0.7; unlike the sibling dialogs, onStart
        // does no content work here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_360);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        data = (YYGuideHealthBean) getArguments().getSerializable(DATA);
    }

    public int getLayoutResId() {
        return R.layout.y_phone_recharge_dialog;
    }

}
