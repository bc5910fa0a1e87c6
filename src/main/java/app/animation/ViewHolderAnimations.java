/*
 * Builds an animator for a RecyclerView item's height but does not start it; the caller starts it.
 * Each frame writes the animated value into the item's layout params. A listener puts the height
 * back to wrap-content when the animation ends or is cancelled.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.nineoldandroids.animation.Animator;
import com.jy.hotwheel.nineoldandroids.animation.AnimatorListenerAdapter;

import app.module.core.anim.animation.IntAnimator;

/**
 * 列表项展开/收起时的高度动画
 */
public class ViewHolderAnimations {

    /**
     * 从列表项当前高度过渡到按当前子 View 可见性重新测量出的高度；
     * 调用前先改好要展开/收起的子 View 的可见性。结束或取消后高度恢复为 WRAP_CONTENT。
     */
    public static Animator createItemHeightAnimator(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        int oldHeight = view.getHeight();
        View parent = (View) view.getParent();
        // Falls back to the item's own width when it has no parent. Measuring with an exact width
        // and an unspecified height gives the natural height for the new child visibility.
        int width = parent != null ? parent.getWidth() : view.getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int newHeight = view.getMeasuredHeight();

        // Example: a collapsed item at 120 px that re-measures to 300 px animates from 120 to 300,
        // and each frame sets the height to the value truncated to an int.
        IntAnimator animator = IntAnimator.ofFloat(oldHeight, newHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) (float) animation.getAnimatedValue();
            // Changing layoutParams.height alone does not trigger a new layout pass, so
            // requestLayout is needed on every frame.
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                resetHeight(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetHeight(view);
            }
        });
        return animator;
    }

    /**
     * Restoring WRAP_CONTENT lets later content changes resize the item instead of leaving it
     * pinned to the last frame's fixed height.
     */
    private static void resetHeight(View view) {
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
    }
}
