/*
 * Connects HWProgressDialogFragment's progress bar and label to the views with matching ids, and
 * nulls them on unbind. A missing id or wrong view type throws, naming the field.
 */
package com.jy.hotwheel.detail.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWProgressDialogFragment_ViewBinding implements Unbinder {
    private HWProgressDialogFragment target;

    @UiThread
    public HWProgressDialogFragment_ViewBinding(HWProgressDialogFragment target, View source) {
        this.target = target;

        target.mPg = Utils.findRequiredViewAsType(source, R.id.pg_image_download, "field 'mPg'", ProgressBar.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_image_download, "field 'mProgressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HWProgressDialogFragment target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPg = null;
        target.mProgressTv = null;
    }
}
