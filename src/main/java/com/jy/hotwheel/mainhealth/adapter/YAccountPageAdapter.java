/*
 * Pages a list of account cards for a ViewPager. Each page inflates a layout, fills it through
 * HealthAccountHolder from the account at its position, and adds it to the container. The view
 * itself is the page key, so isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.model.YYAccountBean;

import app.health.account.view.HealthAccountHolder;

import java.util.List;

/**
 * 健康首页账户卡片轮播：每页是健康金账户或消费金账户，由 HealthAccountHolder 绑定
 */
public class YAccountPageAdapter extends PagerAdapter {

    /**
     * Stored by reference; getCount reads its size on every call, so the list must not be null.
     */
    private List<YYAccountBean> accounts;

    public YAccountPageAdapter(List<YYAccountBean> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.y_health_account_page_item, null);
        new HealthAccountHolder(container.getContext(), itemView).updateAccount(accounts.get(position));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
