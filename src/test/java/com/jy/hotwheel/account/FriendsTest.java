package com.jy.hotwheel.account;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.activity.YYYMyFriendActivity;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.vip.activity.HWInviteFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.common.Navigator;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: the team page (sortable, searchable, paged friend list) and the invite poster. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    private static Map<?, ?> lastList() {
        List<Map<String, Object>> all = StubServer.requests("friendListUrl");
        return (Map<?, ?>) all.get(all.size() - 1).get("params");
    }

    private int listed() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("recyclerMyFriend")).getAdapter()).getData().size();
    }

    @Test
    public void teamPageListsSortsAndSearchesFriends() {
        MemberLogin.enterMain(host, "13811002701", "");
        host.tapId("navigation_newb");
        host.settle(300);
        host.tapId("flGoFriend");
        assertEquals(YYYMyFriendActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("直接好友（12）"));
        assertEquals(10, listed());
        // scrolling to the end loads the next page
        RecyclerView list = (RecyclerView) host.find("recyclerMyFriend");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        assertEquals("2", String.valueOf(lastList().get("pageNo")));
        assertEquals(12, listed());

        host.tapText("自购");
        assertEquals("2", String.valueOf(lastList().get("orderColumnIndex")));
        assertEquals("1", String.valueOf(lastList().get("asc")));
        host.tapText("自购");
        assertEquals("0", String.valueOf(lastList().get("asc")));

        EditText search = (EditText) host.find("edtSearch");
        // the user taps the search box: it takes the focus (Robolectric keeps the activity's own record of it)
        search.requestFocus();
        shadowOf(host.current()).setCurrentFocus(search);
        search.setText("小明");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.settle(300);
        assertEquals("小明", lastList().get("nickName"));
        assertEquals(1, listed());
        assertTrue(host.texts().contains("小明"));
    }

    @Test
    public void invitePosterCarriesTheInviteCode() {
        UserDetail user = MemberLogin.enterMain(host, "13811002702", "");
        Navigator.getInstance().openInviteFriend(host.current());
        host.settle(300);
        assertEquals(HWInviteFriendActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("邀请码：" + user.getInviteCode()));
        assertNotNull(((ImageView) host.find("iv_qrcode")).getDrawable());
    }
}
