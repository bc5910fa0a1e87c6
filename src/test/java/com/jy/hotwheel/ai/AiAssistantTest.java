package com.jy.hotwheel.ai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.ui.YAiShowSleepActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainhealth.HealthSteps;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.net.ApiUrls;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AI assistant; answers stream from the server's stand-in (SSE, c3 for the health
 * assistant, b3 for the product consult). A picked report PDF goes to the AI file service's stand-in, and
 * the server reads the examined items from the text of the file of the id it gave.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    /** Some text on screen holds these words. */
    private boolean shows(String words) {
        return host.texts().stream().anyMatch(t -> t.contains(words));
    }

    @Test
    public void askFromHealthTabStreamsAnswerFromTheQuestion() {
        host = HealthSteps.toHealthTab("13900000301");
        host.tapId("llHealthGoSleepAi");
        assertTrue(host.current() instanceof YAiShowSleepActivity);
        assertTrue(host.texts().toString(), host.texts().contains("怎样改善睡眠？"));

        host.type("editTextMessage", "失眠怎么办");
        host.tapId("ivSendIcon");
        host.settle(500);
        assertEquals("失眠怎么办", HealthSteps.last("c3").get("message"));
        assertTrue(host.texts().toString(), shows("关于“失眠怎么办”") && shows("睡前一小时放下手机"));

        host.type("editTextMessage", "早餐吃什么好");
        host.tapId("ivSendIcon");
        host.settle(500);
        assertTrue(host.texts().toString(), shows("三餐定时定量") && !shows("关于“早餐吃什么好”：睡前"));
    }

    @Test
    public void loggedOutEntryOpensLogin() {
        host = HealthSteps.toHealthTab();
        host.tapId("llHealthGoSleepAi");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
    }

    @Test
    public void reportUploadAsksConsentOnlyOnce() {
        host = HealthSteps.toHealthTab("13900000302");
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

    /** In the file picker the upload opened, the person picks a file of this name: a PDF whose page has these lines (a content Uri, as a picker gives). */
    private void pick(String name, String... lines) throws Exception {
        Activity ai = host.current();
        File file = new File(ai.getCacheDir(), name);
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            // the whole font goes in, as in a printed report (the app takes no file under 10KB)
            PDFont font = PDType0Font.load(doc, ai.getAssets().open("fonts/aileronregular.ttf"), false);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(font, 12);
                text.newLineAtOffset(50, 700);
                for (String line : lines) {
                    text.showText(line);
                    text.newLineAtOffset(0, -16);
                }
                text.endText();
            }
            doc.save(file);
        }
        Uri uri = FileProvider.getUriForFile(ai, "com.jy.hotwheel.fileprovider", file);
        shadowOf(ai).receiveResult(shadowOf(ai).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void fullReportReadsByItsTabsAndClosesByItsCloseOnly() throws Exception {
        host = HealthSteps.toHealthTab("13900000305");
        host.tapId("llHealthGoSleepAi");
        int uploads = StubServer.requests("AI_FILE_UPLOAD").size();
        int reads = StubServer.requests("HEALTH_REPORT").size();
        host.tapId("cardViewUpload");
        host.tapText("同意并继续");
        // the PDF goes to the AI file service; its answer (a file id) is what the app acts on, and the server reads that file
        pick("体检报告.pdf", "Health check report", "Item Result Reference", "SBP 152 mmHg 90-139",
                "TG 2.80 mmol/L 0.45-1.70", "GLU 5.1 mmol/L 3.9-6.1", "ECG sinus arrhythmia normal");
        assertEquals("正在上传体检报告...", ShadowToast.getTextOfLatestToast());
        // once the service has given its file id, the app asks the server to read that file
        assertTrue(host.await(() -> StubServer.requests("HEALTH_REPORT").size() == reads + 1));
        host.settle(500);
        assertEquals("体检报告.pdf", HealthSteps.last("AI_FILE_UPLOAD").get("filename"));
        assertTrue(host.screen(), shows("《体检报告.pdf》共检查4项，3项需注意：SBP偏高、TG偏高、ECG：sinus arrhythmia"));

        host.tapText("查看完整解读 >");
        assertTrue(host.dialogName().contains("YAiHealthReportDialog"));
        // a panel over the chat, the summary first
        View panel = ((DialogFragment) ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("YAiHealthReportDialog")).getView();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) panel.getBackground()).getColor());
        assertTrue(shows("共有3项需要注意"));
        // the exception tab shows its kinds with their counts (SBP a little high: a healthy way of life; TG far out:
        // to review; the ECG finding: to see a doctor for)
        assertFalse(panel.findViewById(R.id.llSubTabs).isShown());
        host.tapText("异常分类");
        assertTrue(panel.findViewById(R.id.llSubTabs).isShown());
        assertEquals("1", ((TextView) panel.findViewById(R.id.tvBadgeNote)).getText().toString());
        assertEquals("1", ((TextView) panel.findViewById(R.id.tvBadgePendingReview)).getText().toString());
        assertEquals("1", ((TextView) panel.findViewById(R.id.tvBadgePendingConsultation)).getText().toString());
        host.tapText("待复查");
        // back does not close it; its close does
        host.back();
        assertTrue(host.dialogName().contains("YAiHealthReportDialog"));
        host.tapId("ivClose");
        assertEquals("-", host.dialogName());

        // another report of the same name, all in range: read from its own file, nothing to attend to
        host.tapId("cardViewUpload");
        pick("体检报告.pdf", "SBP 118 mmHg 90-139", "TG 1.20 mmol/L 0.45-1.70", "ECG normal normal");
        assertTrue(host.await(() -> StubServer.requests("HEALTH_REPORT").size() == reads + 2));
        host.settle(500);
        assertTrue(host.screen(), shows("《体检报告.pdf》共检查3项，未见明显异常"));
        // its own card: the chat's last one (the first report's card may still show above it)
        RecyclerView chat = (RecyclerView) host.find("recyclerAiAsk");
        ViewGroup card = null;
        for (int i = 0; i < chat.getChildCount(); i++) {
            View content = chat.getChildAt(i).findViewById(R.id.llAiReportContent);
            card = content != null && content.isShown() ? (ViewGroup) content : card;
        }
        TextView more = (TextView) card.getChildAt(card.getChildCount() - 1);
        assertEquals("查看完整解读 >", more.getText().toString());
        host.tap(more);
        assertTrue(host.screen(), shows("共有0项需要注意"));
        host.tapId("ivClose");

        // a picture is no report: refused before any upload
        host.tapId("cardViewUpload");
        pick("体检报告.jpg");
        assertEquals("仅支持选择PDF格式的文件", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads + 2, StubServer.requests("AI_FILE_UPLOAD").size());
    }

    @Test
    public void productConsultFromProductDetail() {
        host = HealthSteps.toHealthTab("13900000303");
        host.tapText("深海鱼油软胶囊");
        host.tapId("ivAiInImg");
        assertTrue(host.screen(), host.current() instanceof YAiShowBuyDetailActivity);
        assertEquals("102", HealthSteps.last("AI_SESSION_URL").get("productId"));

        host.tapText("功效");
        host.settle(500);
        assertEquals("深海鱼油软胶囊有什么作用？", HealthSteps.last("b3").get("message"));
        // the card under the answer is the product the session is about
        assertTrue(host.texts().toString(), host.texts().contains("深海鱼油软胶囊") && shows("会员价¥69.00"));
    }

    @Test
    public void sleepRisksOfABoundDeviceAskForProducts() {
        String phone = "13900000304";
        host = new AppHost();
        MemberLogin.toMain(host);
        MemberLogin.login(phone);
        MemberLogin.post(ApiUrls.SLEEP_DEVICE_BIND, "{\"imei\":\"860000000000304\",\"birthday\":\"1990-01-01\",\"sex\":1,"
                + "\"height\":165,\"weight\":90}", StubServer.tokenOf(phone));
        Paid.sleepDeviceBoundDaysAgo(phone, 1);
        HealthSteps.toSleepTestLayer(host);
        host.tapId("ivClose");
        MemberLogin.closePopups(host);
        // last night's report: its score, and its risks on the AI card
        assertTrue(host.texts().toString(), host.texts().contains("46") && !host.texts().contains("暂无睡眠风险"));

        host.tapText("问AI小脉 >");
        assertTrue(host.current() instanceof YAiShowSleepActivity);
        host.settle(500);
        // the products answer the sleep problems (the health risk 4 is the advice's alone)
        assertEquals("1,2", HealthSteps.last("SLEEP_PRODUCTS").get("sleepTag"));
        assertTrue(host.texts().toString(), host.texts().contains("改善“睡眠障碍”的健康品") && host.texts().contains("智能睡眠监测仪"));
    }
}
