/*
 * Tests drive HWSplashActivity through an AppHost that launches screens, taps by id or text and
 * lets time pass with settle, while StubServer records each request the app sends under a tag so
 * that assertions can read its path and params. setUp clears the state that outlives a test (the
 * privacy flag, the stored version, the login, the AppManager ready flag and the view model's
 * static results), so each test starts as a first launch showing the privacy dialog. The tests
 * cover agreeing, declining, a returning user, a welcome video, a start from WeChat and a rotation
 * with the dialog open.
 */
package com.jy.hotwheel.main;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.main.activity.HWSplashActivity;
import com.jy.hotwheel.main.dialog.HWPrivacyDialog;
import com.jy.hotwheel.main.viewmodel.HWSplashViewModel;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.hotwheel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.AppManager;
import app.onboarding.GuidePrefs;
import app.onboarding.PrivacyPrefs;
import stubserver.Answers;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy dialog, first requests, welcome image or video with its skip countdown, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HWSplashActivityTest {

    private AppHost host;

    @Before
    public void setUp() {
        // the host setting first: ApiUrls takes its hosts when first loaded
        host = new AppHost();
        StubServer.reset();
        // app singletons outlive a test: start as a fresh install
        PrivacyPrefs.setShowStatus(false);
        // Stored version 0, as on a first install.
        GuidePrefs.setOldVersion(0);
        HWLoginManager.getInstance().logout();
        AppManager.getInstance().setReady(false);
        // The view model keeps these in static fields, so they are cleared here; later tests wait
        // for them to become non-null as the sign that the first replies have arrived.
        HWSplashViewModel.goodsCats = null;
        HWSplashViewModel.cpsMatchValues = null;
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void agreeSendsFirstRequestsAndCountsDownToMain() {
        host.launch();
        // On a first launch the privacy dialog is the first thing shown.
        assertEquals(HWPrivacyDialog.class.getName(), host.dialogName());
        host.tapText("确定");
        assertTrue(PrivacyPrefs.isShowStatus());
        // Agreeing sets off several requests at once: the goods categories, the CPS match values,
        // push registration (tag "baseUrl") and the agreement report. The test waits until all
        // four have happened.
        assertTrue(host.await(() -> HWSplashViewModel.goodsCats != null && HWSplashViewModel.cpsMatchValues != null
                && !StubServer.requests("baseUrl").isEmpty() && !StubServer.requests("AGREEMENT_REPORT").isEmpty()));

        // the splash view model's repository replies, dispatched by request tag
        Map<?, ?> catParams = (Map<?, ?>) StubServer.requests("GOODS_CAT").get(0).get("params");
        // The category request carries fixed params, channel 3 and level 1.
        assertEquals("3", catParams.get("channelId"));
        assertEquals("1", catParams.get("level"));
        List<String> names = new ArrayList<>();
        for (HWGoodsCat c : HWSplashViewModel.goodsCats) {
            names.add(c.getCatName());
        }
        // Only the first three names are compared, so the stub's list may hold more.
        assertEquals(Arrays.asList("食品生鲜", "个护美妆", "家居日用"), names.subList(0, 3));
        assertEquals("(taobao|tmall)\\.com", HWSplashViewModel.cpsMatchValues.getAsString("taobao"));
        // Exactly one welcome request and one cache request; a second of either would mean the
        // splash asked twice.
        assertEquals(1, StubServer.requests("WELCOME_INFO").size());
        assertEquals(1, StubServer.requests("CACHE_DATA_JSON").size());
        String regPath = (String) StubServer.requests("baseUrl").get(0).get("path");
        // The registration path ends in a single word token after /push/register/.
        assertTrue(regPath, regPath.matches("/push/register/\\w+"));
        assertEquals("强制协议弹框", ((Map<?, ?>) StubServer.requests("AGREEMENT_REPORT").get(0).get("params")).get("content"));

        // After 1000 ms the countdown label reads 3. After 2100 ms more, 3100 ms in all, the main
        // screen is up.
        host.settle(1000);
        assertTrue(host.texts().containsAll(Arrays.asList("跳过", "3")));
        host.settle(2100);
        assertEquals(HWMainActivity.class, host.current().getClass());
    }

    /** WeChat shows a message of the app, which was not running: the app starts at its splash. */
    @Test
    public void weChatMessageStartsTheAppThatWasNotRunning() {
        // the device's tasks: the app's only one holds the entry screen that WeChat starts
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Fakes the device's task list: one task whose base and top are both WXEntryActivity, so
        // that screen is the app's only running one.
        task.baseActivity = task.topActivity = new ComponentName(host.app(), WXEntryActivity.class);
        task.numActivities = 1;
        shadowOf((ActivityManager) host.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // An empty ShowMessageFromWX request is packed into a Bundle, the form WeChat hands over.
        // ShopSteps.fromWeChat turns it into the starting intent.
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        show.message = new WXMediaMessage();
        Bundle message = new Bundle();
        show.toBundle(message);
        host.start(ShopSteps.fromWeChat(host.app(), message));
        // The app was not running, so it opens at the splash, with the privacy dialog of a first
        // launch.
        assertEquals(HWSplashActivity.class, host.current().getClass());
        assertEquals(HWPrivacyDialog.class.getName(), host.dialogName());
    }

    @Test
    public void declineEndsTheAppWithoutRequests() {
        host.launch();
        // Declining closes every screen, so current() is null. The flag stays false and no
        // category request has gone out.
        host.tapText("不同意");
        assertNull(host.current());
        assertFalse(PrivacyPrefs.isShowStatus());
        assertTrue(StubServer.requests("GOODS_CAT").isEmpty());
    }

    @Test
    public void returningUserSkipsDialogAndCanSkipOrOpenAd() {
        // Privacy already agreed, so no dialog appears.
        PrivacyPrefs.setShowStatus(true);
        host.launch();
        assertEquals("-", host.dialogName());
        // The skip control goes to the main screen at once, without waiting for the countdown.
        host.tapId("ll_splash_jump");
        assertEquals(HWMainActivity.class, host.current().getClass());

        // A second host launches the app again. Once the welcome image's tap area is shown,
        // tapping it opens the web screen with the welcome page's address.
        AppHost again = new AppHost();
        again.launch();
        assertTrue(again.await(() -> again.current().findViewById(com.jy.hotwheel.R.id.ivClickStart).isShown()));
        again.tapId("ivClickStart");
        assertEquals(HWShowWebViewActivity.class, again.current().getClass());
        assertEquals("https://m.memberapp.example/activity/welcome", again.current().getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void welcomeVideoCountsItsLengthThenMain() {
        // Overrides the stub's WELCOME_INFO reply: fileFormat "1" with an mp4 address makes the
        // splash show its VideoView instead of an image.
        Answers.set("WELCOME_INFO", "{\"fileFormat\":\"1\",\"imageUrl\":\"https://img.memberapp.example/welcome/splash.mp4\",\"jumpUrl\":\"\"}");
        host.launch();
        host.tapId("tv_privacy_confirm");
        HWSplashActivity splash = (HWSplashActivity) host.current();
        assertTrue(host.await(() -> splash.mVideoView.getVisibility() == View.VISIBLE));
        ShadowVideoView video = shadowOf(splash.mVideoView);
        assertTrue(video.getVideoPath(), video.getVideoPath().endsWith("splash.mp4"));
        // Robolectric's VideoView plays nothing, so the test sets the duration and fires
        // onPrepared by hand. After 4000 ms of 5500 have passed, 1500 ms remain and the label
        // shows 2.
        video.setDuration(5500);
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        host.settle(4000);
        assertTrue(host.texts().containsAll(Arrays.asList("跳过", "2")));
        // Completion leads to the main screen without the count reaching zero.
        video.getOnCompletionListener().onCompletion(null);
        host.settle(100);
        assertEquals(HWMainActivity.class, host.current().getClass());
    }

    @Test
    public void privacyDialogOutlivesARotation() {
        // Builds the splash directly from the launcher intent with a controller; setup() takes it
        // through create, start and resume so that its configuration can then be changed.
        ActivityController<HWSplashActivity> splash = Robolectric.buildActivity(HWSplashActivity.class,
                host.app().getPackageManager().getLaunchIntentForPackage(host.app().getPackageName())).setup();
        Configuration turned = new Configuration(host.app().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The landscape change recreates the activity. Idling the main looper runs the pending
        // work, so the fragment manager has restored its fragments before they are counted.
        splash.configurationChange(turned);
        shadowOf(Looper.getMainLooper()).idle();
        // the one dialog brought back, whose agreement starts the app as before
        List<Fragment> dialogs = new ArrayList<>();
        for (Fragment f : splash.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HWPrivacyDialog) {
                dialogs.add(f);
            }
        }
        // Exactly one restored dialog, so recreating the activity did not add a second copy.
        assertEquals(1, dialogs.size());
        ((HWPrivacyDialog) dialogs.get(0)).mConfirmTv.performClick();
        assertTrue(PrivacyPrefs.isShowStatus());
        assertTrue(host.await(() -> HWSplashViewModel.goodsCats != null && StubServer.requests("WELCOME_INFO").size() == 1));
        // The controller's activity is ended by hand, because the host did not start it and its
        // closeAll is not relied on for it.
        splash.pause().stop().destroy();
    }
}
