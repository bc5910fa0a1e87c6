/*
 * Connects YCommonNoticeDialog's view fields to views in its inflated layout by id, and routes
 * taps on llIGot, tvIGot, ivPic, ivClose and tvOK to its onClick. Each lookup throws if the layout
 * lacks the id or the view has another type. unbind clears the fields and the listeners, and may
 * run only once.
 */
package com.jy.hotwheel.common.dialog;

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
import com.jy.hotwheel.buy.view.CustomWebView;

public class YCommonNoticeDialog_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind detects this and throws.
     */
    private YCommonNoticeDialog target;
    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View tvIGotView;
    private View ivCloseView;
    private View llIGotView;
    private View ivPicView;
    private View tvOKView;

    @UiThread
    public YCommonNoticeDialog_ViewBinding(final YCommonNoticeDialog target, View source) {
        this.target = target;

        target.llNoticeContent = Utils.findRequiredViewAsType(source, R.id.llNoticeContent, "field 'llNoticeContent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.webViewH5 = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webViewH5'", CustomWebView.class);
        // Views that are both fields and click sources are found once, cast for the field, then
        // given a listener.
        View llIGot = Utils.findRequiredView(source, R.id.llIGot, "field 'llIGot' and method 'onClick'");
        target.llIGot = Utils.castView(llIGot, R.id.llIGot, "field 'llIGot'", LinearLayout.class);
        llIGotView = llIGot;
        // Debounced listeners drop repeated taps that arrive in quick succession before calling
        // onClick.
        llIGot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvIGot = Utils.findRequiredView(source, R.id.tvIGot, "field 'tvIGot' and method 'onClick'");
        target.tvIGot = Utils.castView(tvIGot, R.id.tvIGot, "field 'tvIGot'", TextView.class);
        tvIGotView = tvIGot;
        tvIGot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.llOK = Utils.findRequiredViewAsType(source, R.id.llOK, "field 'llOK'", LinearLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
        View ivPic = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onClick'");
        target.ivPic = Utils.castView(ivPic, R.id.ivPic, "field 'ivPic'", ImageView.class);
        ivPicView = ivPic;
        ivPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivClose and tvOK have no field in the dialog; they are bound only for clicks.
        View ivClose = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = ivClose;
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvOK = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
        tvOKView = tvOK;
        tvOK.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YCommonNoticeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so that any later unbind fails fast on the check above.
        this.target = null;

        target.llNoticeContent = null;
        target.tvTitle = null;
        target.webViewH5 = null;
        target.llIGot = null;
        target.tvIGot = null;
        target.tvTimer = null;
        target.llOK = null;
        target.llImg = null;
        target.ivPic = null;

        // Removing the listeners ends each view's hold on the dialog through its listener.
        llIGotView.setOnClickListener(null);
        llIGotView = null;
        tvIGotView.setOnClickListener(null);
        tvIGotView = null;
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvOKView.setOnClickListener(null);
        tvOKView = null;
    }
}
