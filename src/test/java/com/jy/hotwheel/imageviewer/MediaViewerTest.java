package com.jy.hotwheel.imageviewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.photoview.PhotoView;
import com.jy.hotwheel.vip.activity.HWVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.common.JumpExtras;
import app.common.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: the image viewer (pages, zoom, save) and the video screen. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {

    private PhotoView page(AppHost host) {
        return (PhotoView) ((ViewGroup) host.find("vp_imageviewer")).getChildAt(0);
    }

    @Test
    public void detailPictureOpensTheViewerWhichWaitsForTheImageBeforeSaving() {
        AppHost host = ShopSteps.mainScreen();
        Navigator.getInstance().openDetail(host.current(), "sign-g1011", "1", "牙膏");
        host.settle(1000);
        ((ViewGroup) host.find("rv_pictures")).getChildAt(0).performClick();
        host.settle(300);
        assertTrue(host.current() instanceof HWImageViewerActivity);
        assertTrue(host.texts().contains("1/1"));
        // the picture's server cannot be reached here, so there is nothing to save yet
        page(host).performLongClick();
        host.tapId("tv_bottom_save_image");
        assertEquals("图片加中，稍后再试", ShadowToast.getTextOfLatestToast());
        // a tap closes the viewer
        page(host).performClick();
        host.settle(300);
        assertTrue(!(host.current() instanceof HWImageViewerActivity));
    }

    @Test
    public void loadedImageZoomsOnDoubleTapAndSavesToTheGallery() throws Exception {
        AppHost host = ShopSteps.mainScreen();
        File file = new File(host.app().getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(host.current(), HWImageViewerActivity.class);
        intent.putExtra(HWImageViewerActivity.EXTRA_URLS, "[\"" + file.getAbsolutePath() + "\"]");
        host.current().startActivity(intent);
        host.settle(800);
        PhotoView photo = page(host);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
            t += 100;
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        host.settle(300);
        assertTrue(photo.getScale() > 1.5f);

        photo.performLongClick();
        assertTrue(host.texts().contains("取消"));
        host.tapId("tv_bottom_save_image");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlaysItsAddressAndCloses() {
        AppHost host = ShopSteps.mainScreen();
        // as the VIP page's video card starts it
        Intent intent = new Intent(host.current(), HWVideoActivity.class);
        intent.putExtra(JumpExtras.EXTRA_DATA_VIDEO_URL, "https://video.memberapp.example/vip/intro.mp4");
        host.current().startActivity(intent);
        host.settle(300);
        VideoView video = (VideoView) host.find("vv_video");
        assertEquals("https://video.memberapp.example/vip/intro.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        host.tapId("iv_close");
        assertTrue(!(host.current() instanceof HWVideoActivity));
    }
}
