/*
 * Builds a title bar entirely in code as a vertical LinearLayout that holds a fixed 48 dp
 * FrameLayout row and a divider below it. Inside the row, a left group (back image plus a hidden
 * close text) is pinned to the start. A title with a hidden subtitle is centred, and a right group
 * that receives action views is pinned to the end. Each action is an Action subclass that creates
 * its own view; addAction pads that view and sends its clicks to performAction. setImmersive adds
 * the status bar height as top padding and remembers it for getStatusBarHeight.
 */
package com.jy.hotwheel.base.widget.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用标题栏：左侧返回/关闭，中间标题，右侧按钮，底部分割线。
 * 沉浸式时顶部留出状态栏高度。
 */
public class HWTitleBar extends LinearLayout {

    /**
     * Height of the button row only; the status bar padding and the divider are added on top of
     * it.
     */
    private static final int BAR_HEIGHT_DP = 48;
    /**
     * Horizontal padding in dp, applied to the left image and to every action view.
     */
    private static final int ACTION_PADDING_DP = 12;

    private final ImageView leftImage;
    private final TextView leftCloseText;
    private final LinearLayout leftLayout;
    private final TextView titleText;
    private final TextView titleDescText;
    private final LinearLayout rightLayout;
    private final View divider;
    /**
     * Top padding last applied by setImmersive; it stays 0 until that method is called.
     */
    private int statusBarHeight;

    public HWTitleBar(Context context) {
        this(context, null);
    }

    public HWTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(BAR_HEIGHT_DP)));

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftImage = new ImageView(context);
        leftImage.setPadding(dip2px(ACTION_PADDING_DP), 0, dip2px(ACTION_PADDING_DP), 0);
        // The image and close text fill the row height, so their click area spans the full row.
        leftLayout.addView(leftImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leftCloseText = new TextView(context);
        leftCloseText.setText("关闭");
        leftCloseText.setTextColor(Color.BLACK);
        leftCloseText.setGravity(Gravity.CENTER_VERTICAL);
        leftCloseText.setVisibility(GONE);
        leftLayout.addView(leftCloseText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(leftLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(VERTICAL);
        centerLayout.setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setSingleLine();
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.BLACK);
        centerLayout.addView(titleText);
        titleDescText = new TextView(context);
        titleDescText.setSingleLine();
        titleDescText.setVisibility(GONE);
        centerLayout.addView(titleDescText);
        // Centred on the whole row by FrameLayout gravity, independently of how wide the left and
        // right groups are.
        bar.addView(centerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(rightLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        divider = new View(context);
        // The divider starts at zero height, so it takes no space until setDividerHeight gives it
        // a size.
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * 沉浸式时在顶部留出状态栏高度
     */
    public void setImmersive(boolean immersive, Activity activity) {
        if (immersive) {
            // Looks up the platform status_bar_height dimension by name; if it is not found (id
            // 0), no padding is added.
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        } else {
            statusBarHeight = 0;
        }
        // Only the top padding is replaced, and left, right and bottom keep their values; calling
        // with false removes the padding again.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    /**
     * 沉浸式时的状态栏高度，非沉浸式为 0
     */
    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // This listener covers only the image; the close text has its own listener.
        leftImage.setOnClickListener(listener);
    }

    /**
     * 设置监听后显示左侧的“关闭”
     */
    public void setLeftCloseClickListener(OnClickListener listener) {
        leftCloseText.setOnClickListener(listener);
        // Passing null hides the close text again.
        leftCloseText.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setLeftVisible(boolean visible) {
        // Hides or shows the image and the close text together.
        leftLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleStyle(int styleRes) {
        // The one-argument setTextAppearance is available from API 23.
        titleText.setTextAppearance(styleRes);
    }

    public void setTitleDescStyle(int styleRes) {
        titleDescText.setTextAppearance(styleRes);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    /**
     * Height is in pixels. The divider already has LinearLayout params from the constructor, and
     * setting them again triggers a new layout.
     */
    public void setDividerHeight(int height) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        params.height = height;
        divider.setLayoutParams(params);
    }

    public void addAction(final Action action) {
        // A new view is created on every call, so adding the same Action twice produces two views.
        View view = action.createView(getContext());
        view.setPadding(dip2px(ACTION_PADDING_DP), 0, dip2px(ACTION_PADDING_DP), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Actions are appended left to right in the order they are added.
        rightLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeAllActions() {
        rightLayout.removeAllViews();
    }

    /**
     * Uses the system display density rather than a context's density. Adding 0.5 before the int
     * cast rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5 gives 32.
     */
    public static int dip2px(double dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 标题栏右侧按钮
     */
    public abstract static class Action {
        public abstract void performAction(View view);

        /**
         * This method is package-private, so subclasses outside this package cannot implement it;
         * they extend TextAction or HttpImageAction and supply performAction.
         */
        abstract View createView(Context context);
    }

    /**
     * 文字按钮
     */
    public abstract static class TextAction extends Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        View createView(Context context) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setText(text);
            return textView;
        }
    }

    /**
     * 网络图片按钮，右上角显示红点数字
     */
    public abstract static class HttpImageAction extends Action {
        private final String imageUrl;

        public HttpImageAction(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Read once when the view is built; a later change only appears after removeAllActions and
         * a new addAction.
         */
        public abstract int getRedCount();

        @Override
        View createView(Context context) {
            FrameLayout layout = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            layout.addView(imageView, new FrameLayout.LayoutParams(dip2px(24), dip2px(24), Gravity.CENTER));
            // Glide loads the URL into a 24 dp square image centred in the frame.
            Glide.with(context).load(imageUrl).into(imageView);
            int redCount = getRedCount();
            // The badge appears only for positive counts; zero or negative counts show none.
            if (redCount > 0) {
                TextView redText = new TextView(context);
                redText.setTextColor(Color.WHITE);
                redText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                redText.setBackgroundColor(Color.RED);
                redText.setText(String.valueOf(redCount));
                // The badge sits in the top-end corner of the frame, over the image.
                layout.addView(redText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return layout;
        }
    }
}
