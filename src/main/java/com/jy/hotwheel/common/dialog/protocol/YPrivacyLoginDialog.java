/*
 * Shows an agreement prompt that cannot be cancelled. Its body text holds two tappable agreement
 * titles, and each one opens its own web page. Its buttons report back through an optional
 * listener. onCreateView inflates the layout and binds the views through ButterKnife before
 * initView fills the text, so the bound fields exist before getSpannableString runs. onStart then
 * sets the window to a fixed width and centers it. Confirm reports the dialog, calls onConfirm and
 * dismisses; disagree calls onDisagree and dismisses; the close icon only dismisses.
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
 * 用户协议提示
 */
public class YPrivacyLoginDialog extends HWBaseDialogFragment {

    /**
     * Assigned by the binding class during ButterKnife.bind in onCreateView and set back to null
     * by its unbind.
     */
    @BindView(R.id.tv_privacy_confirm)
    public TextView mConfirmTv;
    @BindView(R.id.tv_protocol)
    public TextView mProtocolTv;

    /**
     * Stays null when the no-argument constructor is used, which is why every call on it is
     * null-checked.
     */
    private OnPrivacyListenner listenner;

    /**
     * The system can re-create the fragment through this constructor; such an instance has no
     * listener, so its buttons only dismiss.
     */
    public YPrivacyLoginDialog() {
    }

    public YPrivacyLoginDialog(OnPrivacyListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * Span indexes count characters of the text, with the end exclusive. Indices 0 to 25 run up to
     * 阅读, so 26..36 covers 《用户注册服务协议》 with both brackets and leaves 和 at 36 plain. 37..43 then
     * covers 《隐私政策》. Any edit to the text means recounting both ranges.
     */
    private SpannableString getSpannableString() {
        SpannableString spannableString = new SpannableString("尊敬的云帆用户，为保障您的合法权益，请您逐一咨询阅读《用户注册服务协议》和《隐私政策》的全部条款，点击“同意”后可使用我们更多的服务。");

        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                // <a> 标签点击使用的默认背景
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));

                Navigator.getInstance().openShowWebView(getActivity(), "https://m.yunfan.example/app/protocol/user-register-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                // Sets only the color and skips super, so the title is drawn purple without the
                // underline that ClickableSpan adds by default.
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        };
        spannableString.setSpan(service, 26, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                // <a> 标签点击使用的默认背景
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));

                Navigator.getInstance().openShowWebView(getActivity(), "https://m.yunfan.example/app/protocol/user-privacy-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        };
        spannableString.setSpan(privacy, 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    private void initView() {
        setCancelable(false);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        // <a> 标签点击使用的默认背景
        mProtocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mProtocolTv.setText(getSpannableString());
    }

    /**
     * Only the three bound ids reach this method; an id outside the switch has no effect.
     */
    @OnClick({R.id.tv_privacy_confirm, R.id.tv_disagree, R.id.ivCloseDialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCloseDialog:
                dismiss();
                break;
            case R.id.tv_disagree:
                if (null != listenner) {
                    listenner.onDisagree();
                }
                dismiss();
                break;
            case R.id.tv_privacy_confirm:

                // Reported on every confirm tap, before the listener and the dismiss run.
                DialogUtils.reportDialog(2, "注册登录页温馨提示弹框");

                // The callback runs while the dialog is still showing, and dismiss follows it.
                if (null != listenner) {
                    listenner.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogMain = super.onCreateDialog(savedInstanceState);
        // This call is repeated in initView and onStart. Together they keep back presses and
        // outside touches from closing the dialog, so the three buttons are the only way out.
        setCancelable(false);
        return dialogMain;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // getDialog() already exists here because onCreateDialog runs before onCreateView. The
        // transparent window background leaves only the layout's own drawing visible.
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
        // Converts the dp_298 dimension to pixels for a fixed width, while the height wraps the
        // content.
        wlp.width = getResources().getDimensionPixelSize(R.dimen.dp_298);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().setCancelable(false);
    }

    /**
     * YPrivacyOpenHhrDialog returns this same layout, so it must contain every id that either
     * binding class looks up.
     */
    public int getLayoutResId() {
        return R.layout.y_activity_privacy_login;
    }

    /**
     * In this class both callbacks fire before dismiss().
     */
    public interface OnPrivacyListenner {
        void onConfirm();

        void onDisagree();
    }

}
