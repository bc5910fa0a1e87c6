/*
 * Asks the user to consent to sharing sleep data. onAttach reads an optional DATA argument.
 * onCreateView inflates the layout, wires the button clicks through ButterKnife and makes the
 * dialog non-cancelable. onStart sizes the window and builds the consent sentence with a clickable
 * agreement link. The close, cancel and agree buttons each dismiss the dialog and then report
 * onCancel or onAgree to the listener the caller registered, if any.
 */
package com.jy.hotwheel.common.dialog.asleep;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.Navigator;

public class YSleepBindTipDialog extends HWBaseDialogFragment {
    public static String DATA = "DATA";
    private OnBindTipDialogListener listener;
    private Object data;
    private TextView tvClickTip;

    /**
     * Rebuilt on every onStart; it returns early if onCreateView has not yet found tvClickTip.
     */
    private void handleView() {
        if (tvClickTip == null) return;
        String all = "我们将从星辰梦小程序运营方示例星辰梦家居科技有限公司获取并使用您的睡眠数据，以便为您提供本服务。请阅读并同意《睡眠数据授权与使用协议》。";
        SpannableString ss = new SpannableString(all);
        // Indices 54 to 67 (end exclusive) are character positions in the sentence above, and both
        // spans use the same range, so editing the text means recounting them.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0054")), 54, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour is set again in updateDrawState because a ClickableSpan otherwise draws in
        // the theme's link colour with an underline.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.getInstance().openSimpleWebView(getContext(), "https://m.sample-host.example/app/protocol/sleep-data-authorization-and-use-protocol");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0054"));
                ds.setUnderlineText(false);
            }
        }, 54, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClickTip.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan; the
        // transparent highlight stops the tapped range from flashing a background.
        tvClickTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvClickTip.setHighlightColor(Color.TRANSPARENT);
    }


    private void initView() {
        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through the three bound buttons, and each of them reaches the listener.
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Arguments are optional here; without them data stays null.
            data = (Object) getArguments().getSerializable(DATA);
        }
    }

    @OnClick({R.id.ivClose, R.id.tvCancel, R.id.tvAgree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
            case R.id.ivClose:
                // dismiss is requested before the callback, so a listener that opens another
                // dialog does so while this one is already closing.
                dismiss();
                if (listener != null) listener.onCancel();
                break;
            case R.id.tvAgree:
                dismiss();
                if (listener != null) listener.onAgree();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs; a fully transparent background lets
        // the layout's own shape show instead of the default window frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding connects the three click handlers through YSleepBindTipDialog_ViewBinding;
        // tvClickTip is looked up by hand because that binding does not cover it.
        ButterKnife.bind(this, view);
        tvClickTip = view.findViewById(R.id.tvClickTip);
        initView();
        return view;
    }

    public int getLayoutResId() {
        return R.layout.y_sleep_binding_tip_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are read, changed and written back: a fixed width from dp_289, a
        // height that wraps the content, centred placement, and the screen behind dimmed by 70
        // percent.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        handleView();
    }

    /**
     * A null listener is allowed; the buttons then only dismiss.
     */
    public void setOnBindTipDialogListener(OnBindTipDialogListener listener) {
        this.listener = listener;
    }

    /**
     * One of the two callbacks fires for each button press that closes the dialog.
     */
    public interface OnBindTipDialogListener {
        void onAgree();

        void onCancel();
    }

}
