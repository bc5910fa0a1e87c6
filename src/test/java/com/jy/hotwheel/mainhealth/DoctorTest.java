/*
 * Tests a member's service icons on the VIP tab. tapVipService marks the phone as a VIP on the
 * stub server, reaches the health tab logged in through HealthSteps, switches to the VIP tab,
 * closes its layers and taps the icon at the given position. Each test then checks the screen that
 * opened and the requests StubServer recorded. One test walks from the doctor list to a detail
 * with video and then to sharing; the other opens the green channel's appointment web page.
 */
package com.jy.hotwheel.mainhealth;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.mainhealth.activity.YDoctorDetailActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorListActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorShareActivity;
import com.jy.hotwheel.mainhealth.activity.YYYHealthMedicalServiceActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Doctors and the medical green channel, from a member's VIP tab: its service icons (jump types 212, 213). */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    /** A member opens the VIP tab, closes its pop-ups and taps a service icon (0: 212 green channel, 1: 213 doctors). */
    private void tapVipService(String phone, int icon) {
        AppHost.server();
        // The VIP flag is set before the tab is opened, so the tab opens as a member's.
        Paid.setVip(phone, true);
        host = HealthSteps.toHealthTab(phone);
        host.tapId("navigation_notifications");
        // the VIP tab's layers (the member's welcome)
        HealthSteps.closeLayers(host);
        // getChildAt counts only the laid-out children, so 0 and 1 are the first two icons shown.
        host.tap(((RecyclerView) host.find("recyclerSugar")).getChildAt(icon));
        host.settle(500);
    }

    @Test
    public void listDetailWithVideoAndShare() {
        tapVipService("13900000281", 1);
        assertTrue(host.screen(), host.current() instanceof YDoctorListActivity);
        assertTrue(host.texts().toString(), host.texts().contains("李医生"));

        // The number of video requests made so far is kept, so the detail's own request is the one
        // found at index clips.
        int clips = StubServer.requests("video").size();
        host.tapText("王医生");
        assertTrue(host.current() instanceof YDoctorDetailActivity);
        assertTrue(host.texts().contains("王医生从医10年，擅长慢病管理。"));
        host.find("rlPlayer");
        // the player's cover is read from its video, which the stand-in serves (no outside address)
        assertTrue(host.await(() -> StubServer.requests("video").size() > clips));
        assertEquals("/video/doctor/501.mp4", StubServer.requests("video").get(clips).get("path"));

        host.tapId("tvDoctorShare");
        assertTrue(host.current() instanceof YDoctorShareActivity);
        // Sharing asks DOCTOR_QR_CODE for doctor 501, the same id as in the video path above.
        assertEquals("501", String.valueOf(HealthSteps.last("DOCTOR_QR_CODE").get("id")));
        assertTrue(host.texts().toString(), host.texts().contains("王医生") && host.texts().contains("保存海报"));
    }

    @Test
    public void greenChannelAppointmentForMembers() {
        tapVipService("13900000282", 0);
        assertTrue(host.screen(), host.current() instanceof YYYHealthMedicalServiceActivity);
        host.tapId("tvGoAppointment");
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertEquals("https://m.health-service.example/app/health/register/form", host.current().getIntent().getStringExtra("webUrl"));
    }
}
