/*
 * Shrinks the activity's first content child to the visible window height while the soft keyboard
 * is up, and puts its saved height back once the keyboard goes. assistActivity attaches the
 * listener, which keeps the helper alive, and must be called after the content view is set.
 */
package ui.layout;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AdjustResizeHelper {
    private View contentView;
    /**
     * Starts at 0, so the first layout pass always runs the check.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentLayoutParams;

    private int originalHeight = 0;

    private AdjustResizeHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });

        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    private void onLayoutChanged() {
        resizeContent();
    }

    public static void assistActivity(Activity activity) {
        new AdjustResizeHelper(activity);
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private void resizeContent() {
        int usableHeightNow = computeVisibleHeight();
        if (usableHeightNow != this.usableHeightPrevious) {
            View rootView = this.contentView.getRootView();
            int rootViewHeight = rootView.getHeight();
            int keyboardHeight = rootViewHeight - usableHeightNow;
            // The keyboard counts as shown when it hides more than a quarter of the root. With a
            // root of 2000 and a visible height of 1200, the gap of 800 exceeds 500, so the height
            // becomes 1200; a visible height of 1900 leaves 100 and restores the saved height.
            if (keyboardHeight > (rootViewHeight / 4)) {
                // 键盘弹出，上拉
                if (this.originalHeight == 0) {
                    // Saved only once, so later resizes while the keyboard stays up keep the true
                    // original.
                    this.originalHeight = this.contentLayoutParams.height;
                }
                this.contentLayoutParams.height = rootViewHeight - keyboardHeight;
            } else {
                // 键盘隐藏
                if (this.originalHeight != 0) {// 上拉过
                    this.contentLayoutParams.height = this.originalHeight;
                    this.originalHeight = 0;
                }
            }
            this.contentView.requestLayout();
            this.usableHeightPrevious = usableHeightNow;
        }
    }
}
