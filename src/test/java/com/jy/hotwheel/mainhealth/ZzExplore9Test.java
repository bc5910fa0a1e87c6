package com.jy.hotwheel.mainhealth;

import com.jy.hotwheel.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZzExplore9Test {
    static void dump(android.view.View v, String ind) {
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (RuntimeException e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void explore() {
        AppHost host = new AppHost();
        host.launch();
        host.settle(1000);
        host.tapText("确定");
        host.settle(4000);
        System.out.println(host.screen());
        for (int i = 0; i < 4; i++) { host.tapId("ivGuideSleepNext"); host.settle(600); }
        System.out.println(host.screen());
        host.settle(2000);
        System.out.println(host.screen());
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) host.find("recyclerFoodGoods");
        for (int i = 0; i < (System.getProperty("scroll") != null ? 3 : 0); i++) { rv.smoothScrollBy(0, 3000); host.settle(1000); System.out.println("RV " + rv.getAdapter().getItemCount() + " last=" + ((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() + " h=" + rv.getHeight()); }
        System.out.println(host.screen());
        if (System.getProperty("login") != null) HealthUser.login("13800000009");
        if (System.getProperty("start") != null) { try { android.content.Intent it = new android.content.Intent(host.app(), Class.forName(System.getProperty("start"))); if (System.getProperty("extra") != null) it.putExtra(System.getProperty("extra").split("=")[0], System.getProperty("extra").split("=")[1]); host.start(it); } catch (Exception e) { throw new RuntimeException(e); } System.out.println("START\n" + host.screen()); }
        for (String st : System.getProperty("steps9", "").split(";")) { if (st.isEmpty()) continue;
            if (st.startsWith("id:")) host.tapId(st.substring(3)); else if (st.startsWith("text:")) host.tapText(st.substring(5)); else if (st.equals("back")) host.back(); else if (st.startsWith("type:")) host.type(st.substring(5, st.indexOf('=')), st.substring(st.indexOf('=') + 1)); else host.settle(Long.parseLong(st.substring(5)));
            System.out.println("> " + st + "\n" + host.screen()); }
        if (System.getProperty("dump") != null) dump(host.current().getWindow().getDecorView(), "");
        for (java.util.Map<String, Object> r : StubServer.requests()) System.out.println("REQ " + r.get("method") + " " + r.get("name") + " " + r.get("path") + " " + r.get("params"));
    }
}
