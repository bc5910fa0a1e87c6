package com.jy.hotwheel.belvivan;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.mainhealth.activity.YTravelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTravelTest {
    @Test
    public void run() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost host = new AppHost();
        if (!Boolean.getBoolean("guest")) Buyer.login("13800000002", Boolean.getBoolean("vip"));
        host.start(new Intent(host.app(), YTravelActivity.class));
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
                case "item": host.tapItem(arg); break;
                case "back": host.back(); break;
                case "wait": host.settle(Long.parseLong(arg)); break;
            }
            System.out.println("> " + step + "\n" + host.screen());
        }
    }
}
