package com.jy.hotwheel.ai;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ai.ui.YAiShowSleepActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainhealth.HealthSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 30: the AI assistant; answers stream from the server's stand-in (SSE, c3 for the health
 * assistant, b3 for the product consult). The report upload goes to an outside service, so only its
 * consent step is exercised here.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    @Test
    public void askFromHealthTabStreamsAnswer() {
        host = HealthSteps.toHealthTab();
        MemberLogin.login("13900000301");
        host.tapId("llHealthGoSleepAi");
        assertTrue(host.current() instanceof YAiShowSleepActivity);
        assertTrue(host.texts().toString(), host.texts().contains("怎样改善睡眠？"));

        host.type("editTextMessage", "失眠怎么办");
        host.tapId("ivSendIcon");
        host.settle(500);
        assertEquals("失眠怎么办", HealthSteps.last("c3").get("message"));
        assertTrue(host.texts().toString(), host.texts().contains("关于“失眠怎么办”，建议保持规律作息、均衡饮食、适量运动。如有不适请及时就医。"));
    }

    @Test
    public void loggedOutEntryOpensLogin() {
        host = HealthSteps.toHealthTab();
        host.tapId("llHealthGoSleepAi");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
    }

    @Test
    public void reportUploadAsksConsentOnlyOnce() {
        host = HealthSteps.toHealthTab();
        MemberLogin.login("13900000302");
        host.tapId("llHealthGoSleepAi");
        host.tapId("cardViewUpload");
        assertTrue(host.dialogName().contains("YAiAuthReportDialog"));
        host.tapText("同意并继续");
        assertEquals("6", String.valueOf(HealthSteps.last("AUTH_RECORD").get("type")).replace(".0", ""));
        assertTrue(host.external.toString(), host.external.get(host.external.size() - 1).contains("CHOOSER"));

        // the server now knows the consent: a new visit goes straight to the file picker
        host.back();
        host.tapId("llHealthGoSleepAi");
        host.tapId("cardViewUpload");
        assertEquals("-", host.dialogName());
        assertEquals(2, host.external.size());
    }

    @Test
    public void productConsultStreamsOverB3WithProductCard() {
        host = HealthSteps.toHealthTab();
        MemberLogin.login("13900000303");
        Navigator.getInstance().openAiShowBuyDetail(host.current(), "9001");
        host.settle(300);
        assertEquals("9001", HealthSteps.last("AI_SESSION_URL").get("productId"));
        host.tapText("睡眠");
        host.settle(500);
        assertEquals("怎样改善睡眠？", HealthSteps.last("b3").get("message"));
        assertTrue(host.texts().toString(), host.texts().contains("AI 健康助手"));
    }
}
