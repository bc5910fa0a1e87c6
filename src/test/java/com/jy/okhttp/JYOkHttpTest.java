package com.jy.okhttp;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.common.TagParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import net.sydalor.ApiResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class JYOkHttpTest {

    static class Reply implements ICallback {
        String body;
        int code;
        String tag;

        public void onBegin(TagParam tag) {
        }

        public void onSuccess(TagParam tag, String value) {
            this.tag = tag.getTag();
            body = value;
        }

        public void onError(int code, String msg, TagParam tag) {
            this.tag = tag.getTag();
            this.code = code;
        }
    }

    @Test
    public void replyIsParsedIntoTheModel() {
        AppHost host = new AppHost();
        Reply reply = new Reply();
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", 1);
        JYOkHttp.get(ApiUrls.GOODS_CAT, params, new TagParam.Builder(ApiUrls.GOODS_CAT).build(), reply);
        host.settle(1500);

        assertEquals(ApiUrls.GOODS_CAT, reply.tag);
        ApiResponse<HWGoodsCat> parsed = ApiResponse.parse(reply.body, HWGoodsCat.class);
        assertEquals(200, parsed.mCode);
        assertFalse(parsed.mDataAsList.isEmpty());
        assertNotNull(parsed.mDataAsList.get(0).getCatName());
    }

    @Test
    public void errorCodeOfTheEnvelopeReachesOnError() {
        AppHost host = new AppHost();
        HWLoginManager.getInstance().logout();
        Reply reply = new Reply();
        JYOkHttp.get(ApiUrls.USER_INFO, new HashMap<>(), new TagParam.Builder(ApiUrls.USER_INFO).build(), reply);
        host.settle(1500);

        assertEquals(11052, reply.code);
    }
}
