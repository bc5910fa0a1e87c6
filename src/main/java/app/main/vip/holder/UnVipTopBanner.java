/*
 * Top banner of upgrade options in a pager, with one selection index shared by swipes, taps and
 * refresh. The option list is fixed, with type 7 at index 0 and type 8 at index 1. Swipes report
 * the chosen page's type to the YYYMainVipListener, and button taps scroll to the stored index and
 * report a type picked by view id. refresh(openType) maps the type back to an index, swaps the
 * state icons, rebuilds the adapter and scrolls there.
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

public class UnVipTopBanner implements View.OnClickListener {

    private Context context;
    public List<YYYUnVipTopBean> beans = new ArrayList<>();
    /**
     * Index into beans of the option shown; kept in step by refresh and by user swipes.
     */
    public int currentIndex = 0;
    public YYYMainVipListener listener;

    private ViewPager pager;
    private Button vipButton1, vipButton2, vipButton3, vipButtonNew, vipButton2New;
    private ImageView stateIcon, channelIcon, stateIconNew;

    public UnVipTopBanner(Context context, @NonNull View itemView, YYYMainVipListener mainVipListener) {
        this.context = context;
        this.listener = mainVipListener;
        // The list is filled before setOffscreenPageLimit reads its size below, so both pages stay
        // built.
        loadBeans();
        channelIcon = itemView.findViewById(R.id.ivVipChannelOpenIcon);
        vipButton1 = itemView.findViewById(R.id.viewClickVip);
        vipButton2 = itemView.findViewById(R.id.viewClickVip2);
        vipButton3 = itemView.findViewById(R.id.viewClickVip3);
        stateIcon = itemView.findViewById(R.id.ivState);
        pager = itemView.findViewById(R.id.viewPagerUnVipTop);
        pager.setPageMargin((int) context.getResources().getDimension(R.dimen.dp_8));
        vipButton1.setOnClickListener(this);
        vipButton2.setOnClickListener(this);
        vipButton3.setOnClickListener(this);
        vipButtonNew = itemView.findViewById(R.id.viewClickVipNew);
        vipButton2New = itemView.findViewById(R.id.viewClickVip2New);
        stateIconNew = itemView.findViewById(R.id.ivStateNew);
        vipButtonNew.setOnClickListener(this);
        vipButton2New.setOnClickListener(this);
        pager.setOffscreenPageLimit(beans.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // refresh writes currentIndex before calling setCurrentItem, so the callback it
                // triggers sees an equal index and does not call the listener again. Only a user
                // swipe to a different page is reported, e.g. swiping from 0 to 1 sends type 8.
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
        // Cleared first, so a repeated call would not add the two entries twice.
        beans.clear();
        YYYUnVipTopBean beanCup1 = new YYYUnVipTopBean();
        beanCup1.setImageResId(R.mipmap.yyy_vip_top_open_vip_content_1);
        beanCup1.setOpenType(7);
        YYYUnVipTopBean beanCup2 = new YYYUnVipTopBean();
        beanCup2.setImageResId(R.mipmap.yyy_vip_top_open_vip_content_2);
        beanCup2.setOpenType(8);
        beans.add(beanCup1);
        beans.add(beanCup2);
    }

    private void selectOpenType(int openType) {
        // Moves the pager to the stored index, not to the tapped type's page, then passes the type
        // on.
        if (pager != null) pager.setCurrentItem(currentIndex, true);
        if (listener != null) listener.checkVip(openType);
    }

    public void refresh(int openType) {
        switch (openType) {
            // Listing default first does not matter: any type other than 8 or 9, including 7, maps
            // to index 0 with the first state icons.
            default:
                currentIndex = 0;
                stateIcon.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_1);
                stateIconNew.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_1_new);
                break;
            case 8:
                currentIndex = 1;
                stateIcon.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_2);
                stateIconNew.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_2_new);
                break;
            case 9:
                // Index 2 is past the two-entry list, so the bounds check below skips the scroll
                // for type 9, and stateIconNew keeps its previous image.
                currentIndex = 2;
                stateIcon.setImageResource(R.mipmap.yyy_vip_top_open_vip_state_3);
                break;
        }
        // A fresh adapter is built from the same list on every refresh.
        pager.setAdapter(new YYYUnVipTopPageAdapter(beans));
        if (currentIndex < beans.size())
            pager.setCurrentItem(currentIndex, true);
    }

    public void showChannelIcon(String vipOpenUrl) {
        if (!FormatUtils.isEmptyOrNull(vipOpenUrl)) {
            Glide.with(context).load(vipOpenUrl).into(channelIcon);
        } else {
            channelIcon.setImageResource(R.mipmap.yyy_vip_top_title);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps default to type 7, which covers viewClickVip and viewClickVipNew; both second
        // buttons give 8 and the third gives 9.
        int type = 7;
        switch (v.getId()) {
            case R.id.viewClickVip2:
            case R.id.viewClickVip2New:
                type = 8;
                break;
            case R.id.viewClickVip3:
                type = 9;
                break;
            default:
                break;
        }
        selectOpenType(type);
    }
}
