/*
 * Centred, non-cancellable dialog that shows, from a YYConsumption in its arguments, how much
 * consume credit an order used and how much is left. The texts sit over an image that spins
 * without end. onAttach reads the data, onCreateView binds the views and starts the spin, and
 * onStart sizes the window and then fills both texts. The close button only dismisses; the OK
 * button first opens a share page in the web-view screen.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.content.Intent;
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

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.mainhealth.model.YYConsumption;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.util.FormatUtils;
import app.common.HtmlUtils;

public class YYOderStatusSuccessDialog extends HWBaseDialogFragment {

    public static String DATA = "DATA";

    private RotateAnimation animation;

    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;
    @BindView(R.id.tvConsumeAmount)
    public TextView tvConsumeAmount;
    @BindView(R.id.tvSurplusConsumeAmount)
    public TextView tvSurplusConsumeAmount;

    private YYConsumption data;

    /**
     * With no data, both texts keep their layout content. The first text is built entirely by
     * HtmlUtils. The second is a fixed label ending in the yuan sign, followed by FormatUtils'
     * two-decimal form of the remaining amount.
     */
    private void handleView() {
        if (data != null) {
            tvConsumeAmount.setText(HtmlUtils.buildConsumeAmountText(getContext(), data.getConsumeAmount()));
            tvSurplusConsumeAmount.setText("剩余可用消费金￥" + FormatUtils.formatTwoDecimals(data.getSurplusConsumeAmount()));
        }
    }

    private void initView() {
        setCancelable(false);
        // The pivot is at 0.5 of the view's own width and height, so it turns about its centre.
        // With a linear interpolator, 360 degrees over 6000 ms is a steady 60 degrees per second,
        // and RESTART's jump from 360 back to 0 shows no seam.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);   //设置执行的次数
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);    //执行旋转的动画时间
        mBlinkIv.startAnimation(animation);
    }

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvOK:
                Intent intent = new Intent(getContext(), HWShowWebViewActivity.class);
                // NEW_TASK lets startActivity run from a context that is not an Activity.
                // CLEAR_TOP closes any activities above an existing web-view screen in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("webUrl", "https://m.shopapp.example/app/share");
                // The activity starts before dismiss, while getContext still returns the host.
                getContext().startActivity(intent);
                dismiss();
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width from dp_289, height fitted to the content, centred, with the screen behind dimmed
        // to 0.7.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        handleView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before attach; without DATA, data stays null and handleView writes
        // nothing.
        data = (YYConsumption) getArguments().getSerializable(DATA);
    }

    public int getLayoutResId() {
        return R.layout.yy_order_status_success_dialog;
    }

}
