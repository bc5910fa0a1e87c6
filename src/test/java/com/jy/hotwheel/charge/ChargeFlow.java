package com.jy.hotwheel.charge;

import android.content.Intent;
import android.net.Uri;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.HWSchemeActivity;
import com.jy.hotwheel.MemberLogin;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Test steps shared by the payment and recharge tests. */
public final class ChargeFlow {

    private ChargeFlow() {
    }

    /** Opens a deep link (hotwheel://app/PATH) the way the system hands it to the app. */
    public static void openLink(AppHost host, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hotwheel://app" + path));
        intent.setClassName(host.app(), HWSchemeActivity.class.getName());
        host.start(intent);
        host.settle(1000);
    }

    /** Electricity recharge of the user's bound account, up to the pay-channel list: returns the order id. */
    public static String electricityOrderToPay(AppHost host, String phone) {
        MemberLogin.login(phone);
        openLink(host, "/electricityRecharge");
        host.await(() -> host.texts().contains("0300123456"));
        host.tapText("¥49.5");
        host.tapId("llGoCharge");
        host.tapId("tvOK");
        if (!host.await(() -> host.dialogName().contains("YPayChannelDialog"))) {
            throw new AssertionError("no pay-channel list\n" + host.screen());
        }
        List<String> orders = StubServer.orderIds(phone);
        return orders.get(orders.size() - 1);
    }

    /** The parameters of the last request the server received under an ApiUrls name. */
    public static Map<String, Object> last(String name) {
        List<Map<String, Object>> all = StubServer.requests(name);
        if (all.isEmpty()) {
            throw new AssertionError("server received no " + name);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) all.get(all.size() - 1).get("params");
        return params;
    }
}
