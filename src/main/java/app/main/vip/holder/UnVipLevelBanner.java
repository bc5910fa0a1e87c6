/*
 * Top banner for members who are offered a higher level, holding a pager of upgrade options and a
 * shared selection index. The constructor builds the option list from the user level before the
 * pager listener is attached. Swipes and taps report an open type to the YYYMainVipListener, and
 * refresh(openType) updates the state icons, rebuilds the adapter and moves to currentIndex. The
 * list holds one entry of type 8 for levels below 3 and is empty otherwise.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.adapter.YYYUnVipTopPageAdapter;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YYYUnVipTopBean;

import java.util.ArrayList;
import java.util.List;

import app.util.FormatUtils;

public class UnVipLevelBanner implements View.OnClickListener {

    private Context context;
    public List<YYYUnVipTopBean> beans = new ArrayList<>();
    /**
     * Index into beans of the page the pager should show; written by refresh and by user swipes.
     */
    public int currentIndex = 0;
    public YYYMainVipListener listener;

    private int userLevel;
    private ViewPager pager;
    private Button vipButton1, vipButton2, vipButton3, vipButtonNew, vipButton2New;
    private ImageView stateIcon, channelIcon, stateIconNew;

    /**
     * userLevel is set before loadBeans runs because it decides whether the list gets its single
     * entry.
     */
    public UnVipLevelBanner(Context context, @NonNull View itemView, YYYMainVipListener mainVipListener, int userLevel) {
        this.context = context;
        this.listener = mainVipListener;
        this.userLevel = userLevel;
        loadBeans();
        vipButton1 = itemView.findViewById(R.id.viewClickVip);
        vipButton2 = itemView.findViewById(R.id.viewClickVip2);
        vipButton3 = itemView.findViewById(R.id.viewClickVip3);
        stateIcon = itemView.findViewById(R.id.ivState);
        channelIcon = itemView.findViewById(R.id.ivVipChannelOpenIcon);
        pager = itemView.findViewById(R.id.viewPagerUnVipTop);
        pager.setPageMargin((int) context.getResources().getDimension(R.dimen.dp_8));
        vipButton2.setOnClickListener(this);
        vipButton3.setOnClickListener(this);
        vipButtonNew = itemView.findViewById(R.id.viewClickVipNew);
        vipButton2New = itemView.findViewById(R.id.viewClickVip2New);
        stateIconNew = itemView.findViewById(R.id.ivStateNew);
        vipButtonNew.setOnClickListener(this);
        vipButton2New.setOnClickListener(this);
        // Keeps every option page built; at level 3 or higher the list is empty and 0 is passed.
        pager.setOffscreenPageLimit(beans.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // refresh writes currentIndex before it scrolls, so the callback that scroll
                // triggers sees an equal index and does not report again; only a swipe to a
                // different, existing page calls the listener.
                if (position != currentIndex && position < beans.size() && listener != null) {
                    currentIndex = position;
                    listener.checkVip(beans.get(position).getOpenType());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadBeans() {
        beans.clear();
        // Levels below 3, such as 1 or 2, get one option of type 8; level 3 and above get an empty
        // list.
        if (userLevel < 3) {
            YYYUnVipTopBean beanCup2 = new YYYUnVipTopBean();
            beanCup2.setImageResId(R.mipmap.yyy_vip_top_open_vip_content_2);
            beanCup2.setOpenType(8);
            beans.add(beanCup2);
        }
    }

    private void selectOpenType(int openType) {
        // Scrolls to the stored index, not to a page that matches openType, then passes the type
        // on.
        if (pager != null) pager.setCurrentItem(currentIndex, true);
        if (listener != null) listener.checkVip(openType);
    }

    public void refresh(int openType) {
        // Any openType other than 8 or 9 leaves the index and icons unchanged, and only the
        // adapter is rebuilt.
        switch (openType) {
            case 8:
                stateIcon.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_2);
                stateIconNew.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_2_new);
                currentIndex = 0;
                break;
            case 9:
                // Below level 3, index 1 points past the single entry, so the bounds check below
                // skips the scroll. At level 3 or above the list is empty, and index 0 is skipped
                // too.
                if (userLevel < 3) {
                    currentIndex = 1;
                } else {
                    currentIndex = 0;
                }
                stateIcon.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_3);
                break;
        }
        pager.setAdapter(new YYYUnVipTopPageAdapter(beans));
        if (currentIndex < beans.size())
            pager.setCurrentItem(currentIndex, true);
    }

    public void showChannelIcon(String vipOpenUrl) {
        // A non-empty URL is loaded into the icon; a null or empty one falls back to the bundled
        // image.
        if (!FormatUtils.isEmptyOrNull(vipOpenUrl)) {
            Glide.with(context).load(vipOpenUrl).into(channelIcon);
        } else {
            channelIcon.setImageResource(R.mipmap.yyy_vip_top_title_higher);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewClickVip2:
            case R.id.viewClickVip2New: {
                break;
            }
            default:
                break;
        }
        selectOpenType(8);
    }
}
