/*
 * Confirmation dialog for cancelling an order. The view is inflated from a layout, bound with
 * ButterKnife, and then filled with fixed texts by initView. The listener is supplied only through
 * the constructor; the no-argument constructor leaves it null, and the confirm button then only
 * closes the dialog. onStart sets the window to a fixed width and content height, centred on
 * screen.
 */
package com.jy.hotwheel.belvivan.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

/**
 * 取消订单确认弹窗。tv_cancel 只关闭；tv_transferlink 先回调 onRefreshRequested 再关闭。
 */
public class HWCancelOrderDialog extends HWBaseDialogFragment {

    /**
     * The layout's four texts are overwritten by initView, so binding has to happen before it
     * runs.
     */
    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    /**
     * Held only in a field, not in the arguments; a fragment rebuilt through the empty constructor
     * has no listener.
     */
    private OnCancelOrderDialogListenner listenner;

    public HWCancelOrderDialog() {
    }

    public HWCancelOrderDialog(OnCancelOrderDialogListenner listenner) {
        this.listenner = listenner;
    }

    private void initView() {
        mTitleTv.setText("取消订单");
        mRecognizeLinkTv.setText("确定要取消该订单吗？");
        mHotTv.setText("再想想");
        mKnowTv.setText("确定");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_transferlink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // The listener runs before dismiss, while the dialog is still showing.
            case R.id.tv_transferlink:
                if (listenner != null) {
                    listenner.onRefreshRequested();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Width comes from the dp_259 dimension resource, and the height follows the content.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }

    public interface OnCancelOrderDialogListenner {
        void onRefreshRequested();
    }
}
