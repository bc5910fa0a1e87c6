/*
 * Shows a full-screen guide overlay with a finger image over the Activity's content view. The
 * overlay is inflated once in the constructor and added or removed by showAt and dismiss.
 * isShowing decides both by looking for the overlay's container in the content view. The first
 * touch on the overlay calls onMaskTouched and then dismisses it.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jy.hotwheel.R;

/**
 * 引导遮罩
 */

public class GuideMask {

    public Context context;
    private ViewGroup maskView;
    private FrameLayout containerLayout;
    private ViewGroup contentView;
    private ImageView fingerImage;

    /**
     * 初始化View
     *
     */

    public GuideMask(Context context) {
        initViews(context);
    }

    /**
     * The context must be an Activity, or the casts throw. Inflating without attaching keeps the
     * overlay off screen until showAt.
     */
    private void initViews(Context con){
        context = con;
        // 查找根视图
        contentView =  (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // 初始化引导页图层视图
        maskView =  (ViewGroup) ((Activity) context).getLayoutInflater().inflate(R.layout.guide_mask, contentView, false);
        containerLayout = (FrameLayout)maskView.findViewById(R.id.fl_guide_mask_container);
        fingerImage = (ImageView)maskView.findViewById(R.id.iv_finger);
        maskView.setOnTouchListener(touchListener);
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }

        contentView.removeView(maskView);
    }

    /**
     * 正在显示
     */
    public boolean isShowing() {
        // True whenever any view with the container's id is attached under the content view.
        View v = contentView.findViewById(R.id.fl_guide_mask_container);
        return null != v;
    }

    /**
     * 显示在指定位置
     */
    public void showAt(int x, int y) {
        if (isShowing()) {
            return;
        }

        // The offsets move the finger image relative to its laid-out position inside the overlay.
        contentView.addView(maskView);
        fingerImage.setTranslationX(x);
        fingerImage.setTranslationY(y);
    }

    public void showLeftGuide(){
        fingerImage.setImageResource(R.mipmap.guide_mask_left);
    }

    public void showRightGuide(){
        fingerImage.setImageResource(R.mipmap.guide_mask_right);
    }

    // 拦截触摸事件
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final int action = event.getAction();
            // 0 is ACTION_DOWN: the hook runs before the overlay is removed. Returning true
            // consumes every touch, so views beneath the overlay get none while it shows.
            if (action == 0) {
                onMaskTouched();
                dismiss();
            }
            return true;
        }
    };

    /**
     * Empty hook called on each touch-down before dismissal; subclasses override it to react.
     */
    public void onMaskTouched() {

    }

    /**
     * Returns true for every key event, consuming it on any view this listener is set on.
     */
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            event.getAction();
            return true;
        }
    };
}
