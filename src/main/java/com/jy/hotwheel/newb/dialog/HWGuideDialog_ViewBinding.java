/*
 * Connects HWGuideDialog to its layout. It fills the five panels, the button, the tip image and
 * the two texts into the dialog's public fields, and routes taps on tvGuideNext to onClick through
 * DebouncingOnClickListener; unbind clears all of them.
 */
package com.jy.hotwheel.newb.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWGuideDialog_ViewBinding implements Unbinder {
    private HWGuideDialog target;

    /**
     * Kept so unbind can remove the listener from the button.
     */
    private View viewGuideNext;

    @UiThread
    public HWGuideDialog_ViewBinding(final HWGuideDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch shows up as soon as the dialog binds.
        target.llGuide1 = Utils.findRequiredViewAsType(source, R.id.llGuide1, "field 'llGuide1'", LinearLayout.class);
        target.llGuide2 = Utils.findRequiredViewAsType(source, R.id.llGuide2, "field 'llGuide2'", LinearLayout.class);
        target.llGuide3 = Utils.findRequiredViewAsType(source, R.id.llGuide3, "field 'llGuide3'", LinearLayout.class);
        target.llGuide4 = Utils.findRequiredViewAsType(source, R.id.llGuide4, "field 'llGuide4'", LinearLayout.class);
        target.llGuide5 = Utils.findRequiredViewAsType(source, R.id.llGuide5, "field 'llGuide5'", LinearLayout.class);
        // tvGuideNext is both a field and a click target, so the view is found once, cast to
        // TextView for the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tvGuideNext, "field 'tvGuideNext' and method 'onClick'");
        target.tvGuideNext = Utils.castView(view, R.id.tvGuideNext, "field 'tvGuideNext'", TextView.class);
        viewGuideNext = view;
        // Rapid repeat taps are dropped, so one quick double tap cannot skip two guide steps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivGuideTip = Utils.findRequiredViewAsType(source, R.id.ivGuideTip, "field 'ivGuideTip'", ImageView.class);
        target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tvGuideTitle, "field 'tvGuideTitle'", TextView.class);
        target.tvGuideDesc = Utils.findRequiredViewAsType(source, R.id.tvGuideDesc, "field 'tvGuideDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HWGuideDialog target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llGuide1 = null;
        target.llGuide2 = null;
        target.llGuide3 = null;
        target.llGuide4 = null;
        target.llGuide5 = null;
        target.tvGuideNext = null;
        target.ivGuideTip = null;
        target.tvGuideTitle = null;
        target.tvGuideDesc = null;

        // Removing the listener stops the button from holding the dialog through the anonymous
        // class.
        viewGuideNext.setOnClickListener(null);
        viewGuideNext = null;
    }
}
