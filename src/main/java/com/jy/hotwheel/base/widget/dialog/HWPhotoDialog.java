/*
 * Presents take-photo, album and cancel choices in the sliding bottom panel. Each choice forwards
 * to the matching listener method and then dismisses the panel. A touch outside the panel counts
 * as cancel through the onDismiss hook.
 */
package com.jy.hotwheel.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.R;

public class HWPhotoDialog extends HWBaseBottomDialog implements View.OnClickListener {

    private TextView takePhotoView, albumView, cancelView;

    private OnCameraDialogClickListener listener;

    /**
     * The listener is stored only after super has already run initView and initListener, which
     * therefore must not use it.
     */
    public HWPhotoDialog(Context mContext, OnCameraDialogClickListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public void initListener() {
        takePhotoView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        takePhotoView = view.findViewById(R.id.tv_bottom_takephoto);
        albumView = view.findViewById(R.id.tv_bottom_album);
        cancelView = view.findViewById(R.id.tv_bottom_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_bottom_dialog_photo;
    }

    /**
     * Called only for an outside touch; a key dismissal reaches neither this nor onCancel.
     */
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Dismissal follows every click, so the listener callback runs while the panel is still
     * attached and before the slide-out starts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom_takephoto:
                if (listener != null) {
                    listener.onTakePhoto();
                }
                break;
            case R.id.tv_bottom_album:
                if (listener != null) {
                    listener.onAlbum();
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

    public interface OnCameraDialogClickListener {
        void onTakePhoto();

        void onAlbum();

        void onCancel();
    }
}
