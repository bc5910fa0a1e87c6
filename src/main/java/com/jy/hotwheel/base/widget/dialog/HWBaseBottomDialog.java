/*
 * Shows a slide-up panel by inflating a subclass layout into a shared container and adding the
 * overlay to the host Activity's content view, so it has no separate window. The constructor
 * builds everything once and then calls the subclass hooks initView and initListener. show
 * attaches the overlay and plays the slide-in; dismiss plays the slide-out and detaches the
 * overlay afterwards. The dismissing flag links these two steps, and a touch on the overlay or a
 * key release on the focused container starts dismiss.
 */
package com.jy.hotwheel.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.jy.hotwheel.R;

public abstract class HWBaseBottomDialog {
    /**
     * Must be an Activity, because initDialog casts it to one.
     */
    public Context context;
    private ViewGroup dialogRoot;
    private ViewGroup contentView;
    private FrameLayout containerLayout;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private boolean dismissing;

    public HWBaseBottomDialog(Context mContext) {
        initDialog(mContext);
    }

    /**
     * Runs inside the superclass constructor, so initView and initListener run before any subclass
     * constructor body; subclass fields set there, such as listeners, are still null during these
     * hooks.
     */
    private void initDialog(final Context mContext) {
        context = mContext;
        // Any non-Activity Context throws ClassCastException here.
        Activity activity = (Activity) context;
        contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated with the parent only for layout params (attachToRoot false), so nothing appears
        // until showView adds it.
        dialogRoot = (ViewGroup) activity.getLayoutInflater()
                .inflate(R.layout.hw_base_bottom_dialog, contentView, false);
        containerLayout = dialogRoot.findViewById(R.id.fl_bottom_dialog_container);
        View view = activity.getLayoutInflater()
                .inflate(getLayoutId(), containerLayout, false);
        containerLayout.addView(view);
        slideInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_bottom);
        dialogRoot.setOnTouchListener(touchListener);
        initView(view);
        initListener();
    }

    /**
     * Attachment is detected by looking up the overlay's root id under the content view; it stays
     * true during the slide-out until the posted removal runs, so show is ignored meanwhile.
     */
    public boolean isShowing() {
        return contentView.findViewById(R.id.fl_bottom_dialog_root) != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        showView(dialogRoot);
    }

    public void showDialog() {
        show();
    }

    /**
     * Focus goes to the container so its key listener can receive key events while shown.
     */
    private void showView(View v) {
        refreshView();
        contentView.addView(v);
        containerLayout.startAnimation(slideInAnimation);
        containerLayout.requestFocus();
        containerLayout.setOnKeyListener(keyListener);
    }

    public void refreshView() {
    }

    /**
     * The flag stops a second tap or key from restarting the slide-out; it is cleared only once
     * the overlay is removed.
     */
    public void dismiss() {
        if (dismissing)
            return;
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the animation callback, deferring the
                // hierarchy change until the callback has returned.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        contentView.removeView(dialogRoot);
                        dismissing = false;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        containerLayout.startAnimation(slideOutAnimation);
        dismissing = true;
    }

    public abstract void initView(View view);

    public abstract void initListener();

    public abstract int getLayoutId();

    /**
     * Called when the user touches the area outside the dialog content, before it is dismissed.
     */
    public void onDismiss() {
    }

    /**
     * Reacts to the release of any key, not just back, and consumes every key event, down
     * included, while the container has focus.
     */
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    };

    /**
     * Consumes every touch reaching the overlay; only the touch-down triggers onDismiss and then
     * dismiss, so closing via keys or buttons skips onDismiss.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onDismiss();
                dismiss();
            }
            return true;
        }
    };
}
