/*
 * Binds calendar day cells that show a weekday, a zero-padded month.day, a price and a selection
 * marker. Prices from priceMap, looked up by each day's key, override the item's own price. The
 * selected day is stored as a year.month.day string and compared with each item's key.
 */
package com.jy.hotwheel.buy.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.mycalendar.bean.WeekDayBean;

import app.util.FormatUtils;
import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;

import java.util.HashMap;
import java.util.List;

public class YYTravelDateAdapter extends BaseQuickAdapter<WeekDayBean, BaseViewHolder> {
    private HashMap<String, String> priceMap;
    private String selectedDate;

    public YYTravelDateAdapter(int layoutResId, @Nullable List<WeekDayBean> data, HashMap<String, String> priceMap) {
        super(layoutResId, data);
        this.priceMap = priceMap;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeekDayBean item) {
        helper.setText(R.id.tvWeek, item.getWeek());
        String month = "" + item.getMonth();
        String day = "" + item.getDay();
        // Month 3 and day 7 show as "03.07"; two-digit parts are used as they are.
        helper.setText(R.id.tvDate, (item.getMonth() < 10 ? "0" + item.getMonth() : month) + "." + (item.getDay() < 10 ? "0" + item.getDay() : day));
        // A missing or empty map entry keeps the item's existing price; a non-empty one is written
        // into the item, so it stays even after the map is replaced.
        if (priceMap != null && !FormatUtils.isEmptyOrNull(priceMap.get(item.getKey()))) {
            item.setPrice(priceMap.get(item.getKey()));
        }
        // Empty prices, the sold-out marker text and "--" all show in grey; "--" is displayed
        // spaced out, the others verbatim, so an empty price leaves the cell blank.
        if (FormatUtils.isEmptyOrNull(item.getPrice()) || "已售罄".equals(item.getPrice()) || "--".equals(item.getPrice())) {
            if ("--".equals(item.getPrice())) {
                helper.setText(R.id.tvPrice, "- -");
            } else {
                helper.setText(R.id.tvPrice, item.getPrice());
            }
            helper.setTextColor(R.id.tvPrice, Color.parseColor("#999999"));
        } else {
            helper.setTextColor(R.id.tvPrice, Color.parseColor("#FF0054"));
            // Any other price shows in red with a yuan sign, formatted by formatTwoDecimals, and a
            // small suffix character in the same colour.
            helper.setText(R.id.tvPrice, Html.fromHtml("¥" + FormatUtils.formatTwoDecimals(item.getPrice()) + "<font color='#FF0054'><small>起</small></font>"));
        }
        LinearLayout llDate = (LinearLayout) helper.getView(R.id.llDate);
        // A row is highlighted only when getKey() equals the stored selection text exactly.
        if (!FormatUtils.isEmptyOrNull(selectedDate) && selectedDate.equals(item.getKey())) {
            helper.setVisible(R.id.viewChoose, true);
            llDate.setSelected(true);
        } else {
            helper.setVisible(R.id.viewChoose, false);
            llDate.setSelected(false);
        }
    }

    /**
     * This only stores the key, and rows reflect it when next bound. Parts are joined without
     * padding, so month 3 and day 7 end in ".3.7"; null stores an empty string, which matches no
     * row.
     */
    public void setSelectedDate(DateBean selectedDateBean) {
        if (selectedDateBean != null) {
            // year, month, day
            int[] date = selectedDateBean.getDateParts();
            selectedDate = date[0] + "." + date[1] + "." + date[2];
        } else {
            selectedDate = "";
        }
    }

    /**
     * Replaces the map used at the next bind; prices already copied into items remain.
     */
    public void setPriceMap(HashMap<String, String> priceMap) {
        this.priceMap = priceMap;
    }
}
