/*
 * Shows a consent dialog that cannot be cancelled, with the user agreement and privacy policy as
 * two tappable links in one line of text. Agreeing stores the consent flag, notifies the listener
 * if one is set, and dismisses the dialog. Disagreeing exits the app without calling the listener.
 * The listener comes from the constructor or, if none was given, from a hosting context that
 * implements OnPrivacyListenner.
 */
package com.jy.hotwheel.main.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.activity.ActivityStack;
import app.common.Navigator;
import app.onboarding.PrivacyPrefs;

import org.jetbrains.annotations.NotNull;

public class HWPrivacyDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_privacy_confirm)
    public TextView mConfirmTv;
    @BindView(R.id.tv_protocol)
    public TextView mProtocolTv;
    /**
     * May stay null when neither the constructor nor the host supplies one, so every call checks
     * it first.
     */
    private OnPrivacyListenner listenner;

    /**
     * The system uses this no-argument constructor when it recreates the fragment; the listener is
     * then taken from the host in onAttach.
     */
    public HWPrivacyDialog() {
    }

    public HWPrivacyDialog(OnPrivacyListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A dialog the system recreated has no listener; the screen that shows it takes that part.
        if (listenner == null && context instanceof OnPrivacyListenner) {
            listenner = (OnPrivacyListenner) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Blocks back presses and outside taps from closing the dialog; initView and onStart set
        // the same flag again.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        setCancelable(false);
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());//设置可以点击
        mProtocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        // The spans respond to taps only because the LinkMovementMethod above is set.
        mProtocolTv.setText(getSpannableString());
    }

    private SpannableString getSpannableString() {
        String s = "点击同意即代表您已阅读并同意《用户注册服务协议》和《隐私政策》";
        SpannableString sp = new SpannableString(s);
        // The offsets are tied to this exact string: 14 to 24 covers 《用户注册服务协议》 and 25 to 31
        // covers 《隐私政策》, with end indexes exclusive. Any change to the text needs new offsets.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                // Opens the user agreement in the app's web view through Navigator.
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.shop.example/app/protocol/user-register-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                // Only the color is set and super is not called, so the link is drawn without the
                // default underline.
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        }, 14, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getActivity(), "https://m.shop.example/app/protocol/user-privacy-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        }, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * The listener is shared by the confirm and disagree buttons and routed by view id.
     */
    @OnClick({R.id.tv_privacy_confirm, R.id.tv_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_confirm:
                // The consent flag is written before the listener runs.
                PrivacyPrefs.setShowStatus(true);
                if (listenner != null) {
                    listenner.onAgree();
                }
                dismiss();
                break;
            case R.id.tv_disagree:
                // Exits the app without dismissing the dialog or calling the listener.
                ActivityStack.getInstance().exitApp();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width comes from the dp_298 dimension, the height wraps its content, and the window
        // is centered.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_298);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(false);
    }

    public int getLayoutResId() {
        return R.layout.y_activity_privacy;
    }

    /**
     * The listener has two callbacks, but this dialog only calls onAgree.
     */
    public interface OnPrivacyListenner {
        void onAgree();

        void onDisagree();
    }

}
