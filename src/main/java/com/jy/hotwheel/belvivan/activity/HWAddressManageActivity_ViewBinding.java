/*
 * ButterKnife binding for HWAddressManageActivity. It finds views by id under the source view,
 * assigns them to the activity's public fields and sends clicks on the two tabs and the add button
 * to onClick. unbind nulls those fields and removes the listeners, and calling it a second time
 * throws.
 */
package com.jy.hotwheel.belvivan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWAddressManageActivity_ViewBinding implements Unbinder {
  private HWAddressManageActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131233377;

  private View view2131232713;

  private View view2131232712;

  @UiThread
  public HWAddressManageActivity_ViewBinding(HWAddressManageActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWAddressManageActivity_ViewBinding(final HWAddressManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRv'", RecyclerView.class);
    target.recyclerZiTi = Utils.findRequiredViewAsType(source, R.id.recyclerZiTi, "field 'recyclerZiTi'", RecyclerView.class);
    target.flZiTiTitle = Utils.findRequiredViewAsType(source, R.id.flZiTiTitle, "field 'flZiTiTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBtnZiTi, "field 'tvBtnZiTi' and method 'onClick'");
    target.tvBtnZiTi = Utils.castView(view, R.id.tvBtnZiTi, "field 'tvBtnZiTi'", TextView.class);
    view2131233377 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap on add does not
    // open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnYouJi, "field 'tvBtnYouJi' and method 'onClick'");
    target.tvBtnYouJi = Utils.castView(view, R.id.tvBtnYouJi, "field 'tvBtnYouJi'", TextView.class);
    view2131232713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZiTi = Utils.findRequiredViewAsType(source, R.id.llZiTi, "field 'llZiTi'", LinearLayout.class);
    target.llYouJi = Utils.findRequiredViewAsType(source, R.id.llYouJi, "field 'llYouJi'", LinearLayout.class);
    // tv_add_address has no field in the activity and is only held here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
    view2131232712 = view;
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
    HWAddressManageActivity target = this.target;
    // A null target means unbind already ran; clearing target first makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.recyclerZiTi = null;
    target.flZiTiTitle = null;
    target.tvBtnZiTi = null;
    target.tvBtnYouJi = null;
    target.llZiTi = null;
    target.llYouJi = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    view2131233377.setOnClickListener(null);
    view2131233377 = null;
    view2131232713.setOnClickListener(null);
    view2131232713 = null;
    view2131232712.setOnClickListener(null);
    view2131232712 = null;
  }
}
