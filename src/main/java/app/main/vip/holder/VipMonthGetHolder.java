/*
 * Binds a monthly-receive section: a title chosen by the logged-in user's level, a horizontal
 * product list and, when the bean marks the month as received, a countdown to the next receive
 * time. bind passes the products and the received flag to the adapter and may start a timer that
 * ticks once a second, writing text built by formatInterval. bind, resume and pause share the
 * single countDownTimer field, so the host should call pause and resume in step with its own
 * lifecycle. When the timer finishes, it calls the listener's requestAgain.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainvip.adapter.YYYVipMonthHealthAdapter;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;
import com.jy.hotwheel.mainvip.model.YYYMonthGetBean;

import java.util.ArrayList;
import java.util.List;

public class VipMonthGetHolder {

    /**
     * Used only when the countdown finishes. It may be null, in which case finishing does nothing.
     */
    public YYYMainVipListener listener;
    private Context context;
    private RecyclerView monthRecycler;
    private TextView titleView, nextTimeView;
    private YYYVipMonthHealthAdapter adapter;
    private LinearLayout nextTimeLayout;
    private HWCountDownTimer countDownTimer;

    public VipMonthGetHolder(Context context, @NonNull View itemView1, YYYMainVipListener listener) {
        this.context = context;
        this.listener = listener;
        titleView = itemView1.findViewById(R.id.tvTitle);
        monthRecycler = itemView1.findViewById(R.id.recyclerVipMonthGet);
        nextTimeLayout = itemView1.findViewById(R.id.llMonthGetNextTime);
        nextTimeView = itemView1.findViewById(R.id.tvNextGetTime);
        // The layout is horizontal and not reversed, so the products scroll in a single
        // left-to-right row.
        monthRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Starts with an empty list. Each bind replaces the whole list.
        adapter = new YYYVipMonthHealthAdapter(R.layout.yy_vip_adapter_vip_month_get_item, new ArrayList<>());
        monthRecycler.setAdapter(adapter);
    }

    /**
     * Splits a millisecond span into days, hours, minutes and seconds. Hours, minutes and seconds
     * are padded to two digits; days are not. For example, 90061000 ms is 90061 s, which gives 1
     * s, 1 min, 1 h and 1 day, so the result is "1天 01: 01: 01". Integer division drops any part
     * below one second.
     */
    private String formatInterval(long interval) {
        long second = interval / 1000;
        String secondString = "";
        secondString = secondString + (second % 60);
        String minuteString = "";
        long minute = second / 60;
        minuteString = minuteString + (minute % 60);
        String hourString = "";
        long hour = minute / 60;
        hourString = hourString + (hour % 24);
        String dayString = "";
        long day = hour / 24;
        // The day count is taken modulo 365 before it is shown.
        dayString = dayString + (day % 365);
        // Padding checks the string length, so only single-digit values gain a leading zero.
        String middleString = hourString.length() == 1 ? "0" + hourString : hourString;
        middleString = middleString + ": ";
        middleString = middleString + (minuteString.length() == 1 ? "0" + minuteString : minuteString);
        middleString = middleString + ": ";
        middleString = middleString + (secondString.length() == 1 ? "0" + secondString : secondString);
        middleString = dayString + "天 " + middleString;
        return middleString;
    }

    /**
     * A countdown of zero or less does nothing: any running timer keeps running and the text is
     * left unchanged.
     */
    private void startCountdown(long countdown) {
        if (countdown > 0) {
            // Cancels the previous timer so that repeated bind calls never leave two timers
            // writing to the same view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms, and each tick rewrites nextTimeView with the remaining time.
            countDownTimer = new HWCountDownTimer(countdown, 1000) {
                @Override
                public void onTick2(long millisUntilFinished) {
                    nextTimeView.setText(formatInterval(millisUntilFinished));
                }

                @Override
                public void onFinish2() {
                    if (listener != null) {
                        listener.requestAgain();
                    }
                }
            };
            countDownTimer.start();
        }

    }

    /**
     * Levels 1 and 2 use the VIP title, level 3 the super VIP title, and levels 4 and 5 the luxury
     * title. Any other level leaves the title empty. The login manager must return a non-null user
     * detail, because it is dereferenced directly.
     */
    public void bind(YYYMonthGetBean monthGetBean) {
        List<YYYHealthyProduct> listList = monthGetBean.getMonthReceiveProductItem();
        int level = HWLoginManager.getInstance().getUserDetail().getUserLevel();
        String title = "";
        switch (level) {
            case 1:
            case 2:
                title = monthGetBean.getVipMonthReceiveTitle();
                break;
            case 3:
                title = monthGetBean.getSuperVipMonthReceiveTitle();
                break;
            case 4:
            case 5:
                title = monthGetBean.getLuxuryVipMonthReceiveTitle();
                break;
        }
        // The countdown row is shown, and the timer started, only when the bean marks the month as
        // received.
        if (monthGetBean.isMonthReceiveForMonth()) {
            nextTimeLayout.setVisibility(View.VISIBLE);
            startCountdown(monthGetBean.getNextMonthReceiveTime());
        } else {
            nextTimeLayout.setVisibility(View.GONE);
        }
        titleView.setText(title);
        // The flag is set before the new list, and notifyDataSetChanged then redraws every item.
        adapter.setMonthReceiveForMonth(monthGetBean.isMonthReceiveForMonth());
        adapter.setList(listList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts the stored timer again after pause. Before any countdown has been created, it does
     * nothing.
     */
    public void resume() {
        if(countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Cancels the current timer, so no ticks or finish callback arrive until resume is called.
     */
    public void pause() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
