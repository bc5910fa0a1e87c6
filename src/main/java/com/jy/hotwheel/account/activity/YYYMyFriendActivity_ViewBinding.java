/*
 * Binds the friend-list screen's views from the inflated layout into the activity's fields and
 * routes every tap on its clickable views to the activity's single onClick(View). The constructor
 * looks up each id under the source view with Butter Knife's Utils helpers, stores typed views in
 * the target, and keeps its own references to every view that receives a listener. unbind()
 * reverses this by nulling the target's fields and detaching each listener. It may run only once,
 * because the target reference doubles as the "still bound" flag.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.EditText;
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
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

/**
 * Holds the link between one activity instance and its views from construction until unbind(). The
 * twelve private View fields below exist only so that unbind() can remove the listeners it
 * attached.
 */
public class YYYMyFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null first, so a second unbind() call fails the null
   * check and throws instead of touching views again.
   */
  private YYYMyFriendActivity target;

  /**
   * Raw references to the clickable views. ivBackView and tvInvateFriendView have no matching
   * field on the activity, so these are the only references through which their listeners can
   * later be cleared.
   */
  private View llFriendView;
  private View llInFriendView;
  private View ivSortJiaoyiView;
  private View ivSortZiGouView;
  private View ivSortTuiGuangView;
  private View ivSortZhuanView;
  private View tvSortJiaoyiView;
  private View tvSortZiGouView;
  private View tvSortTuiGuangView;
  private View tvSortZhuanView;
  private View ivBackView;
  private View tvInvateFriendView;

  @UiThread
  public YYYMyFriendActivity_ViewBinding(YYYMyFriendActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    // Otherwise each required lookup finds nothing and throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYYMyFriendActivity_ViewBinding(final YYYMyFriendActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class. The quoted string only names the field in that error message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerMyFriend, "field 'mRv'", RecyclerView.class);
    target.tvFriendNum = Utils.findRequiredViewAsType(source, R.id.tvFriendNum, "field 'tvFriendNum'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tvBuyNum, "field 'tvBuyNum'", TextView.class);

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", CircleImageView.class);

    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tvFriendCount, "field 'tvFriendCount'", TextView.class);
    target.tvFriendCountVip = Utils.findRequiredViewAsType(source, R.id.tvFriendCountVip, "field 'tvFriendCountVip'", TextView.class);
    // viewFriend and viewInFriend are bound as plain View, so any widget type under those ids is
    // accepted.
    target.viewFriend = Utils.findRequiredView(source, R.id.viewFriend, "field 'viewFriend'");
    target.tvInFriendCount = Utils.findRequiredViewAsType(source, R.id.tvInFriendCount, "field 'tvInFriendCount'", TextView.class);
    target.tvInFriendCountVip = Utils.findRequiredViewAsType(source, R.id.tvInFriendCountVip, "field 'tvInFriendCountVip'", TextView.class);
    target.viewInFriend = Utils.findRequiredView(source, R.id.viewInFriend, "field 'viewInFriend'");
    // One local is reused for each clickable view: find it, cast it into the activity field,
    // remember it in this binding, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llFriend, "field 'llFriend' and method 'onClick'");
    target.llFriend = Utils.castView(view, R.id.llFriend, "field 'llFriend'", LinearLayout.class);
    llFriendView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view forwards to the same
    // target.onClick, so that method must tell the views apart by the View it receives, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInFriend, "field 'llInFriend' and method 'onClick'");
    target.llInFriend = Utils.castView(view, R.id.llInFriend, "field 'llInFriend'", LinearLayout.class);
    llInFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFriendContent = Utils.findRequiredViewAsType(source, R.id.llFriendContent, "field 'llFriendContent'", LinearLayout.class);
    target.llInFriendContent = Utils.findRequiredViewAsType(source, R.id.llInFriendContent, "field 'llInFriendContent'", LinearLayout.class);
    target.tvInTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvInTotalOrderPrice, "field 'tvInTotalOrderPrice'", TextView.class);
    target.tvInTotalOrderNum = Utils.findRequiredViewAsType(source, R.id.tvInTotalOrderNum, "field 'tvInTotalOrderNum'", TextView.class);
    target.tvInTotalOrderGet = Utils.findRequiredViewAsType(source, R.id.tvInTotalOrderGet, "field 'tvInTotalOrderGet'", TextView.class);

    target.llInFriendEmpty = Utils.findRequiredViewAsType(source, R.id.llInFriendEmpty, "field 'llInFriendEmpty'", LinearLayout.class);
    // The field names do not follow the ids: iv1 to iv4 are filled from ivAvatar41 to ivAvatar44,
    // and tvMore below comes from tvAvatarMore.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.ivAvatar41, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.ivAvatar42, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.ivAvatar43, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.ivAvatar44, "field 'iv4'", ImageView.class);

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvAvatarMore, "field 'tvMore'", TextView.class);
    // Each sort option has an image view and a text view, and both forward to onClick. A tap on
    // either one reaches the activity, each with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.ivSortJiaoyi, "field 'ivSortJiaoyi' and method 'onClick'");
    target.ivSortJiaoyi = Utils.castView(view, R.id.ivSortJiaoyi, "field 'ivSortJiaoyi'", ImageView.class);
    ivSortJiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSortZiGou, "field 'ivSortZiGou' and method 'onClick'");
    target.ivSortZiGou = Utils.castView(view, R.id.ivSortZiGou, "field 'ivSortZiGou'", ImageView.class);
    ivSortZiGouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSortTuiGuang, "field 'ivSortTuiGuang' and method 'onClick'");
    target.ivSortTuiGuang = Utils.castView(view, R.id.ivSortTuiGuang, "field 'ivSortTuiGuang'", ImageView.class);
    ivSortTuiGuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSortZhuan, "field 'ivSortZhuan' and method 'onClick'");
    target.ivSortZhuan = Utils.castView(view, R.id.ivSortZhuan, "field 'ivSortZhuan'", ImageView.class);
    ivSortZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortJiaoyi, "field 'tvSortJiaoyi' and method 'onClick'");
    target.tvSortJiaoyi = Utils.castView(view, R.id.tvSortJiaoyi, "field 'tvSortJiaoyi'", TextView.class);
    tvSortJiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortZiGou, "field 'tvSortZiGou' and method 'onClick'");
    target.tvSortZiGou = Utils.castView(view, R.id.tvSortZiGou, "field 'tvSortZiGou'", TextView.class);
    tvSortZiGouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortTuiGuang, "field 'tvSortTuiGuang' and method 'onClick'");
    target.tvSortTuiGuang = Utils.castView(view, R.id.tvSortTuiGuang, "field 'tvSortTuiGuang'", TextView.class);
    tvSortTuiGuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortZhuan, "field 'tvSortZhuan' and method 'onClick'");
    target.tvSortZhuan = Utils.castView(view, R.id.tvSortZhuan, "field 'tvSortZhuan'", TextView.class);
    tvSortZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etSearch is bound without a listener, so any text handling is left to the activity.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'etSearch'", EditText.class);
    // Only a click handler is requested here, with no field, so the activity has no direct
    // reference to this view. ivBackView is the only handle unbind() has for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvateFriend, "method 'onClick'");
    tvInvateFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    YYYMyFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call, even one that fails partway, is
    // still reported as already cleared.
    this.target = null;

    // Nulls every view field on the activity, so the activity no longer holds the views after
    // unbinding and code that uses them afterwards sees null.
    target.mRv = null;
    target.tvFriendNum = null;
    target.tvBuyNum = null;
    target.avatarIv = null;
    target.tvFriendCount = null;
    target.tvFriendCountVip = null;
    target.viewFriend = null;
    target.tvInFriendCount = null;
    target.tvInFriendCountVip = null;

    target.viewInFriend = null;
    target.llFriend = null;
    target.llInFriend = null;
    target.llFriendContent = null;
    target.llInFriendContent = null;
    target.tvInTotalOrderPrice = null;
    target.tvInTotalOrderNum = null;
    target.tvInTotalOrderGet = null;
    target.llInFriendEmpty = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvMore = null;
    target.ivSortJiaoyi = null;
    target.ivSortZiGou = null;
    target.ivSortTuiGuang = null;
    target.ivSortZhuan = null;
    target.tvSortJiaoyi = null;
    target.tvSortZiGou = null;
    target.tvSortTuiGuang = null;
    target.tvSortZhuan = null;
    target.etSearch = null;

    // Each listener captured the activity as target, so clearing it removes the view-to-activity
    // reference and stops later taps from calling onClick on an unbound activity.
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    llInFriendView.setOnClickListener(null);
    llInFriendView = null;
    ivSortJiaoyiView.setOnClickListener(null);
    ivSortJiaoyiView = null;
    ivSortZiGouView.setOnClickListener(null);
    ivSortZiGouView = null;
    ivSortTuiGuangView.setOnClickListener(null);
    ivSortTuiGuangView = null;
    ivSortZhuanView.setOnClickListener(null);
    ivSortZhuanView = null;
    tvSortJiaoyiView.setOnClickListener(null);
    tvSortJiaoyiView = null;
    tvSortZiGouView.setOnClickListener(null);
    tvSortZiGouView = null;
    tvSortTuiGuangView.setOnClickListener(null);
    tvSortTuiGuangView = null;
    tvSortZhuanView.setOnClickListener(null);
    tvSortZhuanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInvateFriendView.setOnClickListener(null);
    tvInvateFriendView = null;
  }
}
