/*
 * Connects HWEditAddressActivity's annotated fields and click handler to views found by id under a
 * source view. Seven fields are assigned, and four views get a debouncing listener that forwards
 * to onClick. Those four views are kept so unbind can detach their listeners. unbind clears the
 * fields and listeners once and throws IllegalStateException on a second call.
 */
package com.jy.hotwheel.belvivan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.toggleButton.HWToggleButton;

public class HWEditAddressActivity_ViewBinding implements Unbinder {
    private HWEditAddressActivity target;

    private View provinceCityView;
    private View addAddressView;
    private View updateAddressView;
    private View deleteAddressView;

    @UiThread
    public HWEditAddressActivity_ViewBinding(HWEditAddressActivity target) {
        // With no source view given, the lookup searches the activity window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWEditAddressActivity_ViewBinding(final HWEditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field or method if the id is
        // missing or has the wrong type, so a layout mismatch shows up at bind time rather than as
        // a later null.
        target.mPeopleEt = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'mPeopleEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        // The province/city view is both a field and a click source, so the found view is cast for
        // the field and also kept in provinceCityView.
        view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'mProvinceTv' and method 'onClick'");
        target.mProvinceTv = Utils.castView(view, R.id.tv_province_city, "field 'mProvinceTv'", TextView.class);
        provinceCityView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not start two saves or two area loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDistrictEt = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictEt'", EditText.class);
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb_default, "field 'mTb'", HWToggleButton.class);
        target.mEditLl = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mEditLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'mAddTv' and method 'onClick'");
        target.mAddTv = Utils.castView(view, R.id.tv_add_address, "field 'mAddTv'", TextView.class);
        addAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The update and delete buttons are bound only for clicks; the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_update_address, "method 'onClick'");
        updateAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_address, "method 'onClick'");
        deleteAddressView = view;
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
        // The target is copied to a local and cleared before any other work, so a second unbind
        // throws instead of touching cleared references.
        HWEditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPeopleEt = null;
        target.mPhoneEt = null;
        target.mProvinceTv = null;
        target.mDistrictEt = null;
        target.mTb = null;
        target.mEditLl = null;
        target.mAddTv = null;

        // Listeners are removed so these views stop calling into the activity after unbinding.
        provinceCityView.setOnClickListener(null);
        provinceCityView = null;
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        updateAddressView.setOnClickListener(null);
        updateAddressView = null;
        deleteAddressView.setOnClickListener(null);
        deleteAddressView = null;
    }
}
