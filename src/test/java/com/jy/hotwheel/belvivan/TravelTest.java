package com.jy.hotwheel.belvivan;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainhealth.activity.YTravelActivity;
import com.jy.hotwheel.mainhealth.fragment.YTravelFragment;
import com.jy.hotwheel.mainvip.activity.YVipOpenActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Travel (the shop tab's 出行), detail with H5 tabs, SKU dialog → H5 confirm order; non-VIP → open VIP. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    private final AppHost host = new AppHost();

    /** From the launcher as the phone's (non-member) user: the shop tab's 出行 opens its route. */
    private void openDetailFromShopTab(String phone) {
        MemberLogin.toMain(host);
        Buyer.login(phone, false);
        ShopSteps.shopTab(host);
        // the shop's 出行 jumps by channel (14: travel) to its route
        host.tapText("出行");
        host.settle(800);
        assertTrue(host.screen(), host.current() instanceof YDetailTravelActivity);
        assertTrue(host.screen(), host.texts().contains("三亚亲子五日游"));
        pictureOnTop();
    }

    /** The SKU's picture shows at the screen's width, as tall as the picture's shape makes it, with the back art on it, above the price. */
    private void pictureOnTop() {
        View banner = host.find("bannerDetail");
        assertTrue(host.screen(), host.await(() -> picture(banner) != null && !host.current().findViewById(R.id.view1).isShown()));
        Drawable picture = picture(banner);
        assertEquals(banner.getWidth() * picture.getIntrinsicHeight() / picture.getIntrinsicWidth(), banner.getHeight());
        assertTrue(rect(banner).contains(rect(host.find("ivBack"))));
        assertTrue(rect(host.find("tvDaoshouJia")).top >= rect(banner).bottom);
    }

    /** The picture a shown image of v shows, or null. */
    private static Drawable picture(View v) {
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null && v.getHeight() > 0) {
            return ((ImageView) v).getDrawable();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Drawable d = picture(((ViewGroup) v).getChildAt(i));
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The calendar cell showing exactly this day number, in the dialog on top. */
    private View day(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = day(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void skuDateAndPeopleLeadToH5ConfirmOrder() {
        openDetailFromShopTab("13800002901");
        assertTrue(host.screen(), host.texts().contains("线路特色"));
        assertTrue(host.screen(), host.texts().contains("选择套餐 （深圳出发）"));

        host.tapId("flBottomBtnNoVip");
        assertEquals("com.jy.hotwheel.buy.dialog.YYTravelSkuDialog", host.dialogName());
        host.tapId("tvOK");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        LocalDate first = LocalDate.now().plusDays(3);
        host.tap(day(host.dialog().getWindow().getDecorView(), String.valueOf(first.getDayOfMonth())));
        // the day's price is before the member's ¥300 off: the price stays 1999 over 2299, and the ages are the SKU's
        assertEquals("¥ 1999", ((TextView) host.find("tvPrice1")).getText().toString());
        assertEquals("¥2299", ((TextView) host.find("tvPrice2")).getText().toString());
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("18周岁（含）-65周岁（含）", "2周岁（含）-12周岁（含）")));
        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWShowWebViewActivity);
        String url = host.current().getIntent().getStringExtra("webUrl");
        assertTrue(url, url.contains("confirm-order?skuId=3011&date=" + first.getYear() + "-" + first.getMonthValue() + "-" + first.getDayOfMonth()));
        assertTrue(url, url.contains("adultAmount=1&childrenAmount=0"));
    }

    @Test
    public void nonVipOpensVipAndGuestMustLogIn() {
        openDetailFromShopTab("13800002902");
        host.tapId("flOpenVip");
        assertTrue(host.screen(), host.current() instanceof YVipOpenActivity);
        host.back();

        Buyer.guest();
        assertTrue(host.screen(), host.current() instanceof YDetailTravelActivity);
        host.tapId("flBottomBtnNoVip");
        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
        assertEquals(YDetailTravelActivity.class, host.current().getIntent().getSerializableExtra("entry"));
    }

    @Test
    public void kangTravelOutlivesARotation() {
        // the VIP tab's 康旅行 (jump type 214) opens it with this intent
        ActivityController<YTravelActivity> travel = Robolectric.buildActivity(YTravelActivity.class,
                new Intent(host.app(), YTravelActivity.class)).setup();
        Configuration turned = new Configuration(host.app().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        travel.configurationChange(turned);
        host.settle(300);
        // one travel list in its place, not the one brought back under a second one
        int lists = 0;
        for (Fragment f : travel.get().getSupportFragmentManager().getFragments()) {
            lists += f instanceof YTravelFragment ? 1 : 0;
        }
        assertEquals(1, lists);
        travel.pause().stop().destroy();
    }
}
