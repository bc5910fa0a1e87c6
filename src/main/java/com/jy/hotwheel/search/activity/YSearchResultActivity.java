/*
 * Shows search results for a keyword passed in the launching intent and lets the user search
 * again, using either a fuzzy layout (per-platform picks plus a goods feed) or a precise layout (a
 * tabbed goods list). UI events from the input helper, the tab bar and the click handlers go to
 * the view model as a setter followed by a reload call. Results come back through LiveData
 * observers that rebuild or update the shared adapter. A loading observer shows an animated image
 * and keeps it up for at least two seconds by means of a countdown timer.
 */
package com.jy.hotwheel.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.widget.ParentRecyclerView;
import com.jy.hotwheel.search.adapter.YSearchResultAdapter;
import com.jy.hotwheel.search.dialog.HWPddAuthDialog;
import com.jy.hotwheel.search.interfaces.YSearchListener;
import com.jy.hotwheel.search.interfaces.YSearchTabListener;
import com.jy.hotwheel.search.model.YYSearchResultAiRecommendBean;
import com.jy.hotwheel.search.viewmodel.YSearchViewModel;
import com.jy.okhttp.Utils.LogUtil;

import app.util.FormatUtils;
import app.search.entity.SearchMultiItem;
import app.search.view.SearchTabBar;
import app.search.view.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 *
 */
public class YSearchResultActivity extends HWBaseLifeCycleActivity<YSearchViewModel> implements YSearchListener, YSearchTabListener {

