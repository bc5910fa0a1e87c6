/*
 * Binds the share-poster fragment's RecyclerView and radio group from the inflated layout and
 * clears both on unbind.
 */
package com.jy.hotwheel.advertise.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSharePosterFragment_ViewBinding implements Unbinder {
  private HWSharePosterFragment target;

  @UiThread
  public HWSharePosterFragment_ViewBinding(HWSharePosterFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type.
    target.sharePoserRv = Utils.findRequiredViewAsType(source, R.id.rv_share_poster, "field 'sharePoserRv'", RecyclerView.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.rg_shareposter_type, "field 'typeRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSharePosterFragment target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views.
    target.sharePoserRv = null;
    target.typeRg = null;
  }
}
