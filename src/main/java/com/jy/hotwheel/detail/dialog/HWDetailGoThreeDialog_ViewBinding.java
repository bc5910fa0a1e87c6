/*
 * Connects HWDetailGoThreeDialog's three view fields to the views with matching ids in the given
 * layout, and clears them on unbind. `findRequiredViewAsType` throws, naming the field, if an id
 * is missing or the view has the wrong type.
 */
package com.jy.hotwheel.detail.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWDetailGoThreeDialog_ViewBinding implements Unbinder {
    private HWDetailGoThreeDialog target;

    @UiThread
    public HWDetailGoThreeDialog_ViewBinding(HWDetailGoThreeDialog target, View source) {
        this.target = target;

        target.ivAnimationGoThree = Utils.findRequiredViewAsType(source, R.id.ivAnimationGoThree, "field 'ivAnimationGoThree'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.ivIconThree, "field 'ivIconThree'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HWDetailGoThreeDialog target = this.target;
        // Unbinding is allowed only once. After the first call the target is null, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAnimationGoThree = null;
        target.tvTitle = null;
        target.ivIconThree = null;
    }
}
