/*
 * Binds search banner items into rows that show the name, the popularity text, an image loaded
 * with Glide, and a rank badge icon for the first three positions. Tapping a row first reports the
 * click to the server and then dispatches a jump described by the item's jump fields, using the
 * activity given to the constructor.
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

public class YSearchBottom1Adapter extends BaseQuickAdapter<YYSearchBannerBean, BaseViewHolder> {

    public FragmentActivity activity;

    public YSearchBottom1Adapter(FragmentActivity activity, int layoutResId, @Nullable List<YYSearchBannerBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYSearchBannerBean item) {
        ImageView mivImg = helper.getView(R.id.ivImg);
        ImageView mivTag = helper.getView(R.id.ivTag);
        helper.setText(R.id.tvProductName, item.getName());
        helper.setText(R.id.ivTagHotPeople, "人气值 " + item.getPopularity());
        Glide.with(getContext()).load(item.getImgUrl()).into(mivImg);
        // Positions 0, 1 and 2 get the three hot icons; any other position gets a transparent
        // drawable. Resetting the badge is needed because recycled rows would otherwise keep the
        // badge of the item they last showed.
        switch (item.getPosition()) {
            case 0:
                mivTag.setImageResource(R.mipmap.y_icon_search_hot1);
                break;
            case 1:
                mivTag.setImageResource(R.mipmap.y_icon_search_hot2);
                break;
            case 2:
                mivTag.setImageResource(R.mipmap.y_icon_search_hot3);
                break;
            default:
                mivTag.setImageResource(R.color.transparent);
                break;
        }
        // The listener is replaced on every bind so that it captures the item now shown. The click
        // is reported before the jump starts.
        helper.getView(R.id.llClickBottom1).setOnClickListener(view -> {
            reportClick(item.getId());
            openJump(item.getJumpType(), item.getUrl(), item.getJumpChannelId(), item.getJumpGoodsId());
        });
    }

    /**
     * Delegates to `JumpDispatcher` with the stored activity, which must be set for the jump to
     * have a host.
     */
    public void openJump(int jumpType, String url, int jumpChannelId, String jumpGoodsId) {
        JumpDispatcher.jumpByType(activity, jumpType, url, jumpChannelId, jumpGoodsId);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Starts from the common request parameters, adds the banner id, and sends a GET to the
     * banner-click endpoint with an interval limit of 0. The callback is null, so the response and
     * any failure are ignored.
     */
    public void reportClick(int id) {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("id", id);
        JYOkHttp.get(ApiUrls.SEARCH_BANNER_CLICK, params, new TagParam.Builder(ApiUrls.SEARCH_BANNER_CLICK).intervalLimit(0).build(), null);
    }
}
