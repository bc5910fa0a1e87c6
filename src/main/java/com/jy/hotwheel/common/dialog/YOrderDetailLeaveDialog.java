/*
 * Shows a centered, non-cancelable dialog about leaving an order and reports the user's choice to
 * a YConfirmOrderListener. The constructor stores hasGb and surplusStock in the fragment
 * arguments. onAttach reads them back and, if no listener was passed, uses the host context as the
 * listener. onCreateView inflates and binds the layout, and onStart sizes the window and fills the
 * texts through handleView. Clicks on the close, OK and continue views all go to onClick, which
 * dismisses the dialog in every branch.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.belvivan.interfaces.YConfirmOrderListener;

public class YOrderDetailLeaveDialog extends HWBaseDialogFragment {

    public static String DATA = "DATA";
    private Object data;

    private YConfirmOrderListener yConfirmOrderListener;

    @BindView(R.id.llGBLeaveTip)
    public LinearLayout llGBLeaveTip;
    @BindView(R.id.tvLeaveCount)
    public TextView tvLeaveCount;
    @BindView(R.id.tvTitle1)
    public TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    public TextView tvTitle2;
    @BindView(R.id.tvBottomTip)
    public TextView tvBottomTip;
    @BindView(R.id.tvContinue)
    public TextView tvContinue;

    private boolean hasGb = false;

    private String surplusStock = "";

    /**
     * The system re-creates the dialog through this constructor (e.g. when the screen turns);
     * onAttach then reads hasGb and surplusStock back from the arguments.
     */
    public YOrderDetailLeaveDialog() {
    }

    /**
     * The listener is kept only in a field, while the two values go into the arguments Bundle so
     * they are still there when the dialog is re-created.
     */
    public YOrderDetailLeaveDialog(YConfirmOrderListener yConfirmOrderListener,boolean hasGb,String surplusStock) {
        this.yConfirmOrderListener = yConfirmOrderListener;
        Bundle args = new Bundle();
        args.putBoolean("hasGb", hasGb);
        args.putString("surplusStock", surplusStock);
        setArguments(args);
    }

    /**
     * Switches the same views between two states. With hasGb, the tip block is shown with
     * surplusStock and the bottom tip is hidden. Without it, the tip block is hidden and both
     * titles get fixed texts. It runs from onStart, so the views must already be bound.
     */
    private void handleView() {
        if (hasGb) {
            llGBLeaveTip.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns a null surplusStock into the text "null"
            // instead of throwing.
            tvLeaveCount.setText(""+surplusStock);
            tvBottomTip.setVisibility(View.GONE);
            tvContinue.setText("继续兑换");
        } else {
            llGBLeaveTip.setVisibility(View.GONE);
            tvTitle1.setText("确认要放弃付款吗？");
            tvTitle2.setText("随时会被抢光");
            tvBottomTip.setVisibility(View.VISIBLE);
            tvContinue.setText("继续支付");
        }
    }


    private void initView() {
        // With this set, back presses and touches outside do not close the dialog, so only the
        // three click targets do.
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hasGb = getArguments().getBoolean("hasGb");
        surplusStock = getArguments().getString("surplusStock");
        // A re-created dialog has no listener of its own: the order screen showing it is one.
        if (yConfirmOrderListener == null && context instanceof YConfirmOrderListener) {
            yConfirmOrderListener = (YConfirmOrderListener) context;
        }
    }

    @OnClick({R.id.ivClose, R.id.tvOK, R.id.tvContinue})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvContinue) {
            yConfirmOrderListener.onCancelClick();
            dismiss();
        } else if (id == R.id.tvOK) {
            yConfirmOrderListener.onConfirmClick();
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show instead of the
        // dialog window's default one.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        // Binding here must come before handleView in onStart, which writes to the bound fields.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Width is fixed by the dp_231 dimension and height follows the content. The 0.7 dimAmount
        // only has an effect because FLAG_DIM_BEHIND is added below.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_231);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);
        // The texts are filled here rather than in onCreateView, so they are set again each time
        // the dialog starts.
        handleView();
    }

    public int getLayoutResId() {
        return R.layout.y_dialog_gb_order_leave;
    }
}
