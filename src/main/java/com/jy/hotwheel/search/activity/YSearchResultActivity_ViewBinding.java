/*
 * Connects the search result activity to its layout: it looks up each view by id, stores it in the
 * matching activity field and attaches debouncing click listeners that forward to the activity's
 * onClick. The clickable views are kept so that unbind can detach their listeners, and unbind also
 * clears the activity's view fields.
 */
package com.jy.hotwheel.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.widget.ParentRecyclerView;

public class YSearchResultActivity_ViewBinding implements Unbinder {
  private YSearchResultActivity target;

  private View ivBackView;

  private View ivDeleteView;

  private View tvSearchEditView;

  private View tvSearchView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public YSearchResultActivity_ViewBinding(YSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSearchResultActivity_ViewBinding(final YSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing from the layout or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener is used for each clickable view, so rapid repeated taps do not each
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSearchIng = Utils.findRequiredViewAsType(source, R.id.ivSearchIng, "field 'ivSearchIng'", ImageView.class);
    target.llSearchTab = Utils.findRequiredViewAsType(source, R.id.llSearchTab, "field 'llSearchTab'", LinearLayout.class);
    target.llResultMy = Utils.findRequiredViewAsType(source, R.id.llResultMy, "field 'llResultMy'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerSearchResult, "field 'mRv'", ParentRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearchEdit, "field 'tvSearchEdit' and method 'onClick'");
    target.tvSearchEdit = Utils.castView(view, R.id.tvSearchEdit, "field 'tvSearchEdit'", TextView.class);
    tvSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbinding twice throws, because the first call nulls the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    YSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.ivSearchIng = null;
    target.llSearchTab = null;
    target.llResultMy = null;
    target.mRv = null;
    target.tvSearchEdit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSearchEditView.setOnClickListener(null);
    tvSearchEditView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
