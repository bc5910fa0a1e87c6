/*
 * Binds the unbind-success screen's two TextViews into the activity's fields and sends taps on
 * either view to the activity's single onClick, which tells them apart by id. Each view is found
 * once, cast to TextView, stored in the target and kept in this object, so unbind can remove both
 * listeners. Construction must follow setContentView, and unbind may run only once. Clicks pass
 * through a debouncing listener, so a fast double tap does not fire onClick twice.
 */
package com.jy.hotwheel.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YBaoFuJieBangSuccessActivity_ViewBinding implements Unbinder {
    private YBaoFuJieBangSuccessActivity target;

    private View viewTvGoHome;
    private View viewTvGoAddNewCard;

    @UiThread
    public YBaoFuJieBangSuccessActivity_ViewBinding(YBaoFuJieBangSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YBaoFuJieBangSuccessActivity_ViewBinding(final YBaoFuJieBangSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvGoHome, "field 'tvGoHome' and method 'onClick'");
        // castView throws if the view with this id is not a TextView, naming the field in the
        // message.
        target.tvGoHome = Utils.castView(view, R.id.tvGoHome, "field 'tvGoHome'", TextView.class);
        viewTvGoHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The shared local view is reused here, which is why each view is first copied into its
        // own field.
        view = Utils.findRequiredView(source, R.id.tvGoAddNewCard, "field 'tvGoAddNewCard' and method 'onClick'");
        target.tvGoAddNewCard = Utils.castView(view, R.id.tvGoAddNewCard, "field 'tvGoAddNewCard'", TextView.class);
        viewTvGoAddNewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YBaoFuJieBangSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoHome = null;
        target.tvGoAddNewCard = null;

        // Listeners are removed through the views held here, since the activity's fields were
        // nulled just above.
        viewTvGoHome.setOnClickListener(null);
        viewTvGoHome = null;
        viewTvGoAddNewCard.setOnClickListener(null);
        viewTvGoAddNewCard = null;
    }
}
