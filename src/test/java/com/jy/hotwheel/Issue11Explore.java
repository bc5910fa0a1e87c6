package com.jy.hotwheel;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** temporary exploration (issue 11) */
@RunWith(RobolectricTestRunner.class)
public class Issue11Explore {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            host.launch();
        } else {
            host.start(new Intent(host.app(), Class.forName(start)));
        }
        System.out.println("> start\n" + host.screen());
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            try {
                switch (verb) {
                    case "id": host.tapId(arg); break;
                    case "text": host.tapText(arg); break;
                    case "type": host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                    case "back": host.back(); break;
                    case "login": MemberLogin.login("13800000011", arg); break;
                    case "vip": stubserver.Paid.setVip("13800000011", true); break;
                    case "main": host.tapId("tv_privacy_confirm"); host.settle(3000); for (int i = 0; i < 4; i++) host.tapId("ivGuideSleepNext"); break;
                    case "child": host.tap(((android.view.ViewGroup) host.find(arg)).getChildAt(0)); break;
                    case "rv": { androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) host.find(arg); System.out.println("rv " + arg + " items=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " lm=" + rv.getLayoutManager()); break; }
                    case "dim": { android.view.View v = host.find(arg); while (v != null) { System.out.println("  " + v.getClass().getSimpleName() + " h=" + v.getHeight() + " mh=" + v.getMeasuredHeight() + " lr=" + v.isLayoutRequested()); v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null; } break; }
                    case "open": host.start(new Intent(host.current(), Class.forName(arg))); break;
                    case "push": app.common.Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"" + arg + "\"}"); host.settle(300); break;
                    case "attract": {
                        com.jy.hotwheel.home.model.HWPreRewardModel m = app.util.JsonUtils.fromJson("{\"pendingUnlockReward\":\"5\",\"thisWeekPendingUnlock\":\"30\",\"duration\":7}", com.jy.hotwheel.home.model.HWPreRewardModel.class);
                        com.jy.hotwheel.home.dialog.HWAttractToVipDialog d = new com.jy.hotwheel.home.dialog.HWAttractToVipDialog();
                        android.os.Bundle b = new android.os.Bundle(); b.putParcelable(com.jy.hotwheel.home.dialog.HWAttractToVipDialog.ATTARCT_MODEL, m); d.setArguments(b);
                        d.show(((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager(), "attract"); host.settle(300); break; }
                    case "newintent": host.current().getClass().getMethod("onNewIntent", Intent.class).invoke(host.current(), new Intent()); host.settle(500); break;
                    case "gift": app.common.Navigator.getInstance().openGiftDetailRenew(host.current(), Integer.parseInt(arg), false, 7); host.settle(500); break;
                    case "higher": app.common.Navigator.getInstance().openVipOpenHigher(host.current(), Integer.parseInt(arg)); host.settle(500); break;
                    case "dlg": System.out.println(host.dialogName()); break;
                    case "wait": host.settle(Long.parseLong(arg)); break;
                    case "req": System.out.println(stubserver.StubServer.requests(arg)); break;
                    default: throw new IllegalArgumentException(step);
                }
            } catch (Throwable t) {
                System.out.println("STEP FAILED " + step + ": " + t);
                t.printStackTrace(System.out);
                break;
            }
            System.out.println("> " + step + "\n" + host.screen() + "external: " + host.external);
        }
    }
}
