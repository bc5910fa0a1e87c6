/*
 * Shows an agreement prompt that cannot be cancelled. It has one tappable agreement title that
 * opens its web page, plus confirm and disagree buttons whose results go to an optional listener.
 * onCreateView inflates y_activity_privacy_fhzx and binds it through ButterKnife, then builds the
 * text. onStart sets the window's size and position. Unlike the other two dialogs it has no close
 * icon, and it dismisses before calling the listener.
 */
package com.jy.hotwheel.common.dialog.protocol;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.DialogUtils;
import app.common.Navigator;

import org.jetbrains.annotations.NotNull;

/**
 * 孵化中心合作协议提醒框
 */
public class YPrivacyOpenFhzhxDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_privacy_confirm)
    public TextView mConfirmTv;
    @BindView(R.id.tv_protocol)
    public TextView mProtocolTv;

    /**
     * Null after the no-argument constructor; the null checks then turn both buttons into a plain
     * dismiss.
     */
    private OnPrivacyListenner listenner;

    public YPrivacyOpenFhzhxDialog() {
    }

    public YPrivacyOpenFhzhxDialog(OnPrivacyListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * The text is 28 characters long, and indices 0 to 13 run up to the second 同意. The span 14..28
     * therefore covers the bracketed title from 《 at 14 to 》 at 27, the last character.
     */
    private SpannableString getSpannableString() {
        SpannableString spannableString = new SpannableString("点击同意即代表您已阅读并同意《云帆优品孵化中心合作政策》");

        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                // <a> 标签点击使用的默认背景
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                // Uses getContext(), whereas the login dialog passes getActivity().
                Navigator.getInstance().openShowWebView(getContext(), "https://m.yunfan.example/app/protocol/incubation-center-cooperation-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                // Without a call to super, the title is purple and carries no default link
                // underline.
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        };
        spannableString.setSpan(service, 14, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    private void initView() {
        setCancelable(false);
        // Required for the span to receive taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        //<a> 标签点击使用的默认背景
        mProtocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mProtocolTv.setText(getSpannableString());
    }

    /**
     * Only two ids are handled; this dialog binds no close icon.
     */
    @OnClick({R.id.tv_privacy_confirm, R.id.tv_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                // The dialog is dismissed first and onDisagree runs afterwards; the two sibling
                // dialogs use the opposite order.
                dismiss();
                if (null != listenner) {
                    listenner.onDisagree();
                }
                break;
            case R.id.tv_privacy_confirm:

                // Reported on every confirm tap, before the dismiss and the callback.
                DialogUtils.reportDialog(4, "优选页孵化中心合作协议提示弹框");

                dismiss();
                if (null != listenner) {
                    listenner.onConfirm();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogMain = super.onCreateDialog(savedInstanceState);
        // Together with the calls in initView and onStart, this keeps back presses and outside
        // touches from closing the dialog.
        setCancelable(false);
        return dialogMain;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The dialog already exists at this point, and the transparent background lets the layout
        // draw its own shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // A fixed pixel width from dp_298, with the height wrapping the content and the window
        // centered.
        wlp.width = getResources().getDimensionPixelSize(R.dimen.dp_298);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().setCancelable(false);
    }

    public int getLayoutResId() {
        return R.layout.y_activity_privacy_fhzx;
    }

    public interface OnPrivacyListenner {
        void onConfirm();

        void onDisagree();
    }

}
