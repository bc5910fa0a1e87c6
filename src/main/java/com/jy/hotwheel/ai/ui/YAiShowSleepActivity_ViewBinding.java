/*
 * Binds the activity's view fields to its layout and routes taps on four views to the activity's
 * onClick. The constructor looks up each required view under a root view, casts it and assigns it
 * to the activity's field. For the four clickable views it also attaches a debouncing click
 * listener and keeps the view so unbind can detach that listener later. unbind clears every
 * assigned field and listener, and it may run only once.
 */
package com.jy.hotwheel.ai.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YAiShowSleepActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private YAiShowSleepActivity target;

  /**
   * These four view references exist only so unbind can remove the click listeners it set.
   */
  private View sendIconView;

  private View closeView;

  private View goBottomView;

  private View uploadView;

  @UiThread
  public YAiShowSleepActivity_ViewBinding(YAiShowSleepActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YAiShowSleepActivity_ViewBinding(final YAiShowSleepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivSendIcon, "field 'ivSendIcon' and method 'onClick'");
    target.ivSendIcon = Utils.castView(view, R.id.ivSendIcon, "field 'ivSendIcon'", ImageView.class);
    sendIconView = view;
    // The debouncing listener ignores a second tap that arrives before its reset is posted, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.ivTopGif = Utils.findRequiredViewAsType(source, R.id.ivTopGif, "field 'ivTopGif'", ImageView.class);
    target.llTopGif = Utils.findRequiredViewAsType(source, R.id.llTopGif, "field 'llTopGif'", LinearLayout.class);
    target.recyclerAiAsk = Utils.findRequiredViewAsType(source, R.id.recyclerAiAsk, "field 'recyclerAiAsk'", RecyclerView.class);
    target.recyclerTag = Utils.findRequiredViewAsType(source, R.id.recyclerTag, "field 'recyclerTag'", RecyclerView.class);
    target.flTopTitle = Utils.findRequiredViewAsType(source, R.id.flTopTitle, "field 'flTopTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivGoBottom, "field 'ivGoBottom' and method 'onClick'");
    target.ivGoBottom = Utils.castView(view, R.id.ivGoBottom, "field 'ivGoBottom'", ImageView.class);
    goBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAiTip = Utils.findRequiredViewAsType(source, R.id.tvAiTip, "field 'tvAiTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewUpload, "field 'cardViewUpload' and method 'onClick'");
    target.cardViewUpload = Utils.castView(view, R.id.cardViewUpload, "field 'cardViewUpload'", CardView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAIClose gets only a click listener; the activity has no field for it, so nothing is
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.ivAIClose, "method 'onClick'");
    closeView = view;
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
    YAiShowSleepActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.cardViewUpload = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // hold through target.
    sendIconView.setOnClickListener(null);
    sendIconView = null;
    goBottomView.setOnClickListener(null);
    goBottomView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
