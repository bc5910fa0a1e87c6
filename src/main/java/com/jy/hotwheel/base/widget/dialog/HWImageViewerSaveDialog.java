/*
 * Offers a save or cancel choice for an image in the sliding bottom panel. A click on either text
 * view reports the choice to the listener and then slides the panel out. A touch outside the panel
 * reports a cancel through onDismiss.
 */
package com.jy.hotwheel.base.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.R;

public class HWImageViewerSaveDialog extends HWBaseBottomDialog implements View.OnClickListener {

    private TextView saveTextView, cancelTextView;

    private OnImageViewerDialogListener listener;

    /**
     * Passed unchanged to onSave; it stays null unless setDrawable was called before the tap.
     */
    private Drawable drawable;

    /**
     * The listener is assigned after super returns, so it is null during initView and
     * initListener.
     */
    public HWImageViewerSaveDialog(Context mContext, OnImageViewerDialogListener l) {
        super(mContext);
        this.listener = l;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void initListener() {
        saveTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        saveTextView = view.findViewById(R.id.tv_bottom_save_image);
        cancelTextView = view.findViewById(R.id.tv_bottom_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_bottom_dialog_save_imageviewer;
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Every click dismisses the panel, whichever branch ran; a null listener only skips the
     * callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom_save_image:
                if (listener != null) {
                    listener.onSave(drawable);
                }
                break;
            case R.id.tv_bottom_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
        dismiss();
    }

    public interface OnImageViewerDialogListener {
        void onSave(Drawable drawable);

        void onCancel();
    }
}
