/*
 * Drives the app's update flow end to end under Robolectric. A stubbed server answers the version
 * queries, AppHost launches screens and taps views, and the download service the app starts is run
 * by hand so its effects can be checked. setUp resets the stub server and the privacy, guide-mask
 * and readiness flags before building a fresh host, so every test starts from the same state;
 * tearDown closes whatever the host opened. Each test that expects a release sets the server's
 * answer before opening the screen that asks for it.
 */
package com.jy.hotwheel.update;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.account.activity.HWAboutActivity;
import com.jy.hotwheel.base.activity.HWLayerPopActivity;
import com.jy.hotwheel.common.dialog.maintab.YUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.core.AppManager;
import app.onboarding.PrivacyPrefs;
import guide.prefs.GuideMaskPrefs;
import stubserver.Answers;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check on start and on the About screen, the update screens and the download service. */
@RunWith(RobolectricTestRunner.class)
public class HWUpdateTest {

    /**
     * Rebuilt in setUp for each test, so no screen, dialog or recorded intent carries over between
     * tests.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // Reset first, before any host exists, so the requests recorded later, such as
        // requests("download").get(0), are this test's own.
        StubServer.reset();
        // These three flags fix the starting state: privacy notice status set, guide mask not yet
        // shown, app not yet marked ready.
        PrivacyPrefs.setShowStatus(true);
        GuideMaskPrefs.setShown(false);
        AppManager.getInstance().setReady(false);
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** Runs the service the app started, as the system would. */
    private void runService() {
        // Robolectric does not run started services by itself; this takes the intent the app
        // queued and fails if it names any other service.
        Intent started = shadowOf(host.app()).getNextStartedService();
        assertEquals(HWUpdateDownloadService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, as a first start from the system
        // would.
        Robolectric.buildService(HWUpdateDownloadService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void newerReleaseOnStartDownloadsFromServerAndAsksToInstall() {
        // With updateType 1 the offer comes as a dialog that closes once accepted; compare
        // updateType 2 below, which keeps its screen.
        Answers.set("VERSION_UPDATE", "{\"versionName\":\"4.1.0\",\"versionCode\":200,\"updateType\":1,\"updateInfo\":\"新增睡眠报告\"}");
        host.launch();
        // Skipping the splash moves on to the screen where the version answer is shown.
        host.tapId("ll_splash_jump");
        assertTrue(host.await(() -> YUpdateDialog.class.getName().equals(host.dialogName())));
        assertTrue(host.texts().containsAll(java.util.List.of("V 4.1.0", "新增睡眠报告")));

        host.tapText("立即更新");
        // dialogName() gives "-" here: the dialog went away as soon as the download began.
        assertEquals("-", host.dialogName());
        runService();
        // The install request shows up as an external intent only after the service has written
        // the file, so await polls for it.
        assertTrue(host.await(() -> !host.external.isEmpty()));
        assertTrue(host.external.get(0), host.external.get(0).contains("application/vnd.android.package-archive"));
        // No downLoadUrl is given, so the service fetches from the stub server's download path
        // built from versionName, e.g. 4.1.0 gives /download/hotwheel-4.1.0.apk, and all 64 KiB
        // must land in files/hotwheel.apk.
        assertEquals("/download/hotwheel-4.1.0.apk", StubServer.requests("download").get(0).get("path"));
        assertEquals(64 * 1024, new File(host.app().getFilesDir(), "hotwheel.apk").length());
    }

    @Test
    public void forcedReleaseFromAboutCannotBeLeftAndShowsProgress() {
        // updateType 2 marks the release as forced: the layer hides its cancel control and back
        // leaves it in place, as the assertions below check.
        Answers.set("APP_VERSION", "{\"versionName\":\"4.1.0\",\"versionCode\":200,\"updateType\":2,\"updateInfo\":\"安全修复\"}");
        host.start(new Intent(host.app(), HWAboutActivity.class));
        assertTrue(host.await(() -> host.texts().contains("去更新")));
        assertTrue(host.texts().contains("4.1.0"));
        host.tapText("去更新");
        assertEquals(HWLayerPopActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("安全修复"));
        assertEquals(View.INVISIBLE, host.current().findViewById(com.jy.hotwheel.R.id.ll_update_cancel).getVisibility());
        host.back();
        assertEquals(HWLayerPopActivity.class, host.current().getClass());

        View confirm = host.findText("立即更新");
        TextView progress = host.current().findViewById(com.jy.hotwheel.R.id.tv_update_progress_tips);
        host.tap(confirm);
        // After the tap the confirm button gives way to the progress text; the layer itself stays
        // open.
        assertFalse(confirm.isShown());
        assertTrue(progress.isShown());
        Intent service = shadowOf(host.app()).getNextStartedService();
        // The service receives the parsed answer as a Parcelable under updateData, so it still
        // knows the update is forced.
        assertEquals(2, ((HWVersionUpdateInfo) service.getParcelableExtra("updateData")).getUpdateType());
    }

    @Test
    public void forcedDownloadRefusedByItsServerCanBeTriedAgain() throws Exception {
        // the file's server answers 404
        com.sun.net.httpserver.HttpServer files = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // A local server on a free port (port 0 picks one) answers 404 with no body (-1) to every
        // path, so the download fails at the response, not at the connection.
        files.createContext("/", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        files.start();
        try {
            // downLoadUrl points the service at that local server instead of the stub server's
            // download path.
            Answers.set("APP_VERSION", "{\"versionName\":\"4.1.0\",\"versionCode\":200,\"updateType\":2,\"updateInfo\":\"安全修复\","
                    + "\"downLoadUrl\":\"http://127.0.0.1:" + files.getAddress().getPort() + "/hotwheel-4.1.0.apk\"}");
            host.start(new Intent(host.app(), HWAboutActivity.class));
            assertTrue(host.await(() -> host.texts().contains("去更新")));
            host.tapText("去更新");
            View confirm = host.findText("立即更新");
            host.tap(confirm);
            runService();
            // the user is told, and the update button is back
            assertTrue(host.await(confirm::isShown));
            assertEquals("下载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped with no delay inside finally, so a failed assertion does not leave the port
            // bound.
            files.stop(0);
        }
    }

    @Test
    public void currentVersionOffersNothing() {
        // No answer is set, so the version query reports nothing newer.
        host.start(new Intent(host.app(), HWAboutActivity.class));
        assertTrue(host.await(() -> host.texts().contains("已是最新版本")));
        host.tapText("已是最新版本");
        assertEquals(HWAboutActivity.class, host.current().getClass());
        // Tapping the up-to-date label stays on About and queues no download service.
        assertTrue(shadowOf(host.app()).getNextStartedService() == null);
    }
}
