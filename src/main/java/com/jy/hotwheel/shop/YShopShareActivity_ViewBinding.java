/*
 * Wires the fields and click handlers of YShopShareActivity to views in a source hierarchy, and
 * later clears them. Each lookup throws if its id is missing or the view has the wrong type, so
 * the layout must contain all of them. The five clickable views all forward to target.onClick
 * through DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the activity's
 * fields and detaches every listener; it may succeed only once per binding.
 */
package com.jy.hotwheel.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YShopShareActivity_ViewBinding implements Unbinder {
    private YShopShareActivity target;

    private View ivBack2View;
    private View miniProgramView;
    private View wechatView;
    private View wxCircleView;
    private View posterView;

    @UiThread
    public YShopShareActivity_ViewBinding(YShopShareActivity target) {
        // Uses the window's decor view as the search root, so it only finds views after the
        // activity has called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopShareActivity_ViewBinding(final YShopShareActivity target, View source) {
        this.target = target;

        View view;
        // ivBack2 is both a field and a click target, so its view is also kept in ivBack2View for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
        target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        ivBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These views only need fields, so each is found and cast in one step and gets no
        // listener.
        target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
        target.ivDoctorQrCode = Utils.findRequiredViewAsType(source, R.id.ivDoctorQrCode, "field 'ivDoctorQrCode'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);

        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);


        // The share buttons have no fields on the activity; their views are kept here only so
        // unbind can detach their listeners.
        miniProgramView = Utils.findRequiredView(source, R.id.llShareMiniProgram, "method 'onClick'");
        miniProgramView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        wechatView = Utils.findRequiredView(source, R.id.llShareWechat, "method 'onClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        wxCircleView = Utils.findRequiredView(source, R.id.llShareWxCircle, "method 'onClick'");
        wxCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        posterView = Utils.findRequiredView(source, R.id.llSharePoster, "method 'onClick'");
        posterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        YShopShareActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the binding as cleared before the fields are reset.
        this.target = null;

        target.ivBack2 = null;

        target.flShare = null;

        target.ivDoctorQrCode = null;

        target.ivAvatar = null;
        target.tvShopName = null;
        target.tvIdentity = null;

        target.scrollView = null;

        // Removing each listener drops the anonymous listener, which holds a reference to the
        // activity.
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;

        miniProgramView.setOnClickListener(null);
        miniProgramView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        wxCircleView.setOnClickListener(null);
        wxCircleView = null;

        posterView.setOnClickListener(null);
        posterView = null;
    }
}
