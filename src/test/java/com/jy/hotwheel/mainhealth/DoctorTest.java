package com.jy.hotwheel.mainhealth;

import androidx.fragment.app.FragmentActivity;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorDetailActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorListActivity;
import com.jy.hotwheel.mainhealth.activity.YDoctorShareActivity;
import com.jy.hotwheel.mainhealth.activity.YYYHealthMedicalServiceActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.JumpDispatcher;
import stubserver.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 28: doctors and the medical green channel, opened as the banners do (jump types 213 and 212). */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    private AppHost openFromBanner(String phone, int jumpType) {
        host = HealthSteps.toHealthTab();
        if (phone != null) {
            MemberLogin.login(phone);
        }
        JumpDispatcher.jumpByType((FragmentActivity) host.current(), jumpType, "", 0, "");
        host.settle(500);
        return host;
    }

    @Test
    public void listDetailWithVideoAndShare() {
        openFromBanner("13900000281", 213);
        assertTrue(host.current() instanceof YDoctorListActivity);
        assertTrue(host.texts().toString(), host.texts().contains("李医生"));

        host.tapText("王医生");
        assertTrue(host.current() instanceof YDoctorDetailActivity);
        assertTrue(host.texts().contains("王医生从医10年，擅长慢病管理。"));
        host.find("rlPlayer");

        host.tapId("tvDoctorShare");
        assertTrue(host.current() instanceof YDoctorShareActivity);
        assertEquals("501", HealthSteps.last("DOCTOR_QR_CODE").get("id"));
    }

    @Test
    public void loggedOutTapOnDoctorOpensLogin() {
        openFromBanner(null, 213);
        host.tapText("王医生");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
    }

    @Test
    public void greenChannelAppointmentOnlyForMembers() {
        String phone = "13900000282";
        openFromBanner(phone, 212);
        assertTrue(host.current() instanceof YYYHealthMedicalServiceActivity);
        host.find("tvGoOpenVip");
        assertFalse(host.find("flBottomOpenVip").getVisibility() != 0 || host.texts().contains("立即预约"));

        host.back();
        Paid.setVip(phone, true);
        MemberLogin.login(phone);
        JumpDispatcher.jumpByType((FragmentActivity) host.current(), 212, "", 0, "");
        host.settle(300);
        host.tapId("tvGoAppointment");
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertEquals("https://m.health-service.example/app/health/register/form", host.current().getIntent().getStringExtra("webUrl"));
    }
}
