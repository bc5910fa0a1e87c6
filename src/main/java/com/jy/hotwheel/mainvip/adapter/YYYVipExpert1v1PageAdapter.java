/*
 * Shows one ViewPager page per expert bean, with a local drawable as its image, and opens the
 * bean's URL in a web view screen when the page is tapped. Each page view is both added to the
 * container and returned as its key, which isViewFromObject matches by identity and destroyItem
 * removes.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYYVipExpert1v1Bean;

import app.common.Navigator;

import java.util.List;

public class YYYVipExpert1v1PageAdapter extends PagerAdapter {


    private List<YYYVipExpert1v1Bean> beans;

    public YYYVipExpert1v1PageAdapter(List<YYYVipExpert1v1Bean> data) {
        this.beans = data;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.yy_vip_adapter_vip_expert_1v1_item, null);
        ImageView imageView = itemView.findViewById(R.id.ivIcon);
        // The image comes from a resource id, so no network load or placeholder is involved.
        imageView.setImageResource(beans.get(position).getImageResId());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up again at click time, so the URL is whatever sits at this
                // position in the list when the tap happens.
                String url = beans.get(position).getUrl();
                Navigator.getInstance().openShowWebView(itemView.getContext(), url);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
