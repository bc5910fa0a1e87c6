/*
 * Static helpers for the status bar of an activity's window: drawing the layout under a
 * transparent bar, switching the icon colour, and painting the bar with a solid colour or a
 * drawable. A drawable background works by making the bar transparent and placing a tagged view of
 * the bar's height in the decor view, which later calls find again by its tag. Several public
 * methods are aliases that forward unchanged to another method.
 */
package com.jy.hotwheel.base.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * Marks the background view added to the decor view, so repeated calls reuse it instead of
     * stacking new views.
     */
    private static final String STATUS_BAR_VIEW_TAG = "hw_status_bar_view";

    private StatusBarUtil() {
    }

    /**
     * 设置根布局是否为状态栏留出空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content view is changed; with no child, nothing happens.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 沉浸式：布局延伸到透明的状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added so that the
        // transparent window colour set below is what shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORing into the current flags keeps bits set elsewhere, such as the light-status-bar bit.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏文字和图标用深色（dark 为 true）或浅色
     *
     * @return 系统不支持深色状态栏文字时返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // Setting the light-status-bar flag is what turns the icons dark; the else branch
            // clears only that one bit.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * Alias of setStatusBarDarkTheme, like the two that follow; the boolean result is dropped.
     */
    public static void setLightMode(Activity activity, boolean dark) {
        setStatusBarDarkTheme(activity, dark);
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        setStatusBarDarkTheme(activity, dark);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setStatusBarDarkTheme(activity, dark);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setStatusBarDrawable(Activity activity, int drawableRes) {
        setStatusBarDrawable(activity, ContextCompat.getDrawable(activity, drawableRes));
    }

    public static void setDrawableBackground(Activity activity, int drawableRes) {
        setStatusBarDrawable(activity, drawableRes);
    }

    /**
     * 状态栏背景用图片：状态栏透明，在其下方放一块同高的背景
     */
    public static void setStatusBarDrawable(Activity activity, Drawable drawable) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(STATUS_BAR_VIEW_TAG);
            // The height is fixed when the view is first created; later calls only swap its
            // background.
            decorView.addView(statusBarView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        statusBarView.setBackground(drawable);
    }

    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name; when it is missing the result is 0, which
        // would give a 0-high background view.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
