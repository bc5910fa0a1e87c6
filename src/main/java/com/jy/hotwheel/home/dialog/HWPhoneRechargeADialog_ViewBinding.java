/*
 * Connects the views of an inflated layout to the fields of a phone-recharge dialog, and sends
 * clicks on five views to the dialog's single onClick method. The constructor looks up each id in
 * the given root view and assigns the typed views to the dialog's fields. It also keeps its own
 * references to every clickable view so that unbind can detach their listeners later. unbind
 * clears both the dialog's fields and those listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.jy.hotwheel.home.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class HWPhoneRechargeADialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HWPhoneRechargeADialog target;

  /**
   * Each of these views is held only so unbind can remove its listener; ivClose, tvFailedOK and
   * ivFailedClose have no field on the dialog, so these references are the only handle on them.
   */
  private View ivPhoneShareView;

  private View btnGoToChargeView;

  private View ivCloseView;

  private View tvFailedOKView;

  private View ivFailedCloseView;

  /**
   * Each required lookup throws when its id is absent from source, and the quoted text names the
   * missing field or method in the message.
   */
  @UiThread
  public HWPhoneRechargeADialog_ViewBinding(final HWPhoneRechargeADialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the cast view and the view with
    // the listener are the same object.
    view = Utils.findRequiredView(source, R.id.ivPhoneShare, "field 'ivPhoneShare' and method 'onClick'");
    target.ivPhoneShare = Utils.castView(view, R.id.ivPhoneShare, "field 'ivPhoneShare'", ImageView.class);
    ivPhoneShareView = view;
    // All five views share this debouncing listener type and the same onClick; the dialog tells
    // them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneRechargePrice = Utils.findRequiredViewAsType(source, R.id.tvPhoneRechargePrice, "field 'tvPhoneRechargePrice'", TextView.class);
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.mBlinkIv, "field 'mBlinkIv'", ImageView.class);
    target.ivPhoneTipText = Utils.findRequiredViewAsType(source, R.id.ivPhoneTipText, "field 'ivPhoneTipText'", ImageView.class);
    target.ivPhoneStart = Utils.findRequiredViewAsType(source, R.id.ivPhoneStart, "field 'ivPhoneStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnGoToCharge, "field 'btnGoToCharge' and method 'onClick'");
    target.btnGoToCharge = Utils.castView(view, R.id.btnGoToCharge, "field 'btnGoToCharge'", Button.class);
    btnGoToChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.ivNickAvatar = Utils.findRequiredViewAsType(source, R.id.ivNickAvatar, "field 'ivNickAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.rlPhoneRecharge = Utils.findRequiredViewAsType(source, R.id.rlPhoneRecharge, "field 'rlPhoneRecharge'", RelativeLayout.class);
    target.flFailed = Utils.findRequiredViewAsType(source, R.id.flFailed, "field 'flFailed'", FrameLayout.class);
    // This view is bound for clicks only; the dialog gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFailedOK, "method 'onClick'");
    tvFailedOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFailedClose, "method 'onClick'");
    ivFailedCloseView = view;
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
    HWPhoneRechargeADialog target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    target.ivPhoneShare = null;
    target.tvPhoneRechargePrice = null;
    target.mBlinkIv = null;
    target.ivPhoneTipText = null;
    target.ivPhoneStart = null;
    target.btnGoToCharge = null;
    target.llNick = null;
    target.ivNickAvatar = null;
    target.tvNickname = null;
    target.rlPhoneRecharge = null;
    target.flFailed = null;

    // The stored views are used here because the dialog's fields are already null and three of
    // these views never had fields.
    ivPhoneShareView.setOnClickListener(null);
    ivPhoneShareView = null;
    btnGoToChargeView.setOnClickListener(null);
    btnGoToChargeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvFailedOKView.setOnClickListener(null);
    tvFailedOKView = null;
    ivFailedCloseView.setOnClickListener(null);
    ivFailedCloseView = null;
  }
}
