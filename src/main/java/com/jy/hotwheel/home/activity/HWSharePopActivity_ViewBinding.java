/*
 * Binds HWSharePopActivity's layout views to its public fields and routes taps on the close, save
 * and preview icons to its onClick. The two-argument constructor looks up each id under the given
 * root and fails at once when a view is missing or of another type. It wraps every click in a
 * DebouncingOnClickListener, which drops repeat taps that arrive too close together. The three
 * clickable views are kept so unbind can detach their listeners. unbind clears the target
 * reference first, so a second call throws.
 */
package com.jy.hotwheel.home.activity;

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

public class HWSharePopActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private HWSharePopActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View closeView;
    private View saveView;
    private View previewView;

    @UiThread
    public HWSharePopActivity_ViewBinding(HWSharePopActivity activity) {
        // Uses the window's decor view as the search root, so every bound id must be in the
        // activity's window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HWSharePopActivity_ViewBinding(final HWSharePopActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view cannot be cast, and the error message
        // names the field.
        target.mSharePopLl = Utils.findRequiredViewAsType(source, R.id.ll_sharepop, "field 'mSharePopLl'", LinearLayout.class);
        target.sharegoodsScreenshotLl = Utils.findRequiredViewAsType(source, R.id.ll_sharegoods_screenshot, "field 'sharegoodsScreenshotLl'", LinearLayout.class);
        target.sharegoodsPictureIv = Utils.findRequiredViewAsType(source, R.id.iv_sharegoods_picture, "field 'sharegoodsPictureIv'", ImageView.class);
        target.sharegoodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_title, "field 'sharegoodsTitleTv'", TextView.class);
        target.mBenefitLl = Utils.findRequiredViewAsType(source, R.id.ll_sharegoods_benifit_ticket, "field 'mBenefitLl'", LinearLayout.class);
        target.sharegoodsBenefitTicketTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_benifit_ticket, "field 'sharegoodsBenefitTicketTv'", TextView.class);
        target.sharegoodsBenefitPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_benifit_price, "field 'sharegoodsBenefitPriceTv'", TextView.class);
        target.sharegoodsRealPrice2Tv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_real_price2, "field 'sharegoodsRealPrice2Tv'", TextView.class);
        target.sharegoodsQrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_sharegoods_qrcode, "field 'sharegoodsQrcodeIv'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_sharepop_close, "method 'onClick'");
        this.closeView = view;
        // The listener passes the tapped view to target.onClick, where the activity's switch on
        // the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sharepop_save, "method 'onClick'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sharepop_preview, "method 'onClick'");
        this.previewView = view;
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
        HWSharePopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as spent even if a later step fails.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mSharePopLl = null;
        target.sharegoodsScreenshotLl = null;
        target.sharegoodsPictureIv = null;
        target.sharegoodsTitleTv = null;
        target.mBenefitLl = null;
        target.sharegoodsBenefitTicketTv = null;
        target.sharegoodsBenefitPriceTv = null;
        target.sharegoodsRealPrice2Tv = null;
        target.sharegoodsQrcodeIv = null;

        // Removing each listener cuts the link from the view back to the activity that the
        // anonymous listener forwards to.
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        previewView.setOnClickListener(null);
        previewView = null;
    }
}
