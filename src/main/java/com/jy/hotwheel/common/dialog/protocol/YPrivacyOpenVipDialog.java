/*
 * Shows a fixed-width, centered dialog that cannot be cancelled, with a sentence that holds a
 * clickable protocol link and close, disagree and confirm controls. onCreateView inflates and
 * binds the layout and then sets up the link text, and onStart sizes the window afterwards.
 * Disagree and confirm call the optional listener before dismissing, while close only dismisses,
 * so a caller gets no callback for it. Confirm also reports an analytics event before its
 * callback.
 */
package com.jy.hotwheel.common.dialog.protocol;

import android.app.Dialog;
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
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.DialogUtils;
import app.common.Navigator;

import org.jetbrains.annotations.NotNull;

public class YPrivacyOpenVipDialog extends HWBaseDialogFragment {
    @BindView(R.id.tv_privacy_confirm)
    public TextView mConfirmTv;
    @BindView(R.id.tv_protocol)
    public TextView mProtocolTv;

    /**
     * Stays null when the no-argument constructor is used, which is why each call on it is
     * guarded.
     */
    private OnPrivacyListenner listenner;

    /**
     * Leaves the listener unset, so disagree and confirm only dismiss.
     */
    public YPrivacyOpenVipDialog() {
    }

    public YPrivacyOpenVipDialog(OnPrivacyListenner listenner) {
        this.listenner = listenner;
    }

    public interface OnPrivacyListenner {
        void onConfirm();

        void onDisagree();
    }

    /**
     * The span runs from index 24 up to but not including 32, which covers exactly 《会员服务协议》, the
     * opening bracket through the closing one. Any change to the wording before or inside it
     * shifts those offsets, and they must be updated along with it.
     */
    private SpannableString getSpannableString() {
        //协议文本
        String privacyStr = "尊敬的示例用户，为保障您的合法权益，请您咨询阅读《会员服务协议》的全部条款，点击“同意”后可使用我们更多" +
                "更优质的服务。";
        SpannableString spannableString = new SpannableString(privacyStr);
        ClickableSpan dishclickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View view) {
                ((TextView) view).setHighlightColor(
                        getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getContext(),
                        "https://m.sample-app.example/app/protocol/user-service-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                // Only the color is set and super is not called, so the link is purple and has no
                // underline, which the default drawing would add.
                ds.setColor(getResources().getColor(R.color.purple_7800FE));
            }
        };
        // 高亮《会员服务协议》
        spannableString.setSpan(dishclickSpan, 24, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void initView() {
        // Cancelling is also switched off in onCreateDialog and onStart, so back presses and
        // outside taps never close the dialog.
        setCancelable(false);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps the pressed link from drawing the default highlight behind its text.
        mProtocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mProtocolTv.setText(getSpannableString());
    }

    @OnClick({R.id.ivCloseDialog, R.id.tv_disagree, R.id.tv_privacy_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCloseDialog) {
            dismiss();
        } else if (id == R.id.tv_disagree) {
            if (listenner != null) {
                listenner.onDisagree();
            }
            dismiss();
        } else if (id == R.id.tv_privacy_confirm) {
            // The event is reported before the listener runs and before dismissal, even when no
            // listener is set.
            DialogUtils.reportEvent(3, "特权页开通会员弹框");
            if (listenner != null) {
                listenner.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(getLayoutResId(), container, false);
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
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from a dimension resource and the height wraps the content, so long text
        // makes the dialog taller, not wider.
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_298);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        //设置点击屏幕Dialog不消失
        getDialog().setCancelable(false);
    }

    /**
     * Both the inflation and the bindings depend on this layout holding the ids used above.
     */
    public int getLayoutResId() {
        return R.layout.y_activity_privacy_login;
    }
}
