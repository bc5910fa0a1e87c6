package com.jy.hotwheel.charge;

import android.widget.ImageView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The recharge share screens show the QR picture of the mini-program page they share. */
@RunWith(RobolectricTestRunner.class)
public class ChargeShareQrTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** Opens the recharge link, taps share and waits for the QR picture; returns what the served QR encodes. */
    private String sharedQr(String path) {
        ChargeFlow.openLink(host, path);
        host.tapId("ivShare");
        assertTrue(host.screen(), host.await(() -> ((ImageView) host.find("ivDoctorQrCode")).getDrawable() != null));
        List<Map<String, Object>> qr = StubServer.requests("qr");
        return String.valueOf(((Map<?, ?>) qr.get(qr.size() - 1).get("params")).get("text"));
    }

    @Test
    public void phoneAndElectricitySharesShowTheirOwnQrCode() {
        MemberLogin.toMain(host);
        String code = MemberLogin.login("13900001901").getInviteCode();
        assertEquals("packages/top-up/index/index?ic=" + code, sharedQr("/mobileRecharge"));
        host.back();
        assertEquals("packages/electricity-bill/index/index?ic=" + code, sharedQr("/electricityRecharge"));
    }
}