    /**
     * View fields are filled by YSearchResultActivity_ViewBinding from the layout ids below, and
     * cleared again by its unbind.
     */
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivDelete)
    public ImageView ivDelete;
    @BindView(R.id.ivSearchIng)
    public ImageView ivSearchIng;
    @BindView(R.id.llSearchTab)
    public LinearLayout llSearchTab;
    @BindView(R.id.llResultMy)
    public LinearLayout llResultMy;
    @BindView(R.id.recyclerSearchResult)
    public ParentRecyclerView mRv;
    /**
     * The overlay only appears for keywords longer than 20 characters and is hidden whenever the
     * edit box gains focus.
     */
    @BindView(R.id.tvSearchEdit)
    public TextView tvSearchEdit;//搜索的时候，如果用户输入的长度大于20的时候，只显示前面的内容，如果点击，需要获取焦点

    /**
     * Always this activity; the input and tab helpers receive it as their context.
     */
    private FragmentActivity fragmentActivity;
    private String keyWord;
    private String defaultKeyWord;
    private SearchTextWatcher searchInputHelper;
    private SearchTabBar searchTabHelper;
    private YSearchResultAdapter adapter;
    /**
     * Each instance of this activity has its own timer. cancelCountDown clears it
     * on destroy and before each new countdown.
     */
    private HWCountDownTimer countDownTimer;
    /**
     * Set when loading turns on and read when it turns off to work out how long the animation has
     * already been shown.
     */
    private long lastLoadingStartTime; // 记录loading开始时间戳
    /**
     * Minimum time in milliseconds that the loading animation stays visible, enforced through
     * startCountDown.
     */
    private static final int LOADING_MIN_DURATION = 2000; // 设置请求的时间小于这个时间需要展示一会然后在显示其他的界面
    /**
     * Holds the most recent batch delivered by moreGoodsLiveData, not the whole accumulated list.
     */
    private List<HWHomeGood> resultList;

    /**
     * Reads the initial keyword and hint from the intent, fills the edit box and starts the first
     * search.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        keyWord = intent.getStringExtra("keyWord");
        defaultKeyWord = intent.getStringExtra("defaultKeyWord");
        etSearch.setText(keyWord);
        etSearch.setSelection(etSearch.getText().length());//将焦点设置到末尾

        // Returns before the view model is touched, leaving the hint unset and the long-keyword
        // overlay hidden.
        if (viewModel == null) {
            return;
        }
        viewModel.setKeyword(keyWord);
        viewModel.search(keyWord, true);
        etSearch.setHint(defaultKeyWord);
        // Example: a 25-character keyword shows the overlay with the full text; a 20-character one
        // leaves it hidden.
        if (keyWord.length() > 20) {//如果关键词数量大于20的话，那么就需要显示另外一个view
            tvSearchEdit.setVisibility(View.VISIBLE);
            tvSearchEdit.setText(etSearch.getText());
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
    }

    /**
     * The coupon-only switch, the channel and the sort type each store their filter in the view
     * model and then call loadMoreGoods to re-query with it.
     */
    @Override
    public void onVisibilityChanged(boolean isOpenCoupon) {
        viewModel.setCouponOnly(isOpenCoupon);
        viewModel.loadMoreGoods();
    }

    /**
     * Pull-to-load fetches the next page; the new items arrive through moreGoodsLiveData and are
     * appended to the adapter.
     */
    @Override
    public void onRefresh() {
        viewModel.loadNextPage();
    }

    @Override
    public void onChannelId(int channelId) {
        viewModel.setChannel(channelId);
        viewModel.loadMoreGoods();
    }

    /**
     * Shared handler for the four clickable views wired up by the binding class; the parent's
     * handler runs first.
     */
    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.tvSearch, R.id.tvSearchEdit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDelete:
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                onSearch();
                break;
            case R.id.tvSearchEdit:
                //点击代表用户要修改搜索词了,那么隐藏tv，然后输入框的焦点打开
                tvSearchEdit.setVisibility(View.GONE);
                etSearch.requestFocus();
                break;
        }
    }

    /**
     * Sets up the list and the input and tab helpers, then hides the tab bar until
     * showPreciseResult reveals it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = this;
        setContentView(R.layout.y_activity_search_result);
        mRv.initLayoutManager();
        mRv.setNestedScrollingEnabled(false);
        // All item animation durations are zero and change animations are off, so swapping or
        // appending items redraws without motion; the cast requires the list's item animator to be
        // a SimpleItemAnimator.
        mRv.getItemAnimator().setAddDuration(0);
        mRv.getItemAnimator().setChangeDuration(0);
        mRv.getItemAnimator().setMoveDuration(0);
        mRv.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);

        searchInputHelper = new SearchTextWatcher(fragmentActivity);
        // The watcher drives the delete icon and reports back through this activity's
        // YSearchListener callbacks.
        searchInputHelper.bind(etSearch, ivDelete, this);

        searchTabHelper = new SearchTabBar(fragmentActivity, llSearchTab);
        searchTabHelper.setTabListener(this);
        llSearchTab.setVisibility(View.GONE);
        etSearch.clearFocus();
        // When focus is lost, the long-keyword check uses the view model's keyword rather than the
        // edit box text, so the overlay reflects the last keyword that was set there.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                LogUtil.d("devtag", "onFocusChange---"+hasFocus);
                if (hasFocus) {//只有在获取焦点的时候，才会显示 x
                    ivDelete.setVisibility(View.VISIBLE);
                    if (tvSearchEdit.getVisibility() == View.VISIBLE) {
                        //代表之前tv可见，获取焦点之后要改为gone
                        tvSearchEdit.setVisibility(View.GONE);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                    if (viewModel.getKeyword().length() > 20) {//如果关键词数量大于20的话，那么就需要显示另外一个view
                        tvSearchEdit.setVisibility(View.VISIBLE);
                        tvSearchEdit.setText(etSearch.getText());
                    }
                }
            }
        });
    }

    /**
     * Runs a new search from the edit box contents, then scrolls back to the top and drops focus
     * so the overlay rule can apply.
     */
    @Override
    public void onSearch() {
        hideSoftKeyboard(getCurrentFocus());
        String keyword = etSearch.getText() + "";
        // Empty input falls back to the hint, which initData set to defaultKeyWord. Example: an
        // empty box with the hint "shoes" searches for "shoes".
        if (FormatUtils.isEmptyOrNull(keyword)) {
            keyword = etSearch.getHint() + "";
        }
        //搜索的时候，如果为空就显示之前的热搜

        viewModel.search(keyword, true);
        mRv.scrollToPosition(0);
        etSearch.clearFocus();
    }

    /**
     * Restores the result area and cancels any pending countdown, so its onFinish2 cannot run
     * after the activity is gone.
     */
    @Override
    public void onDestroy() {
        updateSearchState(2);
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Copies the reason text of each recommendation onto the goods item in list order. For a null
     * or empty list the item's existing reasons are left untouched.
     */
    private void fillRecommendReasons(HWHomeGood hwHomeGood, List<YYSearchResultAiRecommendBean> listRecommend) {
        List<String> reasons = new ArrayList<>();
        if (listRecommend != null && listRecommend.size() > 0) {
            for (int i = 0; i < listRecommend.size(); i++) {
                reasons.add(listRecommend.get(i).getReason());
            }
            hwHomeGood.setRecommendAccounts(reasons);
        }
    }

    @Override
    public void onSortType(int sortType) {
        viewModel.setSortType(sortType);
        viewModel.loadMoreGoods();
    }

    /**
     * 取消动画倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 更新搜索状态 1:搜索中 2:搜索结束
     */
    private void updateSearchState(int state) {
        switch (state) {
            case 1:
                llResultMy.setVisibility(View.GONE);
                ivSearchIng.setVisibility(View.VISIBLE);
                // Glide loads the animated resource into the spinner view each time state 1 is
                // entered.
                Glide.with(this).load(R.mipmap.y_search_gif).into(ivSearchIng);
                break;
            case 2:
                llResultMy.setVisibility(View.VISIBLE);
                ivSearchIng.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Schedules the switch back to state 2 after timeLong milliseconds. The one-second ticks do
     * nothing; only the finish callback matters.
     */
    private void startCountDown(long timeLong) {
        cancelCountDown();
        countDownTimer = new HWCountDownTimer(timeLong, 1000) {
            @Override
            public void onTick2(long millisUntilFinished) {

            }

            @Override
            public void onFinish2() {
                updateSearchState(2);
            }
        }.start();
    }

    /**
     * Builds the fuzzy layout: an optional title, the self-run pick as type 2, the other platform
     * picks as type 3, then a type 4 row and a type 5 feed row. Example: only the tb and pdd picks
     * present gives [title, tb, pdd, type 4, type 5].
     */
    private void showFuzzyResult(HWGoodsListCat searchResultBean) {
        LogUtil.d("devtag", "我是模糊搜索");
        List<SearchMultiItem> selfPickGoodsList = new ArrayList<>();
        boolean haveTitle = false;
        if (searchResultBean != null) {
            SearchMultiItem searchMultiItemTitle = new SearchMultiItem(SearchMultiItem.ITEM_TYPE_1, "title");
            HWHomeGood selfPickGoods = searchResultBean.getSelfPickGoods();//自营
            HWHomeGood tbPickGoods = searchResultBean.getTbPickGoods();//淘宝
            HWHomeGood jdPickGoods = searchResultBean.getJdPickGoods();//京东
            HWHomeGood pddPickGoods = searchResultBean.getPddPickGoods();//拼多多

            if (selfPickGoods != null) {
                fillRecommendReasons(selfPickGoods, searchResultBean.getSelfPickReason());
                selfPickGoodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_2, selfPickGoods));
                haveTitle = true;
            }
            if (tbPickGoods != null) {
                fillRecommendReasons(tbPickGoods, searchResultBean.getTbPickReason());
                selfPickGoodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_3, tbPickGoods));
                haveTitle = true;
            }
            if (jdPickGoods != null) {
                fillRecommendReasons(jdPickGoods, searchResultBean.getJdPickReason());
                selfPickGoodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_3, jdPickGoods));
                haveTitle = true;
            }
            if (pddPickGoods != null) {
                fillRecommendReasons(pddPickGoods, searchResultBean.getPddPickReason());
                selfPickGoodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_3, pddPickGoods));
                haveTitle = true;
            }
            // The title is inserted at the front only if at least one pick was added.
            if (haveTitle) {
                selfPickGoodsList.add(0, searchMultiItemTitle);
            }
            selfPickGoodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_4, null));
            selfPickGoodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_5, "newCpsList"));
            // The adapter is reused across fuzzy results: its history recommendation and goods are
            // cleared so data from the previous keyword does not linger.
            if (this.adapter == null) {
                adapter = new YSearchResultAdapter(selfPickGoodsList, this);
                mRv.setAdapter(adapter);
            } else {
                adapter.setHistoryRecommend(null);
                adapter.setList(selfPickGoodsList);
                adapter.notifyDataSetChanged();
                adapter.clearGoods();
            }
        }
        // Leaving the precise layout hides the tab bar and reapplies the current channel, sort and
        // coupon filter to the adapter.
        if (llSearchTab.getVisibility() != View.GONE) {
            llSearchTab.setVisibility(View.GONE);
            adapter.filter(viewModel.getChannel(), viewModel.getSortType(), viewModel.getCouponOnly());
        }
    }

    /**
     * Builds the precise layout and always replaces the adapter, which also discards any fuzzy
     * adapter.
     */
    private void showPreciseResult(HWGoodsListCat searchResultBean) {
        // The tab bar's selection is restored from the view model only when the bar goes from
        // hidden to shown.
        if (llSearchTab.getVisibility() != View.VISIBLE) {
            llSearchTab.setVisibility(View.VISIBLE);
            searchTabHelper.restoreState(viewModel.getChannel(), viewModel.getSortType(), viewModel.getCouponOnly());
        }
        List<SearchMultiItem> goodsList = new ArrayList<>();
        if (searchResultBean != null) {
            // A null or empty goods list yields a single type 8 row in place of goods.
            if (searchResultBean.getList() == null || searchResultBean.getList().size() <= 0) {
                goodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_8, ""));
            } else {
                List<HWHomeGood> tempList = searchResultBean.getList();
                for (int i = 0; i < searchResultBean.getList().size(); i++) {
                    goodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_3, tempList.get(i)));
                }
            }
            if (searchResultBean.getSameCatSku() != null && searchResultBean.getSameCatSku().size() > 0) {
                List<HWHomeGood> temp2List = searchResultBean.getSameCatSku();
                for (int i = 0; i < temp2List.size(); i++) {
                    // In the same-category block the first item is type 6 and the rest are type 3.
                    // Example: three same-category items give [type 6, type 3, type 3] after the
                    // main goods.
                    if (i == 0) {
                        goodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_6, temp2List.get(i)));
                    } else {
                        goodsList.add(new SearchMultiItem(SearchMultiItem.ITEM_TYPE_3, temp2List.get(i)));
                    }
                }
            }
        }
        adapter = new YSearchResultAdapter(goodsList, this);
        mRv.setAdapter(adapter);
        adapter.setKeyword(viewModel.getKeyword());
    }

    /**
     * Registers every result observer with this activity as lifecycle owner, then calls the
     * parent's hook last.
     */
    @Override
    public void onViewModelReady() {
        //精准搜索
        viewModel.goodsLiveData.observe(this, new Observer<HWGoodsListCat>() {
            @Override
            public void onChanged(HWGoodsListCat searchResultBean) {
                LogUtil.d("devtag", "我是精准搜索");
                showPreciseResult(searchResultBean);
            }
        });
        viewModel.errorLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // An error is rendered by passing a fresh, unfilled result object through the
                // precise path.
                showPreciseResult(new HWGoodsListCat());
            }
        });
        //模糊搜索
        viewModel.typeGoodsLiveData.observe(this, new Observer<HWGoodsListCat>() {
            @Override
            public void onChanged(HWGoodsListCat hwGoodsListCat) {
                showFuzzyResult(hwGoodsListCat);
            }
        });
        //模糊搜索的cps
        viewModel.goodsListLiveData.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> hwHomeGoodList) {
                LogUtil.d("searchLog", "我是模糊搜索----cps");
                // Feed updates for the fuzzy layout replace the adapter's goods, and are dropped
                // if no adapter exists yet.
                if (adapter != null) {
                    adapter.refreshGoods(hwHomeGoodList);
                }
            }
        });


        viewModel.historyRecommendLiveData.observe(this, new Observer<HWHomeGood>() {
            @Override
            public void onChanged(HWHomeGood hwHomeGood) {
                LogUtil.d("searchLog", "我是历史搜索的结果回调-----------");
                if (adapter != null) {
                    adapter.setKeyword(viewModel.getKeyword());
                    adapter.setHistoryRecommend(hwHomeGood);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //更多
        viewModel.moreGoodsLiveData.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> hwHomeGoods) {
                resultList = hwHomeGoods;
                if (adapter != null) {
                    LogUtil.d("searchLog", "moreLiveData ----");
                    adapter.appendGoods(hwHomeGoods);
                }
            }
        });
        //授权刷新
        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Every change shows the authorisation dialog, whatever the Boolean value.
                new HWPddAuthDialog().show(getSupportFragmentManager(), "");
            }
        });
        //显示加载动画
        viewModel.loadingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.d("searchLog", "showLoadingLiveData ----" + aBoolean);
                // Example: loading ends 500 ms after it started, so the animation is held for
                // another 1500 ms; if it ends after 2500 ms, the results show at once.
                if (aBoolean) {
                    lastLoadingStartTime = System.currentTimeMillis();
                    // Cancelling here stops an earlier countdown from hiding the spinner of this
                    // new request.
                    cancelCountDown();
                    updateSearchState(1);
                } else {
                    long elapsed = System.currentTimeMillis() - lastLoadingStartTime;
                    if (elapsed < LOADING_MIN_DURATION) {
                        startCountDown(LOADING_MIN_DURATION - elapsed);
                    } else {
                        updateSearchState(2);
                    }
                }
            }
        });
        super.onViewModelReady();
    }
}
