/*
 * Plays the video named by the JumpExtras.EXTRA_DATA_VIDEO_URL extra of the launching Intent in a
 * VideoView with a MediaController, and closes when the close icon is tapped. Playback is set up
 * and started in onCreate right after setContentView, so mVv must already be bound at that point.
 */
package com.jy.hotwheel.vip.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.common.JumpExtras;
import app.util.ToastUtils;

public class HWVideoActivity extends HWBaseLifeCycleActivity {
    @BindView(R.id.vv_video)
    public VideoView mVv;

    @BindView(R.id.iv_close)
    public ImageView mCloseIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_video);

        //1.创建MediaController对象
        MediaController mediaController = new MediaController(this);

        //2.VideoView与MediaController建立关联
        mVv.setMediaController(mediaController);

        //3.设置传入的视频地址
        try {
            String videoUrl = getIntent().getStringExtra(JumpExtras.EXTRA_DATA_VIDEO_URL);
            mVv.setVideoPath(videoUrl);

            //4.开始播放
            mVv.start();
        } catch (Exception e) {
            // Any exception from reading the extra, setting the path or starting playback is
            // logged and shown as a toast; the activity stays open with an idle player.
            Log.e("HWVideoActivity", "Unable to play video", e);
            ToastUtils.show("视频播放失败");
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // The title bar from the base activity is hidden on this screen, leaving only the video
        // layout and its close icon.
        setupStatusBar(false);
        hideTitleBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
        }
    }
}
