/*
 * Shows a gift-package row with two options. The first option has fixed amounts. The second option
 * adds a three-column grid of goods from which the user picks one. bind stores the package bean,
 * fills the totals and option labels, tags each option frame with its gift bean, and loads the
 * goods. It then calls selectTab, which calls showGiftByIndex to rewrite the three amount texts
 * for the chosen gift and toggles the selected states. The selectedIndex field survives rebinding
 * and is reset only when the static logout flag is set. A touch on the right-hand icon of either
 * info text opens a web dialog.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.dialog.HWWebViewDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.vip.adapter.HWNewVipGoodAdapter;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.model.ProductInfo;

import app.stats.BuriedTracker;
import app.common.Navigator;

import java.util.ArrayList;

public class HWLiBaoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {

    /**
     * Every call through the listener is guarded, so the holder works without one.
     */
    private Listenner listener;
    /**
     * bind writes this field and showGiftByIndex reads it. Before the first bind it is null, and
     * showGiftByIndex returns without changing anything.
     */
    public NewVipInfo.EnjoyGiftInfoBean enjoyGiftInfo;
    private FrameLayout libao1Layout, libao2Layout;
    private TextView zunxiangAmount, libaoAmount, butieAmount,
            billionButie, sanxuanyi, libao1Title, libao1Price, libao1PriceShow,
            libao2Name;
    private ImageView libao2Image;
    private TextView libao1Tag, libao2Tag;
    private RecyclerView goodsRecycler;
    private LinearLayout goodContentLayout;
    private TextView chooseGoodsTitle;
    private Context context;//出现在哪个activity
    private LinearLayout quanYiTipLayout;
    /**
     * 0 selects the first option and 1 the second. The value persists across binds, so each rebind
     * re-applies the user's last choice.
     */
    private int selectedIndex = 1;
    private HWNewVipGoodAdapter goodsAdapter;

    public HWLiBaoViewHolder(Context context, @NonNull View itemView, Listenner listenner) {
        super(itemView);
        this.context = context;
        this.listener = listenner;
        libao1Layout = itemView.findViewById(R.id.fl_libao1);
        libao2Layout = itemView.findViewById(R.id.fl_libao2);
        zunxiangAmount = itemView.findViewById(R.id.tv_zunxiang_amount);
        libaoAmount = itemView.findViewById(R.id.tv_libao_amount);
        butieAmount = itemView.findViewById(R.id.tv_butie_amount);
        billionButie = itemView.findViewById(R.id.tv_billion_butie);
        sanxuanyi = itemView.findViewById(R.id.tv_sanxuanyi);
        libao1Title = itemView.findViewById(R.id.tv_libao1_title);
        libao1Price = itemView.findViewById(R.id.tv_libao1_price);
        libao1PriceShow = itemView.findViewById(R.id.tv_libao1_price_show);
        libao2Name = itemView.findViewById(R.id.tv_libao2_name);
        libao2Image = itemView.findViewById(R.id.iv_libao2);
        libao1Tag = itemView.findViewById(R.id.tv_libao1);
        libao2Tag = itemView.findViewById(R.id.tv_libao2);
        // goods
        goodsRecycler = itemView.findViewById(R.id.recycler_goods);
        goodContentLayout = itemView.findViewById(R.id.llGoodContent);
        chooseGoodsTitle = itemView.findViewById(R.id.tvChooseGoodsTitle);
        // 权益状态提示
        quanYiTipLayout = itemView.findViewById(R.id.llQuanYiTip);
        goodsRecycler.setLayoutManager(new GridLayoutManager(HWLiBaoViewHolder.this.context, 3));
        // The adapter starts empty. bind fills it through setList.
        goodsAdapter = new HWNewVipGoodAdapter(R.layout.newvip_item_libao_goods, new ArrayList<>());
        goodsRecycler.setAdapter(goodsAdapter);

        libao1Layout.setOnClickListener(this);
        libao2Layout.setOnClickListener(this);
        billionButie.setOnTouchListener(this);
        sanxuanyi.setOnTouchListener(this);

        // The listener hears the new position before the adapter marks it as selected and redraws
        // every item. The event name is 1-based: position 0 is logged as Goods1.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (listener != null) {
                    listener.onIndexSelected(i);
                }
                goodsAdapter.setSelectedPosition(i);
                baseQuickAdapter.notifyDataSetChanged();
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_Goods" + (i + 1), null);
            }
        });

        // The child id must be registered here, or onItemChildClick never fires for the detail
        // link.
        goodsAdapter.addChildClickViewIds(R.id.ll_goto_detail);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.ll_goto_detail) {
                    BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_GoodsDetails", null);
                    // The product id is joined with an empty string only to turn it into the
                    // String that openGiftDetail takes. It is read from the adapter's current data
                    // at the tapped position.
                    Navigator.getInstance().openGiftDetail(context, goodsAdapter.getData().get(i).getProductId() + "");
                }
            }
        });


    }

    /**
     * Indices 0, 1 and 2 map to gifts 1 to 3. Any other index, or a null gift, leaves the texts
     * alone. Because bind ends with selectTab, the package-level totals that bind writes stay
     * visible only when the chosen gift is null. Otherwise the gift's own amount replaces them.
     */
    private void showGiftByIndex(int index) {
        NewVipInfo.EnjoyGiftInfoBean enjoyGiftInfo = this.enjoyGiftInfo;
        if (enjoyGiftInfo == null) {
            return;
        }
        NewVipInfo.GiftInfoBean giftInfo = null;
        switch (index) {
            case 0:
                giftInfo = enjoyGiftInfo.getGiftInfo1();
                break;
            case 1:
                giftInfo = enjoyGiftInfo.getGiftInfo2();
                break;
            case 2:
                giftInfo = enjoyGiftInfo.getGiftInfo3();
                break;
        }
        if (giftInfo != null) {
            zunxiangAmount.setText(spanPriceOneCharPrefix("¥" + giftInfo.getGiftAmount(), (int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_20)));
            libaoAmount.setText(spanPriceOneCharPrefix("¥" + giftInfo.getSubsidyTotalAmt(), (int) context.getResources().getDimension(R.dimen.dp_16), (int) context.getResources().getDimension(R.dimen.dp_39)));
            butieAmount.setText(spanPriceOneCharPrefix("¥" + giftInfo.getTensOfBillionsSubsidyAmt(), (int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_20)));
        }
    }

    /**
     * The first two characters get firstTextSize. A string shorter than two characters makes
     * setSpan throw IndexOutOfBoundsException.
     */
    private SpannableString spanPriceTwoCharPrefix(String price, int firstTextSize, int otherTextSize) {
        //1，扩展SpannableString
        SpannableString ss1 = new SpannableString(price);
        //2，通过AbsoluteSizeSpan设置字体大小
        ss1.setSpan(new AbsoluteSizeSpan(firstTextSize), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(otherTextSize), 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * Callers always pass "¥" plus a value, so the string has at least one character. For example,
     * "¥12" gets firstTextSize on [0,1) and otherTextSize on [1,3).
     */
    private SpannableString spanPriceOneCharPrefix(String price, int firstTextSize, int otherTextSize) {
        //1，扩展SpannableString
        SpannableString ss1 = new SpannableString(price);
        //2，通过AbsoluteSizeSpan设置字体大小
        ss1.setSpan(new AbsoluteSizeSpan(firstTextSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(otherTextSize), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * Only 0 and 1 change the selected states. Option 0 hides the goods grid and option 1 shows
     * it. The gift passed to the listener is the tag that bind attached to the chosen frame.
     */
    private void selectTab(int index) {
        //根据Index切换UI
        showGiftByIndex(index);
        switch (index) {
            case 0:
                libao1Layout.setSelected(true);
                libao2Layout.setSelected(false);
                libao1Tag.setSelected(true);
                libao2Tag.setSelected(false);
                goodContentLayout.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onGiftSelected((NewVipInfo.GiftInfoBean) libao1Layout.getTag());
                }
                break;
            case 1:
                libao1Layout.setSelected(false);
                libao2Layout.setSelected(true);
                libao1Tag.setSelected(false);
                libao2Tag.setSelected(true);
                goodContentLayout.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onGiftSelected((NewVipInfo.GiftInfoBean) libao2Layout.getTag());
                }
                break;
        }
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable. A press counts when x is past
     * width minus right padding minus the drawable's width. For example, width 300, padding 10 and
     * a 40-wide icon means x must be greater than 250. The method returns true when there is no
     * icon or the action is not ACTION_DOWN, and false otherwise.
     */
    private boolean handleDrawableClick(TextView btn, MotionEvent event, String url) {
        final Drawable drawable = btn.getCompoundDrawables()[2];
        if (drawable == null)
            return true;
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            return true;
        if (event.getX() > btn.getWidth()
                - btn.getPaddingRight()
                - drawable.getIntrinsicWidth()) {
            HWWebViewDialog infoDialog = new HWWebViewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            infoDialog.setArguments(bundle);
            // The context must be an HWMainActivity for this cast. The URL is also used as the
            // fragment tag.
            infoDialog.show(((HWMainActivity) context).getSupportFragmentManager(), url);
            return false;
        }
        return false;
    }

    /**
     * Uses the same hit test as handleDrawableClick but only reports it, so onTouch can log the
     * tap before the dialog opens.
     */
    private boolean isDrawableTap(TextView btn, MotionEvent event) {
        final Drawable drawable = btn.getCompoundDrawables()[2];
        return drawable != null && event.getAction() == MotionEvent.ACTION_DOWN
                && event.getX() > btn.getWidth() - btn.getPaddingRight() - drawable.getIntrinsicWidth();
    }

    /**
     * Every field read below is dereferenced directly, so the item and its first three gifts must
     * be non-null. Status 0 hides the benefit tip, and every other status shows it.
     */
    public void bind(NewVipInfo.EnjoyGiftInfoBean item, int currentRenewVipStatus) {
        if (currentRenewVipStatus == 0) {
            quanYiTipLayout.setVisibility(View.GONE);
        } else {
            quanYiTipLayout.setVisibility(View.VISIBLE);
        }
        this.enjoyGiftInfo = item;
        // The static flag is cleared here, so only the first bind after a logout resets the state.
        // That bind returns to the second option and the first good, and tells the listener the
        // good is 0.
        if (HWLoginManager.loggedOut) {
            HWLoginManager.loggedOut = false;
            selectedIndex = 1;
            if (goodsAdapter != null) {
                goodsAdapter.setSelectedPosition(0);
                goodsAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onIndexSelected(0);
                }
            }
        }
        zunxiangAmount.setText(spanPriceOneCharPrefix("¥" + item.getEnjoyGiftAmt(), (int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_20)));
        libaoAmount.setText(spanPriceOneCharPrefix("¥" + item.getSubsidyTotalAmt(), (int) context.getResources().getDimension(R.dimen.dp_16), (int) context.getResources().getDimension(R.dimen.dp_39)));
        butieAmount.setText(spanPriceOneCharPrefix("¥" + item.getTensOfBillionsSubsidyAmt(), (int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_20)));
        // These tags are what selectTab later hands to onGiftSelected.
        libao1Layout.setTag(item.getGiftInfo1());
        libao2Layout.setTag(item.getGiftInfo2());
        libao1Title.setText(item.getGiftInfo1().getGiftName());
        Glide.with(context).load(item.getGiftInfo2().getGiftImgUrl()).into(libao2Image);
        //tips
        libao1Tag.setText(item.getGiftInfo1().getGiftTag());
        libao2Tag.setText(item.getGiftInfo2().getGiftTag());

        libao1Price.setText(spanPriceOneCharPrefix("¥" + item.getGiftInfo1().getGiftAmount(), (int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_20)));
        libao1PriceShow.setText(spanPriceOneCharPrefix("¥" + item.getGiftInfo1().getGiftAmount(), (int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_20)));

        Double.valueOf(item.getGiftInfo3().getGiftNb());
        libao2Name.setText("直升\n平台共建人");
        // setList replaces the grid's data. The title count comes from the same list, so a null
        // list would throw on size().
        goodsAdapter.setList(item.getGiftInfo2().getProductInfoList());
        chooseGoodsTitle.setText(item.getGiftInfo2().getProductInfoList().size() + "款商品任选其一");
        // Selection is applied last, so showGiftByIndex overwrites the totals set above with the
        // chosen gift's amounts.
        selectTab(selectedIndex);
    }

    @Override
    public void onClick(View view) {
        // An id other than the two frames keeps selectedIndex unchanged, and the current selection
        // is re-applied below.
        switch (view.getId()) {
            case R.id.fl_libao1:
                selectedIndex = 0;
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_LocationOne", null);
                break;
            case R.id.fl_libao2:
                selectedIndex = 1;
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_LocationTwo", null);
                break;
        }
        selectTab(selectedIndex);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Tracking fires only when a press lands on the icon. The method
        // always returns false, so the TextView still gets the touch.
        switch (view.getId()) {
            case R.id.tv_billion_butie:
                if (isDrawableTap((TextView) view, motionEvent))
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_WhatNB", null);
                if (handleDrawableClick((TextView) view, motionEvent, "https://m.shop.example/app/synopsis?type=0")) {
                    return false;
                }
                break;
            case R.id.tv_sanxuanyi:
                if (isDrawableTap((TextView) view, motionEvent))
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_SurplusNB", null);
                if (handleDrawableClick((TextView) view, motionEvent, "https://m.shop.example/app/synopsis?type=1")) {
                    return false;
                }
                break;
        }
        return false;
    }

    /**
     * onIndexSelected receives a goods-grid position. onGiftSelected receives the gift bean of the
     * option now chosen, taken from the frame tag.
     */
    public interface Listenner {
        void onIndexSelected(int i);

        void onGiftSelected(NewVipInfo.GiftInfoBean giftInfo);
    }
}
