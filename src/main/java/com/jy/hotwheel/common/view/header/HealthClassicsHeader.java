/*
 * A pull-to-refresh header that inflates a layout holding a progress icon and a hint text, and
 * plugs into the refresh layout through the RefreshHeader callbacks. Each state change swaps the
 * hint text, and an animator set loaded from resources runs on the icon from onStartAnimator until
 * onFinish. Every constructor calls initView, so the layout and the animator exist before any
 * callback fires. Drag progress, horizontal drag and colour hints are accepted but ignored.
 */
package com.jy.hotwheel.common.view.header;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HealthClassicsHeader extends LinearLayout implements RefreshHeader {

    private int mPrimaryColor = Color.WHITE;
    private LinearLayout progressLayout;
    private ImageView progressIcon;
    private TextView hintText;
    /**
     * Loaded once in setAnimators; the same set is retargeted to the icon on each start, and both
     * start and stop skip all work while it is null.
     */
    public AnimatorSet mRefreshAnimator;

    public HealthClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public HealthClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HealthClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HealthClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // Inflated with no parent, so the size comes from the addView call below; the cast
        // requires the layout's root to be a LinearLayout.
        progressLayout = (LinearLayout) View.inflate(context, R.layout.yyy_update_header_health, null);
        progressIcon = progressLayout.findViewById(R.id.ivProgress);
        hintText = progressLayout.findViewById(R.id.tvHintUpdateText);
        // Fills the header's width and wraps its height to the inflated content.
        addView(progressLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The animator is loaded here, before any refresh callback, so startAnimator normally
        // finds it non-null.
        setAnimators(context);
        initState();
    }

    /**
     * 初始化的状态赋值
     */
    private void initState() {
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content offset rather than being stretched or
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    /**
     * 开始执行动画
     */
    private void startAnimator(View progressView) {
        if (mRefreshAnimator != null) {
            mRefreshAnimator.setTarget(progressView);
            mRefreshAnimator.start();
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimator(View progressView) {
        if (mRefreshAnimator != null) {
            // end() first jumps the animated properties to their final values, so the icon is not
            // left mid-rotation, and then cancel() stops the set.
            mRefreshAnimator.end();
            mRefreshAnimator.cancel();
            progressView.clearAnimation();
        }
    }

    //******************************************************相关动画******************************************************

    /**
     * 设置动画
     *
     * @param context 上下文
     */
    private void setAnimators(Context context) {
        mRefreshAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.anim_out);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Starts the icon animation when the layout begins its refresh animation, which pairs with
        // the stop in onFinish.
        startAnimator(progressIcon);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        stopAnimator(progressIcon);
        // The returned value is the delay in milliseconds before the header closes, so 0 closes it
        // at once.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh share the pull hint, so the text resets when the header
        // returns to rest; states not listed keep whatever text was shown last.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                hintText.setText("下拉刷新");
                break;
            case Refreshing:
                hintText.setText("加载中");
                break;
            case ReleaseToRefresh:
                hintText.setText("释放刷新");
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }
}
