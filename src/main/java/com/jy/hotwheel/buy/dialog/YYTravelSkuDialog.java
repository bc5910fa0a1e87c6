/*
 * Shows a bottom sheet where the user picks a travel SKU, a date from a month-tabbed price
 * calendar, and adult, child and room-supplement counts, then opens the order-confirmation page or
 * the login screen. onAttach reads the product detail from the arguments, onCreateView binds the
 * views and installs the calendar and tab listeners, and onStart styles the window and calls
 * handleView. handleView builds the SKU grid, and showSelectedData resets the date, shows the
 * price and rebuilds the month tabs; initTabLayout then feeds the chosen month to initCalendar. A
 * date tap goes through showChooseData, which updates the price and hands the SKU back through the
 * listener. The methods share mCurrentSku, chooseDate and selectedDate, so a SKU must be set
 * before any of them runs.
 */
package com.jy.hotwheel.buy.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.buy.adapter.YYTravelSkuChooseAdapter;
import com.jy.hotwheel.buy.interfaces.YYDetailListener;
import com.jy.hotwheel.buy.model.PriceDataBean;
import com.jy.hotwheel.buy.model.YYDatePriceVo;
import com.jy.hotwheel.buy.model.YYDay;
import com.jy.hotwheel.buy.model.YYTravelDetailBean;
import com.jy.hotwheel.buy.model.YYTravelSkuBean;
import com.jy.hotwheel.common.view.mycalendar.CalendarView;
import com.jy.hotwheel.common.view.mycalendar.listener.OnPagerChangeListener;
import com.jy.hotwheel.common.view.mycalendar.listener.OnSingleChooseListener;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.util.ToastUtils;
import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;
import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;
import app.lib.core.module.view.calendar.config.CalendarConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YYTravelSkuDialog extends HWBaseDialogFragment {


    /**
     * Argument key for the product detail; onAttach casts the Serializable stored under it to
     * YYTravelDetailBean, so callers must put one there before the fragment attaches.
     */
    public static String DATA = "DATA";
    @BindView(R.id.recyclerSku)
    public RecyclerView recyclerSku;
    @BindView(R.id.ivPic)
    public ImageView ivPic;
    @BindView(R.id.tvPrice1)
    public TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    public TextView tvPrice2;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.calendar)
    public CalendarView calendar;
    @BindView(R.id.tvMinusSingle)
    public TextView tvMinusSingle;
    @BindView(R.id.tvCountSingle)
    public TextView tvCountSingle;
    @BindView(R.id.tvAddSingle)
    public TextView tvAddSingle;
    @BindView(R.id.llNumLimit)
    public LinearLayout llNumLimit;
    @BindView(R.id.tvNumLimit)
    public TextView tvNumLimit;
    @BindView(R.id.tvMinus)
    public TextView tvMinus;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvAdd)
    public TextView tvAdd;
    @BindView(R.id.tvMinusChild)
    public TextView tvMinusChild;
    @BindView(R.id.tvCountChild)
    public TextView tvCountChild;
    @BindView(R.id.tvAddChild)
    public TextView tvAddChild;
    @BindView(R.id.flCount)
    public FrameLayout flCount;
    @BindView(R.id.flCountChild)
    public FrameLayout flCountChild;
    @BindView(R.id.flCountSingle)
    public FrameLayout flCountSingle;
    @BindView(R.id.tvCurrentSelectSkuName)
    public TextView tvCurrentSelectSkuName;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.tvTipChild)
    public TextView tvTipChild;
    /**
     * Mirrors the tabs added to tabLayout; initTabLayout clears it together with removeAllTabs so
     * the two stay the same length.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
    /**
     * Read only by the debug log in initCalendar.
     */
    private int[] cDate = CalendarConfig.getCurrentDate();
    /**
     * Last tab position reported to the tracker; it starts at 0, so the month event fires only
     * when the position differs from the last one reported.
     */
    public int lastMaiDianPositionChooseMonth = 0;
    /**
     * Hyphen-joined date without zero padding, built in showChooseData from the DateBean parts,
     * e.g. month 5 and day 3 end in "-5-3"; empty means no date picked, and tvOK refuses to
     * continue while it is empty.
     */
    private String chooseDate = "";
    /**
     * Dot-joined date handed to the calendar's setSingleDate to preselect a day; initTabLayout
     * fills it only when restoring an earlier choice and clears it otherwise.
     */
    private String selectedDate = "";

    /**
     * Sets up the SKU grid for the current product; runs from onStart after the views are bound.
     */
    private void handleView() {
        // showSelectedData assigns mCurrentSku again, but the adapter below needs the id before
        // that call returns.
        mCurrentSku = data.getLocalTravelSkuBean();
        showSelectedData(mCurrentSku);
        recyclerSku.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter receives the current SKU id so it can highlight the selected cell.
        final YYTravelSkuChooseAdapter skuAdapter = new YYTravelSkuChooseAdapter(R.layout.y_dialog_sku_travel_item,
                data.getProductSkus(), mCurrentSku.getId());
        recyclerSku.setAdapter(skuAdapter);
        // Resets the counters and the visible count rows to the current SKU's defaults.
        upDateFlCount();
        skuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes data.getProductSkus(), the same list the adapter was built
                // with.
                YYTravelSkuBean bean = data.getProductSkus().get(position);
                skuAdapter.setSelectedId(bean.getId());
                skuAdapter.notifyDataSetChanged();
                // Clearing the stored date and price makes a SKU start with no date and the
                // default price; this also happens when the already-selected SKU is tapped again.
                bean.setLocalChoseDate(null);
                bean.setLocalPriceData(null);
                showSelectedData(bean);

                // Counts reset to the new SKU's minimums, because each SKU carries its own limits
                // and member type.
                upDateFlCount();
            }
        });

    }


    /**
     * Loads one month into the calendar, with a label per day and the month's own amount, and
     * preselects selectedDate if it is set.
     */
    private void initCalendar(YYDatePriceVo datePriceBeans) {
        // A static field on CalendarConfig, so it holds whichever SKU initialised a calendar last.
        CalendarConfig.reservationDays = mCurrentSku.getReservationDays();
        HashMap<String, String> map = new HashMap<>();
        if (datePriceBeans.getDays() != null && datePriceBeans.getDays().size() > 0) {
            for (int i = 0; i < datePriceBeans.getDays().size(); i++) {
                YYDay day = datePriceBeans.getDays().get(i);
                // Hyphens become dots so the day keys use the same dot form that initTabLayout
                // gave the month string.
                String key = day.getDay().replaceAll("-", ".");
                // Sold-out days get a sold-out label instead of a price; every other listed day
                // gets its amount.
                if (day.isSellOut()) {
                    map.put(key, "已售罄");
                } else {
                    map.put(key, day.getAmount());
                }
            }
        }

        // The month key uses the dotted month string rewritten by initTabLayout, mapped to the
        // month-level amount.
        map.put(datePriceBeans.getMonth(), datePriceBeans.getAmount());
        // Start and end are both the month, so the calendar shows only that month; an empty
        // selectedDate preselects nothing.
        calendar.setSpecifyMap(map).setStartEndDate(datePriceBeans.getMonth(), datePriceBeans.getMonth())
                .setInitDate(datePriceBeans.getMonth())
                .setSingleDate(selectedDate)
                .init();
        Log.d("jdoe", "cDate" + cDate[0]  + ";" + cDate[1]  + ";" + cDate[2] );
    }

    /**
     * Wires the calendar callbacks; called once from initView, before any calendar data is loaded.
     */
    private void initCalendarListener() {

        calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChange(int[] date) {

            }
        });

        calendar.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_ChooseDates", data.getId()+"");
                // A date is taken only when its second display part is non-empty; a tap on any
                // other day leaves chooseDate and the price unchanged.
                if (!TextUtils.isEmpty(date.getDisplayParts()[1])) {
                    String dateS = date.getDisplayParts()[1];
                    // Builds the price for the tapped date from the product, the current SKU and
                    // the display text.
                    PriceDataBean priceLocalDataForCalenderForTravel = new PriceDataBean(data, mCurrentSku, "", dateS);
                    showChooseData(priceLocalDataForCalenderForTravel, date);
                }
                Log.d("jdoe", "date!!!!==" + new Gson().toJson(date));
                if (!TextUtils.isEmpty(date.getDisplayParts()[1])) {
                    "--".equals(date.getDisplayParts()[1]);
                }
            }
        });

    }

    /**
     * Rebuilds the month tabs for the current SKU and picks which one to select: the month of a
     * previously chosen date, or else the first.
     */
    private void initTabLayout(List<YYDatePriceVo> tabBeans) {
        tabLayout.removeAllTabs();
        tabs.clear();
        // With null input the tabs stay empty and the calendar keeps whatever it showed before.
        if (tabBeans == null) {
            return;
        }
        int selectTab = 0;
        for (int i = 0; i < tabBeans.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            YYDatePriceVo datePriceBean = tabBeans.get(i);
            // The bean's month is rewritten in place to dot form; running this again on the same
            // bean changes nothing.
            String month = datePriceBean.getMonth().replaceAll("-", ".");
            datePriceBean.setMonth(month);
            TextView textView = new TextView(getContext());
            String[] monthSplit = month.split("\\.");
            // The label is the part after the first dot plus a month suffix, e.g. a month ending
            // ".05" gives "05" and the suffix; a month with no dot uses the whole string.
            if (monthSplit.length > 1) {
                textView.setText(monthSplit[1] + "月");
            } else {
                textView.setText(datePriceBean.getMonth() + "月");
            }
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
            // The tag carries the month's data so onTabSelected can load it into the calendar.
            textView.setTag(datePriceBean);
            final TextPaint paint = textView.getPaint();

            //默认第一个被选中，如果是之前选择的，则按着之前的选中
            int[] chooseDate = null;
            if (mCurrentSku.getLocalChoseDate() != null) {
                chooseDate = mCurrentSku.getLocalChoseDate().getDateParts();
            }
            if (chooseDate == null) {
                // With no earlier date only the first tab is highlighted and its month loaded,
                // with no day preselected.
                if (i == 0) {
                    selectedDate = "";
                    initCalendar(datePriceBean);
                    textView.setTextColor(getContext().getColor(R.color.green_7aba67));
                    paint.setFakeBoldText(true);
                } else {
                    textView.setTextColor(getContext().getColor(R.color.grey_666666));
                    paint.setFakeBoldText(false);
                }
            } else {//有历史选择的日期
                if (monthSplit.length > 1) {
                    if (chooseDate.length > 2) {
                        // Leading zeros are stripped before comparing with the stored month
                        // number, e.g. "05" becomes "5" and matches 5; only the month is compared,
                        // not the year.
                        String chooseDateStr = monthSplit[1].replaceFirst("^0+", "");
                        if (chooseDateStr.equals("" + chooseDate[1])) {
                            // Rebuilds the earlier date in dot form so the calendar can preselect
                            // it.
                            selectedDate = chooseDate[0] + "." + chooseDate[1] + "." + chooseDate[2];
                            initCalendar(datePriceBean);
                            textView.setTextColor(getContext().getColor(R.color.green_7aba67));
                            paint.setFakeBoldText(true);
                            // If more than one tab matches, the last match is the one selected.
                            selectTab = i;
                        } else {
                            textView.setTextColor(getContext().getColor(R.color.grey_666666));
                            paint.setFakeBoldText(false);
                        }
                    } else {
                        textView.setTextColor(getContext().getColor(R.color.grey_666666));
                        paint.setFakeBoldText(false);
                    }
                } else {
                    textView.setTextColor(getContext().getColor(R.color.grey_666666));
                    paint.setFakeBoldText(false);
                }
            }
            // The custom view is set before addTab, so the tab is added with its label and colour
            // already in place.
            tabs.add(tab);
            tab.setCustomView(textView);
            tabLayout.addTab(tab);

        }
        // Selecting the chosen tab lets the listener from initView redraw it and load its month
        // into the calendar.
        TabLayout.Tab selected = tabLayout.getTabAt(selectTab);
        if (selected != null) {
            selected.select();
        }
    }

    /**
     * Makes the dialog cancelable and registers the calendar and tab listeners once, right after
     * binding.
     */
    private void initView() {
        setCancelable(true);
        initCalendarListener();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("jdoe", "onTabSelected%%%%%%%%%%%%%%");
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getContext().getColor(R.color.green_7aba67));
                final TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(true);
                // The tag was set in initTabLayout; a tab without it would pass null to
                // initCalendar.
                YYDatePriceVo datePriceBean = (YYDatePriceVo) textView.getTag();
                // selectedDate is left as it is, so switching months keeps passing the last
                // preselected day to the calendar.
                initCalendar(datePriceBean);

                // Only a move to a different tab position is tracked.
                if (lastMaiDianPositionChooseMonth != tab.getPosition()) {
                    lastMaiDianPositionChooseMonth = tab.getPosition();
                    String spu = data.getId() + "";
                    BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                            "XMTravelProductInformationPage_ChooseDatePage_ChooseMonths", spu);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs return to grey, non-bold text.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getContext().getColor(R.color.grey_666666));
                final TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Shows the price for a choice, records the chosen date, and, when a listener is set, stores
     * both on the current SKU and reports it.
     */
    private void showChooseData(PriceDataBean priceLocalDataForCalender, DateBean date) {
        showPrice(priceLocalDataForCalender);
        // A null date clears chooseDate, which blocks tvOK until a date is picked.
        if (date != null) {
            int[] dateParts = date.getDateParts();
            chooseDate = dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2];
        } else {
            chooseDate = "";
        }
        // Without a listener the SKU keeps no date or price, so a later rebuild has nothing to
        // restore.
        if (yyyChooseSkuListener != null && mCurrentSku != null) {
            mCurrentSku.setLocalPriceData(priceLocalDataForCalender);
            mCurrentSku.setLocalChoseDate(date);
            yyyChooseSkuListener.onSkuSelected(mCurrentSku);
        }
    }

    /**
     * Puts the discounted price in tvPrice1 and the original price, struck through in grey, in
     * tvPrice2.
     */
    private void showPrice(PriceDataBean priceLocalDataForCalender) {
        tvPrice1.setText(FormatUtils.buildPriceSpanSp29(getContext(), priceLocalDataForCalender.getDaoShouJia()));
        // The strike-through flag is OR-ed in so the view's other paint flags stay set.
        tvPrice2.setPaintFlags(tvPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice2.setTextColor(Color.parseColor("#999999"));
        tvPrice2.setText("¥" + priceLocalDataForCalender.getYuanJia());
        tvPrice2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Switches the dialog to a SKU: clears both date strings, shows its stored or default price,
     * and rebuilds the month tabs.
     */
    private void showSelectedData(YYTravelSkuBean skuBean) {
        // Clearing first ensures a SKU switch never carries over the previous SKU's date.
        chooseDate = "";
        selectedDate = "";
        mCurrentSku = skuBean;
        PriceDataBean localPriceData = null;
        if (mCurrentSku.getLocalPriceData() != null) {
            localPriceData = mCurrentSku.getLocalPriceData();
        } else {
            // A SKU with no stored price falls back to a price built from the product alone.
            localPriceData = new PriceDataBean(data, "");
        }
        // Passing the stored date (null for a fresh SKU) makes chooseDate match what the SKU
        // remembers.
        showChooseData(localPriceData, mCurrentSku.getLocalChoseDate());
        tvCurrentSelectSkuName.setText(Html.fromHtml("<font color='#999999'>已选</font> " + mCurrentSku.getSkuName()));


        // Only the first SKU image is shown, and the picture is left unchanged when the SKU has
        // none.
        if (mCurrentSku.getSkuImg() != null && mCurrentSku.getSkuImg().size() > 0) {
            Glide.with(getContext()).
                    load(skuBean.getSkuImg().get(0)).into(ivPic);
        }
        initTabLayout(mCurrentSku.getDatePriceVos());

    }

    /**
     * Layout inflated in onCreateView.
     */
    public int getLayoutResId() {
        return R.layout.y_dialog_sku_travel;
    }

    /**
     * One handler for closing, confirming and the three counter pairs; every counter tap is also
     * tracked.
     */
    @OnClick({R.id.ivClose, R.id.tvOK, R.id.llClickDialog, R.id.tvMinus, R.id.tvAdd,R.id.tvMinusChild, R.id.tvAddChild,R.id.tvMinusSingle, R.id.tvAddSingle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llClickDialog:
                // Reports the current SKU without closing the dialog.
                if (yyyChooseSkuListener != null) {
                    yyyChooseSkuListener.onSkuSelected(mCurrentSku);
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvOK:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_confirm", data.getId()+"");
                // Logged-in users go on to the checks below; others are sent to login with the
                // entry class and product id, and the dialog closes either way.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    if (mCurrentSku == null) {
                        return;
                    }
                    if (FormatUtils.isEmptyOrNull(chooseDate)) {
                        ToastUtils.show("请选择日期");
                        return;
                    }
                    // Both counts at zero is refused, so at least one adult or child is required;
                    // a hidden row still sends its count text.
                    if ("0".equals(tvCount.getText().toString().trim()) && "0".equals(tvCountChild.getText().toString().trim())) {
                        ToastUtils.show("请选择人数");
                        return;
                    }

                    // The query is built from the SKU id, chooseDate and the three counter texts
                    // exactly as shown on screen.
                    Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.travelshop.example/app/health/travel/confirm-order?skuId=" + mCurrentSku.getId() + "&" + "date=" + chooseDate + "&" + "adultAmount=" + tvCount.getText() + "&"
                            + "childrenAmount=" + tvCountChild.getText() + "&" + "housingSupplementAmount=" + tvCountSingle.getText(), true);


                    dismiss();
                } else {
                    Intent intent = new Intent(getContext(), HWLoginActivity.class);
                    intent.putExtra("entry", YDetailTravelActivity.class);
                    intent.putExtra("productId", data.getId());
                    startActivity(intent);
                    dismiss();
                }

                break;
            case R.id.tvMinus:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_AdultMinus", data.getId()+"");
                // The minus button turns off once the count reaches the SKU's adultNum, e.g. with
                // adultNum 2 a count of 3 goes to 2 and minus is disabled.
                int i = Integer.parseInt(tvCount.getText().toString());
                i--;
                tvCount.setText("" + i);
                if (i <= mCurrentSku.getAdultNum()) {
                    tvMinus.setEnabled(false);
                }
                break;
            case R.id.tvAdd:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_AdultAdd", data.getId()+"");
                int j = Integer.parseInt(tvCount.getText().toString());
                // Any increase re-enables minus, since the count is now above its floor.
                tvMinus.setEnabled(true);
                j++;
                tvCount.setText("" + j);
                break;
            case R.id.tvMinusChild:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_ChildMinus", data.getId()+"");
                int k = Integer.parseInt(tvCountChild.getText().toString());
                k--;
                tvCountChild.setText("" + k);
                // The child floor is the SKU's childrenNum, the value upDateFlCount started the
                // counter at.
                if (k <= mCurrentSku.getChildrenNum()) {
                    tvMinusChild.setEnabled(false);
                }
                break;
            case R.id.tvAddChild:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_ChildAdd", data.getId()+"");
                int l = Integer.parseInt(tvCountChild.getText().toString());
                tvMinusChild.setEnabled(true);
                l++;
                tvCountChild.setText("" + l);

                break;
            case R.id.tvMinusSingle:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_RoompriceGapMinus", data.getId()+"");
                int m = Integer.parseInt(tvCountSingle.getText().toString());
                m--;
                tvCountSingle.setText("" + m);
                // The room-supplement count cannot go below 1; its starting text comes from the
                // layout, since upDateFlCount does not set it.
                if (m <= 1) {
                    tvMinusSingle.setEnabled(false);
                }
                break;
            case R.id.tvAddSingle:
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage",
                        "XMTravelProductInformationPage_ChooseDatePage_RoompriceGapAdd", data.getId()+"");
                int n = Integer.parseInt(tvCountSingle.getText().toString());
                tvMinusSingle.setEnabled(true);
                n++;
                tvCountSingle.setText("" + n);
                break;

        }
    }

    /**
     * Resets the counter area for the current SKU: limit notice, which rows show, starting counts,
     * age tips and minus buttons.
     */
    private void upDateFlCount() {
        // A null or zero limit hides the limit notice.
        if (mCurrentSku.getNumLimit() != null && mCurrentSku.getNumLimit() > 0) {
            llNumLimit.setVisibility(View.VISIBLE);
            tvNumLimit.setText("每单最多预订" + mCurrentSku.getNumLimit().toString() + "人 ");
        } else {
            llNumLimit.setVisibility(View.GONE);
        }


        // memberType 0 shows both rows, 2 shows only the child row, and any other value shows only
        // the adult row.
        if (mCurrentSku.getMemberType() == 0) {//都有
            flCount.setVisibility(View.VISIBLE);
            flCountChild.setVisibility(View.VISIBLE);
        } else if (mCurrentSku.getMemberType() == 2) {//只有child
            flCount.setVisibility(View.GONE);
            flCountChild.setVisibility(View.VISIBLE);
        } else {//只有大人
            flCount.setVisibility(View.VISIBLE);
            flCountChild.setVisibility(View.GONE);
        }


        // The supplement row shows only when the value parses to a positive number, so an empty,
        // zero or negative value hides it.
        if (FormatUtils.isEmptyOrNull(mCurrentSku.getHousingSupplement())
                || FormatUtils.parseDoubleSafe(mCurrentSku.getHousingSupplement()) <= 0) {
            flCountSingle.setVisibility(View.GONE);
        } else {
            flCountSingle.setVisibility(View.VISIBLE);
        }
        // Counts start at the SKU's minimum numbers, which the minus handlers treat as the floor.
        tvCount.setText("" + mCurrentSku.getAdultNum());
        tvCountChild.setText("" + mCurrentSku.getChildrenNum());

        String tipMain = "  " + mCurrentSku.getAdultMinAge() + "周岁（含）" + "-" +
                mCurrentSku.getAdultMaxAge() + "周岁（含）";
        String tipChild = "  " + mCurrentSku.getChildrenMinAge() + "周岁（含）" + "-" +
                mCurrentSku.getChildrenMaxAge() + "周岁（含）";

        tvTip.setText(tipMain);
        tvTipChild.setText(tipChild);

        // Both minus buttons start disabled because the counts begin at their floors;
        // tvMinusSingle is not reset here.
        tvMinus.setEnabled(false);
        tvMinusChild.setEnabled(false);

    }

    /**
     * Receives the SKU whenever a date is chosen or the dialog background is tapped; set through
     * setListener.
     */
    private YYDetailListener yyyChooseSkuListener;
    private YYTravelDetailBean data;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be present and hold the detail under DATA, otherwise this fails before
        // any view exists.
        data = (YYTravelDetailBean) getArguments().getSerializable(DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        // Binding must happen before initView, which uses the bound tabs and calendar.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    /**
     * Null until handleView runs; the click handlers and helpers read it without checks.
     */
    private YYTravelSkuBean mCurrentSku;


    /**
     * Pins the dialog full-width to the bottom with a 0.7 dim, then fills it with data.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
        // This runs every time onStart does, so the SKU, tabs and counts are rebuilt from the
        // detail bean on each start.
        handleView();
    }


    /**
     * Must be set before the user picks a date, or showChooseData will neither store the choice on
     * the SKU nor report it.
     */
    public void setListener(YYDetailListener yyyChooseSkuListener) {
        this.yyyChooseSkuListener = yyyChooseSkuListener;
    }
}
