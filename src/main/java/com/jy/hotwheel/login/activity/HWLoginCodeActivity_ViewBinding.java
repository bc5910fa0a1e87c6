/*
 * Binds seven view fields of HWLoginCodeActivity from its layout. The retry text is both a field
 * and the only click target, and its debounced clicks are forwarded to onClick. unbind nulls each
 * field, removes the retry listener, and throws if called a second time.
 */
package com.jy.hotwheel.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.keyboard.KeyBoardView;
import com.jy.hotwheel.common.view.keyboard.YVerifyCodeView;

public class HWLoginCodeActivity_ViewBinding implements Unbinder {
    private HWLoginCodeActivity activity;

    private View retryView;

    @UiThread
    public HWLoginCodeActivity_ViewBinding(HWLoginCodeActivity target) {
        // The decor view is the search root, so views anywhere in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWLoginCodeActivity_ViewBinding(final HWLoginCodeActivity target, View source) {
        activity = target;
        target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_logincode_phonenum_tip, "field 'phoneNumTv'", TextView.class);
        target.mVerifyCodeVc = Utils.findRequiredViewAsType(source, R.id.cv_logincode_verify_code, "field 'mVerifyCodeVc'", YVerifyCodeView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_logincode_activity_error_tips, "field 'errorTv'", TextView.class);
        View view;
        // The retry view is looked up once and then cast, because it fills retryTv and also
        // carries the click listener; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_logincode_retry, "field 'retryTv' and method 'onClick'");
        target.retryTv = Utils.castView(view, R.id.tv_logincode_retry, "field 'retryTv'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cannotGetTv = Utils.findRequiredViewAsType(source, R.id.tv_logincode_cannot_get, "field 'cannotGetTv'", TextView.class);
        target.countdownTv = Utils.findRequiredViewAsType(source, R.id.tv_logincode_countdown, "field 'countdownTv'", TextView.class);
        target.mKeyBoardView = Utils.findRequiredViewAsType(source, R.id.kv_logincode_activity, "field 'mKeyBoardView'", KeyBoardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HWLoginCodeActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.phoneNumTv = null;
        target.mVerifyCodeVc = null;
        target.errorTv = null;
        target.retryTv = null;
        target.cannotGetTv = null;
        target.countdownTv = null;
        target.mKeyBoardView = null;

        // The retry view is the only one given a listener, so it is the only one cleared.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
