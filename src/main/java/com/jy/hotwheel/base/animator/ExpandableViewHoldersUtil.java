/*
 * Keeps at most one row of a RecyclerView expanded. ExpandHelper stores the adapter position of
 * that row. updateExpandedState applies the stored state without animation when a holder is bound.
 * toggle changes the state with animation and also collapses the row that was open before, if its
 * holder is still on screen. rotateIndicator turns an arrow between 0 and 90 degrees. expandView
 * and collapseView switch the visibility of the holder's expand view, either at once or while a
 * height animator from ViewHolderAnimations runs.
 */
package com.jy.hotwheel.base.animator;

import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.nineoldandroids.animation.Animator;
import com.jy.hotwheel.nineoldandroids.animation.AnimatorListenerAdapter;
import com.jy.hotwheel.nineoldandroids.animation.AnimatorUpdateListener;

import app.animation.ViewHolderAnimations;
import app.module.core.anim.animation.IntAnimator;

public class ExpandableViewHoldersUtil {


    public interface Expandable {

        /*
         * In expandable ViewHolders, `getExpandView` method should return
         * View which will be changing on animation
         */
        View getExpandView();

    }


    public static class ExpandHelper<VH extends RecyclerView.ViewHolder & ExpandableViewHoldersUtil.Expandable> {

        /**
         * NO_POSITION means no row is expanded; this is the starting state.
         */
        private int expandedPosition = RecyclerView.NO_POSITION;


        /**
         * Call this on every bind, so that a recycled holder shows the state of its new position
         * and not that of the row it showed before.
         */
        public void updateExpandedState(VH holder, int position) {
            if (position == expandedPosition) {
                expandView(holder, holder.getExpandView(), false);
            } else {
                collapseView(holder, holder.getExpandView(), false);
            }
        }


        public void toggle(VH holder, ImageView imageView) {
            // Tapping the row that is already open clears the stored position and turns the
            // indicator from 90 back to 0 degrees.
            if (expandedPosition == holder.getPosition()) {
                expandedPosition = RecyclerView.NO_POSITION;
                rotateIndicator(imageView, 90f, 0f);
                collapseView(holder, holder.getExpandView(), true);
            } else {
                // The old position is saved before it is overwritten, so that row can be collapsed
                // after the new one opens.
                int previousOpenedPosition = expandedPosition;
                expandedPosition = holder.getPosition();
                rotateIndicator(imageView, 0f, 90f);
                expandView(holder, holder.getExpandView(), true);

                // The item view must be a direct child of a RecyclerView, or this cast fails.
                RecyclerView listView = (RecyclerView) holder.itemView.getParent();
                // This gives null when the old row is off screen or when no row was open
                // (NO_POSITION). Such a row shows collapsed the next time it is bound, because
                // expandedPosition no longer matches it.
                VH previousOpenedHolder = (VH) listView.findViewHolderForPosition(previousOpenedPosition);
                if (previousOpenedHolder != null) {
                    collapseView(previousOpenedHolder, previousOpenedHolder.getExpandView(), true);
                }
            }
        }
    }

    public static void rotateIndicator(final ImageView imageView, float startValue, float endValue) {

        // View.setRotation exists only from Honeycomb on; on older versions the indicator is
        // simply not turned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IntAnimator animator = IntAnimator.ofFloat(
                    startValue, endValue
            );
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(IntAnimator valueAnimator) {
                    // The animated value goes from startValue to endValue and slows near the end.
                    // For example, 0 to 90 turns the arrow a quarter turn clockwise.
                    imageView.setRotation((float) valueAnimator.getAnimatedValue());
                }
            });
            animator.start();

        }
    }

    public static void expandView(RecyclerView.ViewHolder holder, final View expandView, boolean isAnimated) {
        if (isAnimated) {
            // The view becomes visible before the height animator is created, and the end listener
            // does nothing more.
            expandView.setVisibility(View.VISIBLE);
            Animator ani = ViewHolderAnimations.createItemHeightAnimator(holder);
            ani.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            ani.start();
        } else {
            expandView.setVisibility(View.VISIBLE);
        }
    }

    public static void collapseView(RecyclerView.ViewHolder holder, final View expandView, boolean isAnimated) {
        if (isAnimated) {
            // The view is made GONE while the animator is created and then VISIBLE again, so it
            // stays on screen while the animation runs. Both listeners hide it again, whether the
            // animation ends or is cancelled.
            expandView.setVisibility(View.GONE);
            Animator ani = ViewHolderAnimations.createItemHeightAnimator(holder);
            expandView.setVisibility(View.VISIBLE);
            ani.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    expandView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    expandView.setVisibility(View.GONE);
                }
            });
            ani.start();
        } else {
            // Without animation the view is hidden at once.
            expandView.setVisibility(View.GONE);
        }

    }

}
