/*
 * Shows an agreement prompt that cannot be cancelled. Its text holds two tappable agreement
 * titles, each opening its own web page. It reuses the login prompt's layout, so it has the same
 * confirm, disagree and close buttons. onCreateView inflates the layout, binds it and builds the
 * text, and onStart sets the window's width and centers it. Confirm reports the dialog, calls
 * onConfirm and dismisses; disagree calls onDisagree and dismisses; close only dismisses.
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

public class YPrivacyOpenHhrDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_privacy_confirm)
    public TextView mConfirmTv;
    @BindView(R.id.tv_protocol)
    public TextView mProtocolTv;

    /**
     * Null after the no-argument constructor, so every use is guarded.
     */
    private OnPrivacyListenner listenner;

    /**
     * The system uses this constructor to re-create the fragment; the re-created dialog has no
     * listener.
     */
    public YPrivacyOpenHhrDialog() {
    }

    public YPrivacyOpenHhrDialog(OnPrivacyListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * Indices 0 to 25 are the lead-in ending in 阅读. The span 26..34 covers 《会员服务协议》 (《 at 26, 》 at
     * 33), and 和 at 34 stays plain. The span 35..49 covers the second bracketed title, from 《 at
     * 35 to 》 at 48. Rewording the text means recounting these numbers.
     */
    private SpannableString getSpannableString() {
        SpannableString spannableString = new SpannableString("尊敬的云帆用户，为保障您的合法权益，请您逐一咨询阅读《会员服务协议》和《云帆优品平台店铺入驻协议》的全部条款，点击“同意”后可使用我们更多更优质的服务。");

        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                // <a> 标签点击使用的默认背景
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));

                // Opens the first title's page; the second span below opens a different page.
                Navigator.getInstance().openShowWebView(getContext(), "https://m.yunfan.example/app/protocol/user-service-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                // super is not called, so the title is purple and has no default underline.
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        };
        spannableString.setSpan(service, 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                // <a> 标签点击使用的默认背景
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));

                Navigator.getInstance().openShowWebView(getContext(), "https://m.yunfan.example/app/protocol/platform-store-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        };
        spannableString.setSpan(privacy, 35, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    private void initView() {
        setCancelable(false);
        // Without this the spans never receive taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        // <a> 标签点击使用的默认背景
        mProtocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mProtocolTv.setText(getSpannableString());
    }

    /**
     * The close icon only dismisses, while the other two buttons also notify the listener.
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

                // Reported on each confirm tap, before the callback runs.
                DialogUtils.reportDialog(3, "特权页开通合伙人弹框");

                // The callback runs before dismiss, which is the reverse of the order in
                // YPrivacyOpenFhzhxDialog.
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
        // Repeated in initView and onStart, so back presses and outside touches never close the
        // dialog.
        setCancelable(false);
        return dialogMain;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The dialog already exists here, and the transparent background shows only the layout's
        // own shape.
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
        // A pixel width from dp_298, with the height wrapping the content.
        wlp.width = getResources().getDimensionPixelSize(R.dimen.dp_298);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().setCancelable(false);
    }

    /**
     * The same layout as YPrivacyLoginDialog, so both binding classes look up the same ids in it.
     */
    public int getLayoutResId() {
        return R.layout.y_activity_privacy_login;
    }

    /**
     * Its callbacks match those of the other dialogs' listeners, but it is a separate type, so an
     * implementation of one cannot be passed to another.
     */
    public interface OnPrivacyListenner {
        void onConfirm();

        void onDisagree();
    }

}
