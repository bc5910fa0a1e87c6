/*
 * Builds one tappable bottom-navigation item: a frame holding a centred icon and a hidden badge
 * image pinned to its top-right corner. Icon resources are stored as an unselected/selected pair.
 * They come from layout attributes or are replaced later through setIconBgs. select swaps between
 * the two icons and toggles a circular background on the outer view. A tap on the inner frame is
 * only reported through the Callback, and its result is ignored here, so the owner decides whether
 * any selection follows.
 */
package com.jy.hotwheel.main.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;

public class HWBottomMenu extends FrameLayout implements View.OnClickListener {


    private ImageView iconImage;
    private ImageView badgeView;
    /**
     * Pair of drawable ids, filled in init or replaced as a whole by setIconBgs; select uses them
     * only when the array holds at least two entries.
     */
    private int[] iconBgs;
    private int iconSize;
    /**
     * When true, select changes neither the background nor the icon, so the icon has to be set
     * another way, for example through getIconImageView.
     */
    private boolean useNetIcon;
    /**
     * Single listener; while it is null, taps do nothing.
     */
    private Callback callback;

    public HWBottomMenu(@NonNull Context context) {
        super(context);
        // No attribute set is passed, so both icon ids fall back to -1 until setIconBgs supplies a
        // pair.
        init(context, null, -1);
    }


    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        Resources resources = context.getResources();
        // The dimension is truncated to whole pixels and used as both width and height of the
        // icon.
        iconSize = (int) resources.getDimension(R.dimen.dp_47);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HWBottomMenu);
        if (iconBgs == null) {
            iconBgs = new int[2];
        }
        // Index 0 holds the unselected icon and index 1 the selected one. A missing attribute
        // yields -1.
        iconBgs[0] = ta.getResourceId(R.styleable.HWBottomMenu_bm_a_icon_normal, -1);
        iconBgs[1] = ta.getResourceId(R.styleable.HWBottomMenu_bm_b_icon_selected, -1);
        // The TypedArray must be recycled once read; reading from it after this line is not
        // allowed.
        ta.recycle();

        FrameLayout menuItem = new FrameLayout(context);

        LayoutParams itemParam = new LayoutParams(iconSize, iconSize);
        itemParam.gravity = Gravity.CENTER;
        iconImage = new ImageView(context);
        iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconImage.setBackgroundColor(Color.TRANSPARENT);
        menuItem.addView(iconImage, itemParam);

        // The badge has a fixed size from two dimension resources and sits 2dp in from the top and
        // right edges.
        LayoutParams badgeViewParam = new LayoutParams(resources.getDimensionPixelSize(R.dimen.dp_28), resources.getDimensionPixelSize(R.dimen.dp_12));
        badgeViewParam.gravity = Gravity.RIGHT | Gravity.TOP;
        badgeViewParam.setMargins(0, dip2px(2), dip2px(2), 0);
        badgeView = new ImageView(context);
        badgeView.setBackgroundResource(R.mipmap.main_vip_tip_ic);
        // The badge starts hidden; showBadge is the only place that toggles it.
        badgeView.setVisibility(GONE);
        menuItem.addView(badgeView, badgeViewParam);

        // The listener sits on the inner frame, which spans the parent's width, so the whole item
        // width is clickable.
        menuItem.setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(menuItem, params);
    }

    /**
     * Uses the system display density and adds 0.5 before truncating, so it rounds to the nearest
     * pixel: 2dp at density 2.75 gives 5.5 + 0.5 = 6.0, which becomes 6.
     */
    public static int dip2px(int dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public HWBottomMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public HWBottomMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ImageView getBadgeView() {
        return badgeView;
    }

    public ImageView getIconImageView() {
        return iconImage;
    }


    @Override
    public void onClick(View v) {
        if (callback != null) {
            // The callback's boolean result is discarded; this view changes no state on a click.
            callback.onMenuItemSelected(this);
        }
    }


    /**
     * 选中
     *
     * @param select
     */
    public void select(boolean select) {
        if (iconBgs != null && iconBgs.length >= 2) {
            if (select) {
                if (!useNetIcon) {
                    // The selected background goes on this outer view, not on the inner frame that
                    // holds the icon.
                    setBackgroundResource(R.drawable.bg_menu_selected_circle);
                    iconImage.setImageResource(iconBgs[1]);
                }
            } else {
                if (!useNetIcon) {
                    setBackgroundColor(Color.TRANSPARENT);
                    iconImage.setImageResource(iconBgs[0]);
                }
            }

        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Arrays with fewer than two entries are ignored and leave the old pair and flag in place. The
     * visible icon only changes on the next select call.
     */
    public void setIconBgs(boolean useNetIcon, @NonNull int[] iconBgs) {
        if (iconBgs != null && iconBgs.length >= 2) {
            this.useNetIcon = useNetIcon;
            this.iconBgs = iconBgs;
        }
    }

    public interface Callback {

        boolean onMenuItemSelected(HWBottomMenu bottomMenu);
    }

    /**
     * 显示角标
     *
     * @param visiable
     */
    public void showBadge(boolean visiable) {
        if (visiable) {
            // Showing an already visible badge is skipped; hiding always sets GONE.
            if (badgeView.getVisibility() != VISIBLE) {
                badgeView.setVisibility(VISIBLE);
            }
        } else {
            badgeView.setVisibility(GONE);
        }
    }
}
