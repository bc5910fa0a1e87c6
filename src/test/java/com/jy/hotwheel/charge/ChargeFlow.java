package com.jy.hotwheel.charge;

import android.content.Intent;
import android.net.Uri;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.HWSchemeActivity;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.charge.model.YElectricAccountBean;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.google.gson.Gson;

import net.sydalor.ApiResponse;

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

    /** Electricity recharge of an account the user adds, up to the pay-channel list: returns the order id. */
    public static String electricityOrderToPay(AppHost host, String phone) {
        MemberLogin.login(phone);
        openLink(host, "/electricityRecharge");
        addAccount(host, "0300123456");
        host.tapText("¥49.5");
        host.tapId("llGoCharge");
        host.tapId("tvOK");
        if (!host.await(() -> host.dialogName().contains("YPayChannelDialog"))) {
            throw new AssertionError("no pay-channel list\n" + host.screen());
        }
        List<String> orders = StubServer.orderIds(phone);
        return orders.get(orders.size() - 1);
    }

    /** Taps 添加缴费户号; the add page saves the account at the server, then its script hands the saved account to the app. */
    public static void addAccount(AppHost host, String accountNum) {
        addAccount(host, accountNum, "");
    }

    public static void addAccount(AppHost host, String accountNum, String remark) {
        host.tapId("flElectricNum");
        String saved = MemberLogin.post(AppHost.server() + "/charge/electric/account/add", "{\"accountNum\":\"" + accountNum
                + "\",\"isp\":\"国家电网公司\",\"chargeProv\":\"广东\",\"chargeCity\":\"广州\",\"remark\":\"" + remark + "\"}",
                HWLoginManager.getInstance().getUserDetail().getOpenId());
        YElectricAccountBean account = ApiResponse.parse(saved, YElectricAccountBean.class).mData;
        ShopSteps.callBridge(host, "electricityRecharge", "{\"account\":" + new Gson().toJson(account) + "}");
        host.await(() -> host.texts().contains(accountNum) && host.texts().contains("¥49.5"));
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
