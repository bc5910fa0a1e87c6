/*
 * Opens the image viewer from a goods detail's first picture and drives it with hand-built
 * MotionEvents on the shown PhotoView. Two taps 100 ms apart zoom it, and a press held across an
 * 800 ms settle brings up the save sheet, whose save button shows a toast. A single tap then
 * closes the viewer. The gestures are sent only after the picture's drawable has arrived, and the
 * clock is moved forward between events so the gestures' timings hold.
 */
package com.jy.hotwheel.imageviewer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image viewer (pages, zoom, save), opened from a goods detail's pictures. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {

    /**
     * The viewer shows "1/1", so the pager has one page and child 0 is the picture on screen.
     */
    private PhotoView page(AppHost host) {
        return (PhotoView) ((ViewGroup) host.find("vp_imageviewer")).getChildAt(0);
    }

    @Test
    public void detailPictureOpensTheViewerWhichZoomsOnDoubleTapAndSavesToTheGallery() {
        AppHost host = new AppHost();
        MemberLogin.toMain(host);
        ShopSteps.cpsGoods(host, "控油洗发水");
        host.tap(((ViewGroup) host.find("rv_pictures")).getChildAt(0));
        assertTrue(host.screen(), host.current() instanceof HWImageViewerActivity);
        assertTrue(host.texts().contains("1/1"));
        // the picture comes from the server as the detail showed it
        PhotoView photo = page(host);
        assertTrue(host.await(() -> photo.getDrawable() != null));

        // Each tap is a DOWN at t and an UP at t + 20. Then t and the shadow clock move on 100 ms,
        // so the second DOWN comes 100 ms after the first, inside Android's double-tap timeout.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
            t += 100;
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        // The settle lets the zoom animation run, so the scale is read after it ends.
        host.settle(300);
        assertTrue(photo.getScale() > 1.5f);

        // a long press offers to save
        long down = SystemClock.uptimeMillis();
        // The DOWN is left open while settle(800) moves time past the long-press timeout. The UP
        // keeps the same down time, so the two events form one gesture.
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        host.settle(800);
        photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(host.texts().contains("取消"));
        host.tapId("tv_bottom_save_image");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // a tap closes the viewer
        host.tap(photo);
        // Once the tap closes the viewer, the current screen is no longer the image viewer.
        assertTrue(!(host.current() instanceof HWImageViewerActivity));
    }
}
