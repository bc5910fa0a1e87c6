/*
 * Binds the views of YAiShowBuyDetailActivity onto its fields and connects three clickable views
 * to its onClick method, then undoes all of that in unbind. Construction does all the lookups at
 * once, and unbind reverses them in a single pass. The three click views are kept as fields so
 * that unbind can detach their listeners. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.jy.hotwheel.ai;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YAiShowBuyDetailActivity_ViewBinding implements Unbinder {
    private YAiShowBuyDetailActivity target;
    /**
     * The close button has no field on the activity, so this reference is the only handle unbind
     * has for removing its listener.
     */
    private View closeView;
    private View goBottomView;
    private View sendIconView;

    @UiThread
    public YAiShowBuyDetailActivity_ViewBinding(YAiShowBuyDetailActivity target) {
        // For an activity, the window's decor view is the root that every id lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YAiShowBuyDetailActivity_ViewBinding(final YAiShowBuyDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent from the layout, and uses this description
        // string in the error, so a layout missing ivSendIcon fails at bind time.
        View view = Utils.findRequiredView(source, R.id.ivSendIcon, "field 'ivSendIcon' and method 'onClick'");
        target.ivSendIcon = Utils.castView(view, R.id.ivSendIcon, "field 'ivSendIcon'", ImageView.class);
        this.sendIconView = view;
        // Butterknife's debouncing listener drops a click that arrives before its shared re-enable
        // is posted, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // All three listeners call the same target.onClick, so the activity must tell them
                // apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
        target.ivTopGif = Utils.findRequiredViewAsType(source, R.id.ivTopGif, "field 'ivTopGif'", ImageView.class);
        target.llTopGif = Utils.findRequiredViewAsType(source, R.id.llTopGif, "field 'llTopGif'", LinearLayout.class);
        target.recyclerAiAsk = Utils.findRequiredViewAsType(source, R.id.recyclerAiAsk, "field 'recyclerAiAsk'", RecyclerView.class);
        target.recyclerTag = Utils.findRequiredViewAsType(source, R.id.recyclerTag, "field 'recyclerTag'", RecyclerView.class);
        target.flTopTitle = Utils.findRequiredViewAsType(source, R.id.flTopTitle, "field 'flTopTitle'", FrameLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.ivGoBottom, "field 'ivGoBottom' and method 'onClick'");
        target.ivGoBottom = Utils.castView(view2, R.id.ivGoBottom, "field 'ivGoBottom'", ImageView.class);
        this.goBottomView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAiTip = Utils.findRequiredViewAsType(source, R.id.tvAiTip, "field 'tvAiTip'", TextView.class);
        // The description names only the method because ivAIClose is wired for clicks without
        // being stored on the target.
        View view3 = Utils.findRequiredView(source, R.id.ivAIClose, "method 'onClick'");
        this.closeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        YAiShowBuyDetailActivity target = this.target;
        // A null target means unbind has already run, and that is treated as a programming error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivSendIcon = null;
            target.editTextMessage = null;
            target.ivTopGif = null;
            target.llTopGif = null;
            target.recyclerAiAsk = null;
            target.recyclerTag = null;
            target.flTopTitle = null;
            target.ivGoBottom = null;
            target.tvAiTip = null;
            // Detaching each listener ensures the views no longer hold anonymous classes that
            // capture the activity.
            this.sendIconView.setOnClickListener(null);
            this.sendIconView = null;
            this.goBottomView.setOnClickListener(null);
            this.goBottomView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
