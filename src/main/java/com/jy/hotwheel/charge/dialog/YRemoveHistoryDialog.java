/*
 * Shows a two-button confirmation for deleting one record. onAttach reads the record id from the
 * arguments. onCreateView inflates the layout, binds the views with ButterKnife and fills in the
 * texts, and onStart sizes the window. The caller registers a listener with setListener before
 * showing. Pressing delete hands the stored id to that listener and then closes, while cancel only
 * closes. Subclasses change the message after calling this onCreateView.
 */
package com.jy.hotwheel.charge.dialog;

import android.content.Context;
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
import com.jy.hotwheel.charge.interfaces.YChargeDeleteNumListener;

/**
 * 删除充值历史号码确认。确定时把 DATA 中的记录 id 交给监听者，由它移除该记录。
 */
public class YRemoveHistoryDialog extends HWBaseDialogFragment {

    /**
     * Argument key under which the caller puts the int record id.
     */
    public static String DATA = "DATA";

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    /**
     * Record id given to the listener on delete; it stays 0 when the dialog is shown without
     * arguments.
     */
    private int id;
    private YChargeDeleteNumListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Shown without arguments from the electricity page; the id is then 0.
        if (getArguments() != null) {
            id = getArguments().getInt(DATA, 0);
        }
    }

    private void initView() {
        mTitleTv.setText("提示");
        mRecognizeLinkTv.setText("确定删除该充值记录吗？");
        mHotTv.setText("取消");
        mKnowTv.setText("删除");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_transferlink})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_transferlink:
                // With no listener set, pressing delete only closes the dialog.
                if (listener != null) {
                    listener.onDeleteNumChanged(id);
                }
                dismiss();
                break;
        }
    }

    public void setListener(YChargeDeleteNumListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the dp_259 dimension in width and to the content's height, centered
        // on screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Subclasses can override this to swap the layout; onCreateView inflates whatever it returns,
     * as long as the layout has the four bound ids.
     */
    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }
}
