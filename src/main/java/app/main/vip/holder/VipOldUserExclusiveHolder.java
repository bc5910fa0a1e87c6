/*
 * Fills a title, a subtitle and a paged list of travel products from one bean. The constructor
 * sets the gap between pages once, from a dimension resource, before any binding.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.adapter.YYYVipOldUserExclusivePageAdapter;
import com.jy.hotwheel.mainvip.model.YYOldUserExclusiveBean;

public class VipOldUserExclusiveHolder {

    private Context context;
    private TextView titleView, subTitleView;
    private ViewPager viewPager;

    public VipOldUserExclusiveHolder(Context context, @NonNull View itemView1) {
        this.context = context;
        titleView = itemView1.findViewById(R.id.tvTitle);
        subTitleView = itemView1.findViewById(R.id.tvSubTitle);
        viewPager = itemView1.findViewById(R.id.viewPagerSuper);
        viewPager.setPageMargin((int) context.getResources().getDimension(R.dimen.dp_8));
    }

    public void bind(YYOldUserExclusiveBean bean) {
        titleView.setText(bean.getOldVipExclusiveTitle());
        subTitleView.setText(bean.getOldVipExclusiveSubTitle());
        // If the product list is null or empty, the pager keeps whatever adapter it already had.
        // The offscreen limit is set to the product count, so every page stays built instead of
        // being recreated while paging.
        if (bean.getTravelProducts() != null && bean.getTravelProducts().size() > 0) {
            viewPager.setAdapter(new YYYVipOldUserExclusivePageAdapter(bean.getTravelProducts()));
            viewPager.setOffscreenPageLimit(bean.getTravelProducts().size());
        }
    }
}
