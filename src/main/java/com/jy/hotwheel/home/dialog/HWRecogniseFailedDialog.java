/*
 * Shows a centred message dialog when a copied link or code cannot be recognised, with one button
 * that dismisses it. Its text comes from the fragment tag: onAttach reads the tag, onCreateView
 * inflates the layout, binds it with ButterKnife and fills the text, and onStart sizes and centres
 * the window. Both branches of initView hide the cancel view and the divider, so tv_transferlink
 * is the only button left.
 */
package com.jy.hotwheel.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class HWRecogniseFailedDialog extends HWBaseDialogFragment {
    /**
     * Holds the fragment tag, expected as a title and a body joined by "###"; a null tag, an empty
     * tag or a tag without the separator selects the default text.
     */
    public String titleAndContent;

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.v_divider)
    public View mDivider;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The tag is read here, before onCreateView runs initView, so the text is ready when the
        // views are filled.
        titleAndContent = getTag();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        if (!TextUtils.isEmpty(titleAndContent)) {
            // Example: "Tip###Link invalid" splits into ["Tip", "Link invalid"], giving the title
            // and the body; parts after index 1 are ignored. "Tip###" yields one element, because
            // split drops trailing empty strings, so it falls to the default.
            String[] arr = titleAndContent.split("###");
            if (arr != null && arr.length >= 2) {
                mTitleTv.setText(arr[0]);
                mRecognizeLinkTv.setText(arr[1]);
                mHotTv.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mKnowTv.setText("我知道了");
                return;
            }
        }
        // Fallback for an empty tag or fewer than two parts: a fixed title and a fixed
        // invalid-link message.
        mTitleTv.setText("提示");
        mRecognizeLinkTv.setText("您复制的链接/口令为无效链接/口令，请修改重试！");
        mHotTv.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mKnowTv.setText("我知道了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams m = getDialog().getWindow().getAttributes();  // 获取对话框当前的参数值
        // The width is fixed to the dp_259 dimension in pixels, the height wraps the content and
        // the window is centred; this is reapplied each time the dialog starts.
        m.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        m.height = WindowManager.LayoutParams.WRAP_CONTENT;
        m.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(m);
    }

    /**
     * Only tv_transferlink is bound to this method, so the switch has a single case, which closes
     * the dialog.
     */
    @OnClick(R.id.tv_transferlink)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transferlink:
                dismiss();
                break;
        }
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }
}
