/*
 * Binds the back-button ImageView of YVipOpenActivity, looked up from the decor view or a given
 * root, and clears it again in unbind.
 */
package com.jy.hotwheel.mainvip.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YVipOpenActivity_ViewBinding implements Unbinder
{
    private YVipOpenActivity target;

    @UiThread
    public YVipOpenActivity_ViewBinding(YVipOpenActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YVipOpenActivity_ViewBinding(YVipOpenActivity target, View source)
    {
        this.target = target;

        // Throws if the id is missing or the view is not an ImageView.
        target.ivBackOpenVip = Utils.findRequiredViewAsType(source, R.id.ivBackOpenVip, "field 'ivBackOpenVip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A second unbind throws because target is cleared on the first.
        YVipOpenActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackOpenVip = null;
    }
}
