/*
 * Shows a titled section with a horizontally paged set of images taken from a luxury exclusive
 * module bean. The constructor sets the page margin once, and bind updates the two texts and
 * installs a new page adapter only when there are images to show.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.adapter.YYYSuperVipExclusivePageAdapter;
import com.jy.hotwheel.mainvip.model.YYLuxuryVipExclusiveModuleBean;

public class LuxuryExclusiveHolder {

    private Context context;
    private TextView titleView;
    private TextView subTitleView;
    private ViewPager viewPager;

    public LuxuryExclusiveHolder(Context context, @NonNull View view) {
        this.context = context;

        titleView = view.findViewById(R.id.tvTitle);
        subTitleView = view.findViewById(R.id.tvSubTitle);
        viewPager = view.findViewById(R.id.viewPagerSuper);
        // getDimension returns pixels as a float; the cast truncates it to an int.
        viewPager.setPageMargin((int) context.getResources().getDimension(R.dimen.dp_8));
    }

    public void bind(YYLuxuryVipExclusiveModuleBean moduleItem) {
        titleView.setText(moduleItem.getTitle());
        subTitleView.setText(moduleItem.getSubTitle());
        // If the image list is null or empty, the previous adapter stays, so a reused view keeps
        // its old pages while the titles change.
        if (moduleItem.getImg() != null && moduleItem.getImg().size() > 0) {
            viewPager.setAdapter(new YYYSuperVipExclusivePageAdapter(moduleItem.getImg()));
            // Setting the limit to the page count keeps every page alive; for example, 4 images
            // keep up to 4 pages on each side of the current one.
            viewPager.setOffscreenPageLimit(moduleItem.getImg().size());//设置缓存的页面数量
        }
    }

}
