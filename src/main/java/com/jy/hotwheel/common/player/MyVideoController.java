/*
 * Shows a cover over the video until playback starts, and brings it back when a non-live video
 * finishes. While the cover is visible, a tap on it starts the video, or replays it after
 * completion. While the cover is gone, a confirmed single tap on the picture toggles between pause
 * and play. The cover learns the player's state through onPlayStateChanged and keeps the last
 * value, so its click handler can choose between replay and start.
 */
package com.jy.hotwheel.common.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频控制器：未播放或播放结束时显示封面和播放按钮，点击开始播放；播放中单击画面暂停/继续。
 */
public class MyVideoController extends GestureVideoController {

    public MyVideoController(@NonNull Context context) {
        super(context);
    }

    /**
     * No layout resource is given here; the visible parts come from control components such as the
     * cover added by addDefaultControlComponent.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 加入封面组件。
     *
     * @param title  封面上的标题
     * @param isLive 直播时播放结束后不再显示封面
     * @param cover  封面图
     */
    public void addDefaultControlComponent(String title, boolean isLive, Drawable cover) {
        // Each call adds another cover component, so calling this twice stacks two covers.
        addControlComponent(new CoverView(getContext(), title, isLive, cover));
    }

    @Override
    public boolean onSingleTapConfirmed(android.view.MotionEvent e) {
        // The wrapper may not be set yet; the tap is reported as handled either way.
        if (mControlWrapper != null) {
            mControlWrapper.togglePlay();
        }
        return true;
    }

    /**
     * A full-size cover image with a title at the top left and a centred play glyph. It is shown
     * only in the idle state, or after completion when the source is not live.
     */
    private static class CoverView extends FrameLayout implements IControlComponent {
        private final boolean isLive;
        private ControlWrapper controlWrapper;
        /**
         * Starts as idle, so a click that arrives before any state callback calls start rather
         * than replay.
         */
        private int playState = VideoView.STATE_IDLE;

        CoverView(Context context, String title, boolean isLive, Drawable cover) {
            super(context);
            this.isLive = isLive;
            ImageView coverView = new ImageView(context);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverView.setImageDrawable(cover);
            addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setText(title);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            addView(titleView, titleParams);

            TextView playView = new TextView(context);
            playView.setText("▶");
            playView.setTextColor(Color.WHITE);
            playView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controlWrapper != null) {
                        // After completion a plain start is not used; the video is replayed
                        // instead.
                        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                            controlWrapper.replay(true);
                        } else {
                            controlWrapper.start();
                        }
                    }
                }
            });
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            this.controlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            this.playState = playState;
            // Example: a live stream reaching STATE_PLAYBACK_COMPLETED gives false here, so the
            // cover stays gone and no replay button appears.
            boolean showCover = playState == VideoView.STATE_IDLE
                    || (playState == VideoView.STATE_PLAYBACK_COMPLETED && !isLive);
            setVisibility(showCover ? VISIBLE : GONE);
            if (showCover) {
                // Raises the cover above the other control views, so its image and click handling
                // are on top whenever it shows.
                bringToFront();
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
