package com.jy.hotwheel.mainhealth;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.main.activity.HWMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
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
}
