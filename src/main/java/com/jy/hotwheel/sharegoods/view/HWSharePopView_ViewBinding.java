/*
 * Wires the views of an HWSharePopView layout into the target's fields and sends clicks on four
 * views to the target's single onClick method, using ButterKnife's Unbinder contract. The
 * constructor looks up every view by id under the source view and casts it to its expected type.
 * It also keeps the four clickable views in private fields so that unbind can later detach their
 * listeners. The order is one constructor call, then at most one unbind. A second unbind throws,
 * and after unbind the target's fields are null.
 */
package com.jy.hotwheel.sharegoods.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSharePopView_ViewBinding implements Unbinder {
  /**
   * Holds the target only between construction and unbind; unbind sets it to null, and that null
   * is how a repeated unbind is detected.
   */
  private HWSharePopView target;

  /**
   * The clickable views are kept here because only some of them are stored on the target, and
   * unbind needs all four to remove their listeners.
   */
  private View viewFlRoot;

  private View viewClose;

  private View viewPreview;

  private View viewSave;

  @UiThread
  public HWSharePopView_ViewBinding(HWSharePopView target) {
    // Passes the target as its own search root, which works because HWSharePopView is itself a
    // View.
    this(target, target);
  }

  @UiThread
  public HWSharePopView_ViewBinding(final HWSharePopView target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when fl_root is missing from the
    // layout. The root frame both fills mFl and takes a click listener.
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'mFl' and method 'onClick'");
    target.mFl = Utils.castView(view, R.id.fl_root, "field 'mFl'", FrameLayout.class);
    viewFlRoot = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup both finds the view and casts it, so a missing id or a view of the wrong type in
    // the layout fails here with an exception naming the field.
    target.mSharePopLl = Utils.findRequiredViewAsType(source, R.id.ll_sharepop, "field 'mSharePopLl'", LinearLayout.class);
    target.sharegoodsScreenshotLl = Utils.findRequiredViewAsType(source, R.id.ll_sharegoods_screenshot, "field 'sharegoodsScreenshotLl'", LinearLayout.class);
    target.sharegoodsPictureIv = Utils.findRequiredViewAsType(source, R.id.iv_sharegoods_picture, "field 'sharegoodsPictureIv'", ImageView.class);
    target.sharegoodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_title, "field 'sharegoodsTitleTv'", TextView.class);
    target.mShopnameTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_shopname, "field 'mShopnameTv'", TextView.class);
    target.mShopNum = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_shop_sale_num, "field 'mShopNum'", TextView.class);
    target.mBenefitLl = Utils.findRequiredViewAsType(source, R.id.ll_sharegoods_benifit_ticket, "field 'mBenefitLl'", LinearLayout.class);
    target.sharegoodsBenefitTicketTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_benifit_ticket, "field 'sharegoodsBenefitTicketTv'", TextView.class);
    target.sharegoodsBenefitPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_benifit_price, "field 'sharegoodsBenefitPriceTv'", TextView.class);
    target.sharegoodsRealPrice2Tv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_real_price2, "field 'sharegoodsRealPrice2Tv'", TextView.class);
    target.sharegoodsQrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_sharegoods_qrcode, "field 'sharegoodsQrcodeIv'", ImageView.class);
    target.mLongPressTv = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_longpress, "field 'mLongPressTv'", TextView.class);
    target.tvShareGoodsAfterCoupon = Utils.findRequiredViewAsType(source, R.id.tv_sharegoods_after_coupon, "field 'tvShareGoodsAfterCoupon'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'tvVipPrice'", TextView.class);
    target.flVipPrice = Utils.findRequiredViewAsType(source, R.id.flVipPrice, "field 'flVipPrice'", FrameLayout.class);
    target.llGbPrice = Utils.findRequiredViewAsType(source, R.id.llGbPrice, "field 'llGbPrice'", LinearLayout.class);
    target.tvProductPriceAdd = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAdd, "field 'tvProductPriceAdd'", TextView.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    target.llCpsPrice = Utils.findRequiredViewAsType(source, R.id.llCpsPrice, "field 'llCpsPrice'", LinearLayout.class);
    // Close, save and preview get no field on the target, only a listener, so target.onClick must
    // tell the four clickable views apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_sharepop_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sharepop_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sharepop_preview, "method 'onClick'");
    viewPreview = view;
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
    // Copies the target into a local before clearing the field, so the fields can still be nulled
    // after this.target is null.
    HWSharePopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl = null;
    target.mSharePopLl = null;
    target.sharegoodsScreenshotLl = null;
    target.sharegoodsPictureIv = null;
    target.sharegoodsTitleTv = null;
    target.mShopnameTv = null;
    target.mShopNum = null;
    target.mBenefitLl = null;
    target.sharegoodsBenefitTicketTv = null;
    target.sharegoodsBenefitPriceTv = null;
    target.sharegoodsRealPrice2Tv = null;
    target.sharegoodsQrcodeIv = null;
    target.mLongPressTv = null;
    target.tvShareGoodsAfterCoupon = null;
    target.tvVipPrice = null;
    target.flVipPrice = null;
    target.llGbPrice = null;
    target.tvProductPriceAdd = null;
    target.tvProductPriceBean = null;
    target.llCpsPrice = null;

    // Each anonymous listener captures the target, so removing the listeners stops these views
    // from keeping the target reachable.
    viewFlRoot.setOnClickListener(null);
    viewFlRoot = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
  }
}
