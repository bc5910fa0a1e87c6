/*
 * Gathers the VIP page's requests: member info, privileges, renew info, savings, coupons, order
 * status, new-VIP info, page config and the two expiry pop-ups. Each method only picks an ApiUrls
 * endpoint and fires one JYOkHttp call with a TagParam built from that URL. All replies arrive on
 * the single ICallback handed to the constructor, so the receiver tells them apart by tag. The
 * methods share no state and may be called in any order.
 */
package com.jy.hotwheel.vip.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWVipRepository extends BaseRepository {

    @Keep
    public HWVipRepository(ICallback callback) {
        super(callback);
    }

    /**
     * These five fetches POST with a null body, while the calls further down use GET with an empty
     * parameter map.
     */
    public void fetchVipInfo() {
        String url = ApiUrls.VIP_INFO;
        JYOkHttp.post(url, null, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchVipPrivileges() {
        String url = ApiUrls.VIP_PRIVILEGES;
        JYOkHttp.post(url, null, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchRenewInfo() {
        String url = ApiUrls.VIP_RENEW_INFO;
        JYOkHttp.post(url, null, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchVipSavings() {
        String url = ApiUrls.VIP_SAVINGS;
        JYOkHttp.post(url, null, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchVipCoupons() {
        String url = ApiUrls.VIP_COUPONS;
        JYOkHttp.post(url, null, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    /**
     * This is the same order-status request as in the buy-VIP and invite-friend repositories:
     * orderId goes into the query map exactly as passed.
     */
    public void queryOrder(String orderId) {
        Map<String, Object> params = RequestParams.create()
                .put("orderId", orderId)
                .toMap();
        String url = ApiUrls.ORDER_STATUS;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchNewVipInfo() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.NEW_VIP_INFO;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    public void fetchVipPageConfig() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.VIP_PAGE_CONFIG;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    /**
     * 30-day and 7-day expiry pop-ups; HWVipViewModel matches the replies on these tags.
     */
    public void fetchExpireTip30() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.GET_DIALOG_30_EXPIRE_TIP;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }

    /**
     * This is the 7-day half of the expiry pair described above; it differs from the 30-day call
     * only in its URL.
     */
    public void fetchExpireTip7() {
        Map<String, Object> params = RequestParams.create().toMap();
        String url = ApiUrls.GET_DIALOG_7_EXPIRE_TIP;
        JYOkHttp.get(url, params, new TagParam.Builder(url).intervalLimit(0).build(), callback);
    }
}
