/*
 * Connects YSearchActivity's fields to the views in its layout and routes five clickable views to
 * its onClick. The constructor looks up each required view by id under the given root, checks its
 * type and assigns it to the activity field. It also installs a debouncing click listener that
 * forwards to target.onClick, and it keeps those five views so unbind can detach their listeners.
 * unbind clears every field and listener and throws if it is called a second time.
 */
package com.jy.hotwheel.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.search.widget.FlowRecordLayout;

public class YSearchActivity_ViewBinding implements Unbinder {
  private YSearchActivity target;

  /**
   * These references exist only so unbind can remove the click listeners it installed.
   */
  private View backView;
  private View deleteView;
  private View deleteHistoryView;
  private View searchActivityView;
  private View searchView;

  @UiThread
  public YSearchActivity_ViewBinding(YSearchActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSearchActivity_ViewBinding(final YSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteHistory, "field 'ivDeleteHistory' and method 'onClick'");
    target.ivDeleteHistory = Utils.castView(view, R.id.ivDeleteHistory, "field 'ivDeleteHistory'", ImageView.class);
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchActivity, "field 'ivSearchActivity' and method 'onClick'");
    target.ivSearchActivity = Utils.castView(view, R.id.ivSearchActivity, "field 'ivSearchActivity'", ImageView.class);
    searchActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and type-checked in one call, with no stored
    // reference.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.llSearchHistory, "field 'llSearchHistory'", FlowRecordLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.scrollSearchInit = Utils.findRequiredViewAsType(source, R.id.scrollSearchInit, "field 'scrollSearchInit'", NestedScrollView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.flHot1 = Utils.findRequiredViewAsType(source, R.id.flHot1, "field 'flHot1'", FrameLayout.class);
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recyclerHot, "field 'recyclerHot'", RecyclerView.class);
    target.recyclerHot2 = Utils.findRequiredViewAsType(source, R.id.recyclerHot2, "field 'recyclerHot2'", RecyclerView.class);
    target.tvSearchTitle1 = Utils.findRequiredViewAsType(source, R.id.tvSearchTitle1, "field 'tvSearchTitle1'", TextView.class);
    target.tvSearchTitle2 = Utils.findRequiredViewAsType(source, R.id.tvSearchTitle2, "field 'tvSearchTitle2'", TextView.class);
    target.tvSearchTitle3 = Utils.findRequiredViewAsType(source, R.id.tvSearchTitle3, "field 'tvSearchTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSearchActivity target = this.target;
    // A null target means unbind already ran; a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.ivBack = null;
    target.ivDelete = null;
    target.ivDeleteHistory = null;
    target.ivSearchActivity = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llSearchHistory = null;
    target.llHistory = null;
    target.scrollSearchInit = null;
    target.flSearch = null;
    target.flHot1 = null;
    target.recyclerHot = null;
    target.recyclerHot2 = null;
    target.tvSearchTitle1 = null;
    target.tvSearchTitle2 = null;
    target.tvSearchTitle3 = null;

    // Removing each listener drops the anonymous class's reference to the activity; without it the
    // views would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    searchActivityView.setOnClickListener(null);
    searchActivityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
