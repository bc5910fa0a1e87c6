/*
 * Binds search banner items into rows with name, popularity text, a Glide-loaded image and a
 * numeric rank label. A tap on a row reports the click and then jumps to the item's target through
 * the stored activity.
 */
package com.jy.hotwheel.search.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.search.model.YYSearchBannerBean;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.common.JumpDispatcher;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.List;
import java.util.Map;

public class YSearchBottom2Adapter extends BaseQuickAdapter<YYSearchBannerBean, BaseViewHolder> {

    public FragmentActivity activity;

    public YSearchBottom2Adapter(FragmentActivity activity, int layoutResId, @Nullable List<YYSearchBannerBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYSearchBannerBean item) {
        ImageView mivImg = helper.getView(R.id.ivImg);
        helper.setText(R.id.tvProductName, item.getName());
        helper.setText(R.id.ivTagHotPeople, "人气值 " + item.getPopularity());
        Glide.with(getContext()).load(item.getImgUrl()).into(mivImg);
        // The rank is shown as 1-based, so position 0 shows "1". Appending "" makes it a String,
        // so the `CharSequence` overload of `setText` is used rather than the one that takes a
        // resource id.
        helper.setText(R.id.tvHotTag, (item.getPosition() + 1) + "");
        // Rebound on every bind so the listener captures the current item; the report is sent
        // before the jump.
        helper.getView(R.id.llClickBottom2).setOnClickListener(view -> {
            reportClick(item.getId());
            openJump(item.getJumpType(), item.getUrl(), item.getJumpChannelId(), item.getJumpGoodsId());

        });
    }

    public void openJump(int jumpType, String url, int jumpChannelId, String jumpGoodsId) {
        JumpDispatcher.jumpByType(activity, jumpType, url, jumpChannelId, jumpGoodsId);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Sends a GET to the banner-click endpoint with the common parameters plus the id and an
     * interval limit of 0. The null callback means the response is not handled.
     */
    public void reportClick(int id) {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("id", id);
        JYOkHttp.get(ApiUrls.SEARCH_BANNER_CLICK, params, new TagParam.Builder(ApiUrls.SEARCH_BANNER_CLICK).intervalLimit(0).build(), null);
    }
}
