package com.jy.hotwheel.belvivan;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void run() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost host = new AppHost();
        com.jy.hotwheel.account.model.UserDetail u = Buyer.login("13800000001", Boolean.getBoolean("vip"));
        if (Boolean.getBoolean("addr")) Buyer.address(u, "李四");
        Intent it = new Intent(host.app(), YYYHealthBuyDetailActivity.class);
        it.putExtra("goodid", System.getProperty("good", "102"));
        host.start(it);
        host.settle(1500);
        System.out.println(host.screen());
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "id": host.tapId(arg); break;
                case "text": host.tapText(arg); break;
                case "type": host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "back": host.back(); break;
                case "item": host.tapItem(arg); break;
                case "wait": host.settle(Long.parseLong(arg)); break;
            }
            System.out.println("> " + step + "\n" + host.screen());
        }
    }
}
