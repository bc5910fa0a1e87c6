package com.jy.hotwheel.mainhealth;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.common.dialog.YYTravelFriendDialog;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.model.YYHealthInviteBean;

import app.common.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The health tab (tab 0) from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    @Test
    public void showsSleepCardSceneModulesAndFoodCategoriesOnScroll() {
        host = HealthSteps.toHealthTab();
        assertTrue(host.current() instanceof HWMainActivity);
        // sleep card first (no device bound: sample report with the bind button)
        assertTrue(host.texts().toString(), host.texts().contains("绑定"));

        // below it the scene module; the food categories are asked for only when the list reaches its end
        RecyclerView list = (RecyclerView) host.find("recyclerFoodGoods");
        for (int i = 0; i < 10 && !host.texts().contains("会员礼包"); i++) {
            list.smoothScrollBy(0, 150);
            host.settle(200);
        }
        assertTrue(host.texts().toString(), host.texts().contains("会员礼包"));
        list.smoothScrollBy(0, 5000);
        host.settle(600);
        assertEquals("4", String.valueOf(HealthSteps.last("GET_HEALTH_PRODUCT_LOCATION").get("locationType")));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("健康早餐") && texts.contains("营养补充"));

        // a product of a category opens its detail
        host.tapText("阿胶糕");
        assertTrue(host.current() instanceof YYYHealthBuyDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("阿胶糕"));
    }

    /** Shows the travel companions' pop-up over the main screen as the health tab does, on the instance it keeps. */
    private YYTravelFriendDialog showTravelCompanions(YYTravelFriendDialog dialog) {
        YYHealthInviteBean invite = new YYHealthInviteBean();
        invite.setCount(2);
        invite.setIds(Arrays.asList(7));
        invite.setAvatarUrls(new ArrayList<>());
        Bundle args = new Bundle();
        args.putSerializable(YYTravelFriendDialog.DATA, invite);
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) host.current()).getSupportFragmentManager(), "yyTravelFriendDialog");
        host.settle(300);
        return dialog;
    }

    @Test
    public void travelCompanionsPopupClosesItselfWhileAnotherScreenIsOver() {
        host = HealthSteps.toHealthTab();
        showTravelCompanions(new YYTravelFriendDialog());
        assertTrue(host.screen(), host.texts().contains("共2人"));
        // a web page opens over the main one (e.g. from a notification); the pop-up's ten seconds end meanwhile
        Navigator.getInstance().openShowWebView(host.current(), "https://m.shopapp.example/app/activity-telephone-bill");
        host.settle(11000);
        for (int i = 0; i < 5 && !(host.current() instanceof HWMainActivity); i++) {
            host.back();
        }
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertFalse(host.screen(), host.dialogName().contains("YYTravelFriendDialog"));
    }

    @Test
    public void travelCompanionsPopupShownAgainCountsItsOwnTenSeconds() {
        host = HealthSteps.toHealthTab();
        YYTravelFriendDialog dialog = showTravelCompanions(new YYTravelFriendDialog());
        host.settle(3000);
        host.tapId("ivClose");
        assertFalse(host.screen(), host.dialogName().contains("YYTravelFriendDialog"));
        showTravelCompanions(dialog);
        // eleven seconds after the first showing, the second has two left
        host.settle(8000);
        assertTrue(host.screen(), host.dialogName().contains("YYTravelFriendDialog"));
        assertTrue(host.screen(), host.texts().contains("我知道了（1s）") || host.texts().contains("我知道了（2s）"));
        host.settle(3000);
        assertFalse(host.screen(), host.dialogName().contains("YYTravelFriendDialog"));
    }
}
