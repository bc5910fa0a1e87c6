/*
 * Drives a sticky row at the end of a feed: a source RadioGroup picks a channel, a TabLayout lists
 * categories, sort labels and two toggles refine the list, and a nested ChildRecyclerView shows
 * goods in a two-column staggered grid. User actions load nothing here; they go to the host's
 * SimpleCategoryListenner, and goods are pushed back through updateGoods or updateBelviVanGoods,
 * which share one HWNewEndItemsAdapter created by the first non-null list. Category tabs come from
 * the static HWSplashViewModel.goodsCats or from health categories whose products are kept in the
 * tab tags. applyLegacyLayout sets a flag that later tab text sizing, sticky margins and adapter
 * creation read. Listeners reach the adapter only through its constructor call, so set them before
 * the first update.
 */
package com.jy.hotwheel.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.adapter.HWNewEndItemsAdapter;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWBelviVanGoodsList;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWBelviVanItemViewHolder;
import com.jy.hotwheel.main.activity.HWSplashActivity;
import com.jy.hotwheel.main.viewmodel.HWSplashViewModel;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.Logger;
import app.stats.BuriedTracker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NewCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener {
    public static int VIEW_TYPE_PRODUCT = 1;
    public static int VIEW_TYPE_BILLION = 2;
    // Display modes of the end row: channel goods list, or category tabs (self-buy / health).
    public static final int MODE_LIST = 0;
    public static final int MODE_TAB = 1;
    private TabLayout tabLayout;
    /**
     * Kept in the same order as the tabs in tabLayout, so indexOf on a tab gives its position; it
     * is cleared whenever the TabLayout's tabs are removed.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
    private ChildRecyclerView childRecycler;
    private Context context;
    /**
     * Null until the first non-null list reaches updateGoods or updateBelviVanGoods; both then
     * reuse this one adapter.
     */
    private HWNewEndItemsAdapter goodsAdapter;
    private SimpleCategoryListenner categoryListener;
    private RadioButton taobaoRadio, jingdongRadio, pinduoduoRadio, selfRadio;
    private HWNewProductItemViewHolder.Listenner productListener;
    private HWBelviVanItemViewHolder.Listenner belviVanListener;
    private StaggeredGridLayoutManager layoutManager;
    private TextView defaultSortText, salesSortText, returnSortText;
    private TextView officialSwitchName;
    private ImageView officialSwitchIcon;
    private ImageView couponSwitchIcon;
    /**
     * Copied from the init argument of each non-null update; setDisplayBg uses up a true value by
     * skipping one colour change.
     */
    private boolean initFlag = true;//初始化状态
    /**
     * Index into tabs of the highlighted category; it outlives rebinding, so bindTabs clamps it
     * and selects the same position again.
     */
    private int selectedTab = 0;
    /**
     * Toggle states mirrored by the icons' selected state; selectChannel resets them to coupon on
     * and official off.
     */
    public boolean couponOn = true, officialOn = false;
    /**
     * Starts at 0 to match the highlight set in the constructor; setSortType ignores a repeat of
     * the current value.
     */
    private int sortType = 0; // 0 综合  1 返利  2 销量
    /**
     * Same repeat rule as sortType, but for the self panel; onCheckedChanged sets it to -1 so the
     * next setSelfSortType(0) is not skipped.
     */
    private int selfSortType = 0; //综合排序
    private LinearLayout officialSwitchLayout;
    private LinearLayout selfHoverLayout;
    private TextView comprehensiveText, rebateText, subsidyText;
    private View comprehensiveBottom, rebateBottom, subsidyBottom;
    private LinearLayout tabContainer;
    private View viewSpace;
    private RadioGroup sourceGroup;
    private HorizontalScrollView sourceScroll;
    /**
     * False until applyLegacyLayout; applyTabTextSize and updateStickyMargin do nothing while it
     * is false.
     */
    private boolean legacyEnabled;

    /**
     * Finds the views, wires the listeners and sets the starting state: a two-column grid, the
     * first radio in bold, the default sort highlighted and channel 3 toggles. Tabs are bound here
     * only if goodsCats is already loaded; otherwise showChannelTabs binds them later.
     */
    public NewCategoryViewHolder(Context context, @NotNull View itemView) {
        super(itemView);
        this.context = context;
        tabContainer = itemView.findViewById(R.id.ll_hover_type);
        // Returning true consumes any touch that no child of the container handles, so it never
        // falls through to views beneath the sticky row.
        tabContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        tabLayout = itemView.findViewById(R.id.tl_new_end);
        taobaoRadio = itemView.findViewById(R.id.rb_taobao);
        jingdongRadio = itemView.findViewById(R.id.rb_jingdong);
        pinduoduoRadio = itemView.findViewById(R.id.rb_pinduoduo);
        selfRadio = itemView.findViewById(R.id.rb_self);
        sourceScroll = itemView.findViewById(R.id.hsv_source);
        viewSpace = itemView.findViewById(R.id.viewSpace);
        sourceGroup = itemView.findViewById(R.id.rg_source);
        childRecycler = itemView.findViewById(R.id.child_recycler);
        // Uses the shared static pool from HWSplashActivity, so item views can be reused by every
        // recycler attached to that pool.
        childRecycler.setRecycledViewPool(HWSplashActivity.recycledViewPool);
        sourceGroup.setOnCheckedChangeListener(this);
        childRecycler.addOnScrollListener(new ChildScrollListener());
        //默认为双列
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        childRecycler.setLayoutManager(layoutManager);
        // Only the bold style is set here; nothing is checked yet, so onCheckedChanged is not
        // called until checkTaobao or a user tap.
        taobaoRadio.getPaint().setFakeBoldText(true);
        List<HWGoodsCat> tabs = HWSplashViewModel.goodsCats;
        if (tabs != null) bindTabs(tabs);
        defaultSortText = itemView.findViewById(R.id.tvSelectDefault);
        salesSortText = itemView.findViewById(R.id.tvSelectSales);
        returnSortText = itemView.findViewById(R.id.tvSelectReturn);
        officialSwitchName = itemView.findViewById(R.id.tvOfficialSwitchName);
        officialSwitchIcon = itemView.findViewById(R.id.ivOfficialSwitch);
        couponSwitchIcon = itemView.findViewById(R.id.ivCouponSwitch);
        defaultSortText.setTextColor(Color.parseColor("#8300F9"));
        officialSwitchLayout = itemView.findViewById(R.id.llOfficialSwitch);
        selfHoverLayout = itemView.findViewById(R.id.ll_hover_type_self);
        comprehensiveText = itemView.findViewById(R.id.tvZongHe);
        rebateText = itemView.findViewById(R.id.tvFanLi);
        subsidyText = itemView.findViewById(R.id.tvBuTie);
        comprehensiveBottom = itemView.findViewById(R.id.viewZongHeBottom);
        rebateBottom = itemView.findViewById(R.id.viewFanLiBottom);
        subsidyBottom = itemView.findViewById(R.id.viewBuTieBottom);
        officialSwitchIcon.setOnClickListener(this);
        couponSwitchIcon.setOnClickListener(this);
        defaultSortText.setOnClickListener(this);
        salesSortText.setOnClickListener(this);
        returnSortText.setOnClickListener(this);
        comprehensiveText.setOnClickListener(this);
        rebateText.setOnClickListener(this);
        subsidyText.setOnClickListener(this);
        // Runs before any category listener can be set, so it only sets the label, weight and
        // toggles and notifies nobody.
        selectChannel(3);
    }

    /**
     * The listener is told first, then all three labels are greyed and one is highlighted. Value 1
     * maps to returnSortText and 2 to salesSortText. A value outside 0 to 2 still notifies and
     * greys all three but leaves this.sortType unchanged. Example: tapping tvSelectSales calls
     * setSortType(2), the listener gets 2, salesSortText turns highlighted and sortType becomes 2;
     * a second tap returns at the first check.
     */
    private void setSortType(int sortType) {
        if (sortType == this.sortType) return;
        if (categoryListener != null) categoryListener.onSortType(sortType);
        defaultSortText.setTextColor(Color.parseColor("#666666"));
        salesSortText.setTextColor(Color.parseColor("#666666"));
        returnSortText.setTextColor(Color.parseColor("#666666"));
        switch (sortType) {
            case 0: {
                defaultSortText.setTextColor(Color.parseColor("#8300F9"));
                this.sortType = 0;
            }
            break;
            case 1: {
                returnSortText.setTextColor(Color.parseColor("#8300F9"));
                this.sortType = 1;
            }
            break;
            case 2: {
                salesSortText.setTextColor(Color.parseColor("#8300F9"));
                this.sortType = 2;
            }
            break;
        }
    }

    /**
     * Same flow as setSortType for the self panel, but it also resets bold text and underline bars
     * and then restyles the chosen one. It returns early when the value equals selfSortType, which
     * is why onCheckedChanged first sets that field to -1.
     */
    private void setSelfSortType(int sortType) {
        if (sortType == selfSortType) return;
        if (categoryListener != null) categoryListener.onSortTypeSelf(sortType);
        comprehensiveText.setTextColor(Color.parseColor("#333333"));
        rebateText.setTextColor(Color.parseColor("#333333"));
        subsidyText.setTextColor(Color.parseColor("#333333"));
        comprehensiveText.setTypeface(Typeface.DEFAULT);
        rebateText.setTypeface(Typeface.DEFAULT);
        subsidyText.setTypeface(Typeface.DEFAULT);
        comprehensiveBottom.setBackgroundResource(R.color.transparent);
        rebateBottom.setBackgroundResource(R.color.transparent);
        subsidyBottom.setBackgroundResource(R.color.transparent);
        switch (sortType) {
            case 0: {
                comprehensiveText.setTextColor(Color.parseColor("#8300F9"));
                comprehensiveText.setTypeface(Typeface.DEFAULT_BOLD);
                comprehensiveBottom.setBackgroundResource(R.color.purple_8300f9);
                selfSortType = 0;
            }
            break;
            case 1: {
                rebateText.setTextColor(Color.parseColor("#8300F9"));
                rebateBottom.setBackgroundResource(R.color.purple_8300f9);
                rebateText.setTypeface(Typeface.DEFAULT_BOLD);
                selfSortType = 1;
            }
            break;
            case 2: {
                subsidyText.setTextColor(Color.parseColor("#8300F9"));
                subsidyBottom.setBackgroundResource(R.color.purple_8300f9);
                subsidyText.setTypeface(Typeface.DEFAULT_BOLD);
                selfSortType = 2;
            }
            break;
        }
    }

    /**
     * Rebuilds the category tabs from goodsCats. The old selection listener is removed first and
     * the new one is added only after every tab exists, so adding the pre-selected tab does not
     * call onCatId. The clamp keeps selectedTab in range: with 3 categories and selectedTab 5 it
     * becomes min(5, 2) = 2; with an empty list min(5, -1) = -1 and max(0, -1) = 0, and the loop
     * adds nothing.
     */
    private void bindTabs(List<HWGoodsCat> goodsCats) {
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        tabs.clear();
        selectedTab = Math.max(0, Math.min(selectedTab, goodsCats.size() - 1));
        for (int i = 0; i < goodsCats.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            TextView textView = new TextView(context);
            textView.setText(goodsCats.get(i).getCatName());
            textView.setGravity(Gravity.CENTER);
            // The size comes from a pixel dimension resource; in legacy mode applyTabTextSize
            // later replaces it with 13sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_12));
            // The tag holds the category so the selection callback can read its id without a
            // separate index lookup.
            textView.setTag(goodsCats.get(i));
            TextPaint paint = textView.getPaint();
            if (i == selectedTab) {
                textView.setTextColor(context.getResources().getColor(R.color.purple_8300f9));
                paint.setFakeBoldText(true);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.grey_333333));
                paint.setFakeBoldText(false);
            }
            tabs.add(tab);
            tab.setCustomView(textView);
            // The second argument selects only the tab at selectedTab, so the styling applied
            // above matches the real selection.
            tabLayout.addTab(tab, i == selectedTab);
        }
        applyTabTextSize();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is always the TextView built in the loop above, so the cast and
                // the tag read both hold.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(context.getResources().getColor(R.color.purple_8300f9));
                HWGoodsCat hwGoodsCat = (HWGoodsCat) textView.getTag();
                // Updated before onCatId so the listener receives the new position along with the
                // category id.
                selectedTab = tabs.indexOf(tab);
                if (categoryListener != null) {
                    categoryListener.onCatId(hwGoodsCat.getId(), selectedTab);
                }
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(context.getResources().getColor(R.color.grey_333333));
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Channel ids 3, 1 and 2 each set a label and a layout weight for the official switch; any
     * other id keeps the current label and weight. The toggles are reset every time without
     * sending onCouponStatus or onSpecialType.
     */
    private void selectChannel(int channelId) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) officialSwitchLayout.getLayoutParams();
        if (3 == channelId) {
            officialSwitchName.setText("天猫");
            params.weight = 5f;
        } else if (1 == channelId) {
            officialSwitchName.setText("京东自营");
            params.weight = 7f;
        } else if (2 == channelId) {
            officialSwitchName.setText("百亿补贴");
            params.weight = 7f;
        }
        officialSwitchLayout.setLayoutParams(params);
        couponOn = true;
        officialOn = false;
        officialSwitchIcon.setSelected(false);
        couponSwitchIcon.setSelected(couponOn);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating.
     * Example: density 2.625 gives 12 × 2.625 = 31.5, plus 0.5 is 32.0, so 32px.
     */
    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Both bindTabs and applyLegacyLayout call this, so the 13sp size applies whichever of the two
     * runs last.
     */
    private void applyTabTextSize() {
        if (!legacyEnabled) return;
        for (TabLayout.Tab tab : tabs) {
            View view = tab.getCustomView();
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            }
        }
    }

    /**
     * In legacy mode the card keeps 12dp side margins, and its top margin is 0 while stuck or 12dp
     * otherwise. Returning early when nothing changed avoids setLayoutParams, which requests a new
     * layout pass.
     */
    public void updateStickyMargin(boolean stick) {
        if (!legacyEnabled) return;
        View root = itemView.findViewById(R.id.layoutPreferredLegacyEnd);
        if (root == null || !(root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        int horizontal = dp(12);
        int topMargin = stick ? 0 : dp(12);
        if (params.leftMargin == horizontal
                && params.topMargin == topMargin
                && params.rightMargin == horizontal
                && params.bottomMargin == 0) {
            return;
        }
        params.setMargins(horizontal, topMargin, horizontal, 0);
        root.setLayoutParams(params);
    }

    public void setProductListener(HWNewProductItemViewHolder.Listenner listenner) {
        this.productListener = listenner;
    }

    public void setBelviVanListener(HWBelviVanItemViewHolder.Listenner listenner) {
        this.belviVanListener = listenner;
    }

    /**
     * Switches back to channel mode: the source radios and category tabs are shown, the self panel
     * is hidden, and tabs are rebuilt from goodsCats with the clamped selectedTab.
     */
    public void showChannelTabs() {
        sourceGroup.setVisibility(View.VISIBLE);
        sourceScroll.setVisibility(View.VISIBLE);
        selfHoverLayout.setVisibility(View.GONE);
        tabContainer.setVisibility(View.VISIBLE);
        List<HWGoodsCat> tabsData = HWSplashViewModel.goodsCats;
        if (tabsData != null) {
            bindTabs(tabsData);
        }
    }

    /**
     * Switches to health category mode with the source controls hidden. Products come from each
     * category bean, so switching tabs refreshes the grid here without asking the listener. A null
     * or empty list removes every tab and pushes an empty list with init true, which clears the
     * grid and scrolls to the top.
     */
    public void bindHealthCategories(List<YYHealthFoodCategoryBean> categories) {
        sourceGroup.setVisibility(View.GONE);
        sourceScroll.setVisibility(View.GONE);
        selfHoverLayout.setVisibility(View.GONE);
        tabContainer.setVisibility(View.VISIBLE);
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        tabs.clear();
        if (categories == null || categories.isEmpty()) {
            HWBelviVanGoodsList empty = new HWBelviVanGoodsList();
            empty.setProductItem(new ArrayList<>());
            updateBelviVanGoods(empty, false, true);
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            YYHealthFoodCategoryBean category = categories.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            TextView textView = new TextView(context);
            // A null category gets an empty label and a null tag; selecting it shows a null item
            // list with a total of 0.
            textView.setText(category == null ? "" : category.getName());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            textView.setTag(category);
            textView.setTextColor(context.getResources().getColor(i == 0 ? R.color.purple_8300f9 : R.color.grey_333333));
            textView.getPaint().setFakeBoldText(i == 0);
            tab.setCustomView(textView);
            tabs.add(tab);
            // TabLayout selects the first tab added to an empty layout; the listener is not
            // attached yet, so the first category's goods are pushed by hand after the loop.
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView == null) return;
                textView.setTextColor(context.getResources().getColor(R.color.purple_8300f9));
                textView.getPaint().setFakeBoldText(true);
                YYHealthFoodCategoryBean category = (YYHealthFoodCategoryBean) textView.getTag();
                HWBelviVanGoodsList goodsList = new HWBelviVanGoodsList();
                // hasMore is passed as false, so loading more stays off for health categories.
                goodsList.setProductItem(category == null ? null : category.getProductItemVos());
                goodsList.setTotal(goodsList.getProductItem() == null ? 0 : goodsList.getProductItem().size());
                updateBelviVanGoods(goodsList, false, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView == null) return;
                textView.setTextColor(context.getResources().getColor(R.color.grey_333333));
                textView.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        YYHealthFoodCategoryBean first = categories.get(0);
        HWBelviVanGoodsList goodsList = new HWBelviVanGoodsList();
        goodsList.setProductItem(first == null ? null : first.getProductItemVos());
        goodsList.setTotal(goodsList.getProductItem() == null ? 0 : goodsList.getProductItem().size());
        updateBelviVanGoods(goodsList, false, true);
    }

    /**
     * Sets the flag first so the applyTabTextSize call at the end takes effect. It then restyles
     * the row as a card: 12dp margins, a card background, the two top spacers hidden, and a 288 ×
     * 30dp centred source group.
     */
    public void applyLegacyLayout() {
        legacyEnabled = true;
        View root = itemView.findViewById(R.id.layoutPreferredLegacyEnd);
        if (root != null && root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams rootParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            int margin = dp(12);
            rootParams.setMargins(margin, margin, margin, 0);
            root.setLayoutParams(rootParams);
            root.setBackgroundResource(R.drawable.y_shop_card_bg);
        }
        View whiteSpace = itemView.findViewById(R.id.viewLegacyTopWhiteSpace);
        View greySpace = itemView.findViewById(R.id.viewLegacyTopGreySpace);
        if (whiteSpace != null) whiteSpace.setVisibility(View.GONE);
        if (greySpace != null) greySpace.setVisibility(View.GONE);

        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(dp(288), dp(30));
        groupParams.gravity = Gravity.CENTER_HORIZONTAL;
        groupParams.setMargins(0, dp(16), 0, dp(12));
        sourceGroup.setLayoutParams(groupParams);
        sourceGroup.setBackgroundResource(R.drawable.y_cps_channel_group_bg);
        sourceGroup.setPadding(0, 0, 0, 0);
        // Only these three buttons get equal shares of the group's width (0 width with weight 1);
        // selfRadio keeps its own layout params.
        RadioButton[] sourceButtons = new RadioButton[]{taobaoRadio, jingdongRadio, pinduoduoRadio};
        for (RadioButton button : sourceButtons) {
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, dp(30), 1f);
            params.setMargins(0, 0, 0, 0);
            button.setLayoutParams(params);
            button.setBackgroundResource(R.drawable.y_cps_channel_tab_bg);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        }

        tabLayout.setSelectedTabIndicatorHeight(dp(2));
        defaultSortText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        salesSortText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        returnSortText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        officialSwitchName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // Looked up only here; the coupon label is not kept in a field because only this restyling
        // uses it.
        TextView couponSwitchName = itemView.findViewById(R.id.tvCouponSwitchName);
        couponSwitchName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        viewSpace.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) childRecycler.getLayoutParams();
        childParams.leftMargin = dp(16);
        childParams.rightMargin = dp(4);
        childRecycler.setLayoutParams(childParams);
        // With clipToPadding off, the 88dp bottom padding leaves room for the last grid items to
        // scroll into instead of being clipped.
        childRecycler.setClipToPadding(false);
        childRecycler.setPadding(0, 0, 0, dp(88));
        applyTabTextSize();
        // An adapter created earlier is switched over as well; a later one gets the flag when
        // it is created.
        if (goodsAdapter != null) {
            goodsAdapter.setPreferredCpsStyle(true);
        }
    }

    /**
     * Checking the radio fires onCheckedChanged through sourceGroup's listener, which reports
     * channel 3 if a category listener is set.
     */
    public void checkTaobao() {
        taobaoRadio.setChecked(true);
    }

    /**
     * A null list is ignored, and initFlag stays as it was. The first non-null list builds the
     * adapter, and on that path hasMore and init are not passed to it. Later calls replace the
     * goods, set loading to the opposite of hasMore, refresh everything, and on init scroll to the
     * top and mark the adapter as initialised.
     */
    public void updateGoods(HWGoodsListCat goodsList, boolean hasMore, boolean init) {
        if (goodsList != null) {
            initFlag = init;
            if (goodsAdapter == null) {
                goodsAdapter = new HWNewEndItemsAdapter(childRecycler, goodsList, categoryListener, productListener, belviVanListener);
                goodsAdapter.setPreferredCpsStyle(legacyEnabled);
                childRecycler.setAdapter(goodsAdapter);
            } else {
                goodsAdapter.setGoods(goodsList.getList());
                goodsAdapter.setLoading(!hasMore);
                goodsAdapter.setCanLoadMore(hasMore);
                goodsAdapter.notifyDataSetChanged();
                if (init) {
                    childRecycler.scrollToPosition(0);
                    goodsAdapter.setInit(true);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        selfHoverLayout.setVisibility(View.GONE);
        taobaoRadio.getPaint().setFakeBoldText(false);
        jingdongRadio.getPaint().setFakeBoldText(false);
        pinduoduoRadio.getPaint().setFakeBoldText(false);
        selfRadio.getPaint().setFakeBoldText(false);
        switch (checkId) {
            case R.id.rb_taobao: {
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_TaoBao", null);
                //淘宝
                if (categoryListener != null) {
                    categoryListener.onChannelId(3);
                    selectChannel(3);
                }
                tabContainer.setVisibility(View.VISIBLE);
                taobaoRadio.getPaint().setFakeBoldText(true);
            }
            break;
            case R.id.rb_jingdong: {
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_JD", null);
                //京东
                if (categoryListener != null) {
                    categoryListener.onChannelId(1);
                    selectChannel(1);
                }
                tabContainer.setVisibility(View.VISIBLE);
                jingdongRadio.getPaint().setFakeBoldText(true);
            }
            break;
            case R.id.rb_pinduoduo: {
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_PDD", null);
                //多多
                if (categoryListener != null) {
                    categoryListener.onChannelId(2);
                    selectChannel(2);
                }
                tabContainer.setVisibility(View.VISIBLE);
                pinduoduoRadio.getPaint().setFakeBoldText(true);
            }
            break;
            case R.id.rb_self: {
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_ProprietaryProducts", null);
                //自营
                if (categoryListener != null) {
                    // Forcing -1 makes setSelfSortType(0) pass its repeat check, so the listener
                    // receives onSortTypeSelf(0) and the panel is restyled each time this radio is
                    // chosen.
                    selfSortType = -1;
                    setSelfSortType(0);
                }
                tabContainer.setVisibility(View.GONE);
                selfHoverLayout.setVisibility(View.VISIBLE);
                selfRadio.getPaint().setFakeBoldText(true);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_BillionsOfSubsidiesTAB");
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCouponSwitch: {
                if (categoryListener != null) {
                    if (couponOn) {
                        categoryListener.onCouponStatus(0);
                    } else {
                        categoryListener.onCouponStatus(1);
                    }
                    couponOn = !couponOn;
                    couponSwitchIcon.setSelected(couponOn);
                }
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_Coupons");
            }
            break;
            case R.id.ivOfficialSwitch: {
                if (categoryListener != null) {
                    if (officialOn) {
                        categoryListener.onSpecialType(0);
                    } else {
                        categoryListener.onSpecialType(1);
                    }
                    officialOn = !officialOn;
                    officialSwitchIcon.setSelected(officialOn);
                }
                // The tracking event is chosen by the label text that selectChannel last set.
                if ("京东自营".equals(officialSwitchName.getText().toString())) {
                    BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_JingDongProprietary");
                } else if ("百亿补贴".equals(officialSwitchName.getText().toString())) {
                    BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_BillionsSubsidies");
                } else {
                    BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_Tmall");
                }
            }
            break;
            case R.id.tvSelectDefault: {
                // The label ids map to sort values as the sortType field describes: tvSelectSales
                // sends 2 and tvSelectReturn sends 1.
                setSortType(0);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_Comprehensive");
            }
            break;
            case R.id.tvSelectSales: {
                setSortType(2);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_HighSales");
            }
            break;
            case R.id.tvSelectReturn: {
                setSortType(1);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_HighRebate");
            }
            break;
            case R.id.tvZongHe: {
                setSelfSortType(0);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_BillionsOfSubsidiesComprehensive");
            }
            break;
            case R.id.tvFanLi: {
                setSelfSortType(1);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_BillionsOfSubsidiesHighRebate");
            }
            break;
            case R.id.tvBuTie: {
                setSelfSortType(2);
                BuriedTracker.getInstance().trackShoppingPage("ZLHShoppingPage_HighSubsidies");
            }
            break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (categoryListener != null) {
            categoryListener.requestPageData();
        }
    }

    /**
     * Works like updateGoods but feeds product items through setBelviVanGoods. Because the two
     * methods share one adapter, whichever runs first decides which list type is passed to the
     * adapter's constructor.
     */
    public void updateBelviVanGoods(HWBelviVanGoodsList goodsList, boolean hasMore, boolean init) {
        if (goodsList != null) {
            initFlag = init;
            if (goodsAdapter == null) {
                goodsAdapter = new HWNewEndItemsAdapter(childRecycler, goodsList, categoryListener, productListener, belviVanListener);
                goodsAdapter.setPreferredCpsStyle(legacyEnabled);
                childRecycler.setAdapter(goodsAdapter);
            } else {
                goodsAdapter.setBelviVanGoods(goodsList.getProductItem());
                goodsAdapter.setLoading(!hasMore);
                goodsAdapter.setCanLoadMore(hasMore);
                goodsAdapter.notifyDataSetChanged();
                if (init) {
                    childRecycler.scrollToPosition(0);
                    goodsAdapter.setInit(true);
                }
            }
        }
    }

    /**
     * Passes the nested grid's scroll events to the category listener; events are dropped while
     * none is set.
     */
    public class ChildScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (categoryListener != null)
                categoryListener.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (categoryListener != null) categoryListener.onScroll(recyclerView, dx, dy);
        }
    }

    /**
     * Callbacks the host implements. The channel ids sent are 3, 1 and 2. Coupon and special type
     * values are 1 for on and 0 for off. onCatId carries the category id and its tab index. Sort
     * values range from 0 to 2.
     */
    public interface SimpleCategoryListenner {
        void onChannelId(int id);

        void onCatId(String catId, int pos);

        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

        void onScroll(RecyclerView recyclerView, int dx, int dy);

        void onDrawerClicked();

        void onSortType(int sortType);

        void onCouponStatus(int couponStatus);

        void onSpecialType(int type);

        void onSortTypeSelf(int sortType);

        void requestPageData();
    }

    /**
     * Sets the spacer colour, except that the first call after an update with init true is skipped
     * and clears the flag. Example: after updateGoods(list, true, true), the next setDisplayBg
     * returns early and a later one applies the colour. Color.parseColor throws
     * IllegalArgumentException on text it cannot parse.
     */
    public void setDisplayBg(String displayBg) {
        Logger.debug("displayBg", displayBg + "  " + initFlag);
        if (initFlag) {
            initFlag = false;
            return;
        }
        viewSpace.setBackgroundColor(Color.parseColor(displayBg));
    }

    public final ChildRecyclerView getChildRecycler() {
        return childRecycler;
    }

    public void setCategoryListener(SimpleCategoryListenner categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * Static accessors taking an instance expose private state to outside callers; getTabs returns
     * the live list itself.
     */
    public static Context getContext(NewCategoryViewHolder instance) {
        return instance.context;
    }

    /**
     * Changes only the stored index, not the TabLayout's selection; it takes effect at the next
     * bindTabs, after clamping.
     */
    public static int setSelectedTab(NewCategoryViewHolder instance, int tab) {
        instance.selectedTab = tab;
        return tab;
    }

    public static ArrayList getTabs(NewCategoryViewHolder instance) {
        return instance.tabs;
    }

    public static int getSelectedTab(NewCategoryViewHolder instance) {
        return instance.selectedTab;
    }

    public static SimpleCategoryListenner getCategoryListener(NewCategoryViewHolder instance) {
        return instance.categoryListener;
    }
}
