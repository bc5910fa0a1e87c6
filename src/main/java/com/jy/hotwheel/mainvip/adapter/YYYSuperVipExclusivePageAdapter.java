/*
 * Feeds a ViewPager with one page per YYExclusiveImgBean. instantiateItem inflates an image page,
 * loads the bean's image and opens its jump URL in a web view on tap. It adds the page to the
 * container and returns the page view itself as the key. destroyItem removes that same view, and
 * isViewFromObject matches pages to keys by identity.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYExclusiveImgBean;

import app.common.Navigator;

import java.util.List;

/**
 * 高级会员专属权益看板适配器
 */
public class YYYSuperVipExclusivePageAdapter  extends PagerAdapter {

    /**
     * Stored as the given reference. getCount reads its size each time, so the pager only picks up
     * changes after notifyDataSetChanged.
     */
    private List<YYExclusiveImgBean> items;

    public YYYSuperVipExclusivePageAdapter(List<YYExclusiveImgBean> data) {
        this.items = data;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; layout parameters come from the later addView call.
        View itemView = View.inflate(container.getContext(), R.layout.yy_vip_adapter_vip_expert_1v1_item, null);
        ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        YYExclusiveImgBean bean = items.get(position);
        Glide.with(itemView.getContext())
                .load(bean.getImgUrl())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(ivIcon);
        // The URL is read when the tap happens, from the bean captured for this page.
        ivIcon.setOnClickListener(v -> {
            String url = bean.getJumpUrl();
            Navigator.getInstance().openShowWebView(itemView.getContext(), url);
        });
        // The pager relies on instantiateItem to attach the page itself. Returning the view
        // without adding it would leave that page blank.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
