/*
 * Shows a pager of daily health products whose header text follows the selected page. bind takes
 * the product list, seeds the header and the free icon from the first item, and gives the pager a
 * new adapter. It then swaps in a page listener that copies the selected product's title and
 * subtitle into the same header views.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.adapter.YYYVipDayHealthPageAdapter;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import java.util.List;

public class DayHealthView {

    public TextView titleView, subTitleView;
    public ImageView freeIcon;
    public ViewPager pager;
    private Context context;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public DayHealthView(Context context, @NonNull View itemView) {
        this.context = context;
        titleView = itemView.findViewById(R.id.tvTitle);
        subTitleView = itemView.findViewById(R.id.tvSubTitle);
        freeIcon = itemView.findViewById(R.id.ivIconFree);
        pager = itemView.findViewById(R.id.viewPagerDayHealth);
        // Gap between neighbouring pages; the dimension is turned into whole pixels by truncating
        // the float.
        pager.setPageMargin((int) context.getResources().getDimension(R.dimen.dp_8));
        this.context = context;
    }

    public void bind(List<YYYHealthyProduct> list) {
        // The list must hold at least one item, because get(0) throws on an empty list before any
        // view is changed.
        YYYHealthyProduct first = list.get(0);
        titleView.setText(first.getTitle());
        subTitleView.setText(first.getSubTitle());
        // The first item's flag picks the icon and is also handed to the adapter, so it applies to
        // the whole pager.
        boolean localReceiveHealth = first.isLocalReceiveHealth();
        if (localReceiveHealth) {
            freeIcon.setImageResource(R.mipmap.yyy_vip_icon_health_day);
        } else {
            freeIcon.setImageResource(R.mipmap.yyy_vip_icon_health_day_free);
        }
        pager.setAdapter(new YYYVipDayHealthPageAdapter(list, localReceiveHealth));
        // Keeps all pages built on both sides of the current one, e.g. a list of 4 keeps all 4
        // pages alive.
        pager.setOffscreenPageLimit(list.size());
        // Each bind's listener captures its own list, so the previous listener is removed first;
        // otherwise old listeners would stay attached and also write titles taken from earlier
        // lists.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Skips positions beyond the captured list, so a page index past its end cannot
                // reach get.
                if (position < list.size()) {
                    YYYHealthyProduct healthyProduct = list.get(position);
                    titleView.setText(healthyProduct.getTitle());
                    subTitleView.setText(healthyProduct.getSubTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }
}
