/*
 * Shows a code string in a centered dialog and offers a search for it. onAttach takes the code
 * from the fragment's tag, onCreateView inflates the layout, binds the views with ButterKnife and
 * shows the code, and onStart fixes the window width. The go-see button opens search with the
 * current code and closes the dialog, the close button only closes it, and refreshCodeText swaps
 * the code while the dialog is open.
 */
package com.jy.hotwheel.main.dialog;

import android.content.Context;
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

import app.common.Navigator;

/**
 * 剪贴板口令识别：显示口令文字（由 tag 传入），tv_gosee 用它打开搜索结果，iv_close 关闭。
 */
public class HWGoToSearchDialog extends HWBaseDialogFragment {

    @BindView(R.id.tvGoToSearchSearchTip)
    public TextView tvGoToSearchSearchTip;

    /**
     * Set from the tag in onAttach and overwritten by refreshCodeText; the search click uses
     * whichever value was set last.
     */
    private String code;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        code = getTag();
    }

    /**
     * Replaces the shown code while the dialog is already on screen.
     */
    public void refreshCodeText(String code) {
        this.code = code;
        // The bound view stays null until onCreateView has run, so before that only the field is
        // updated.
        if (tvGoToSearchSearchTip != null) {
            tvGoToSearchSearchTip.setText(code);
        }
    }

    @OnClick({R.id.tv_gosee, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gosee:
                Navigator.getInstance().openSearch(getActivity(), code);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent window background lets only the layout's own drawing show, without
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        tvGoToSearchSearchTip.setText(code);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_go_to_search;
    }
}
