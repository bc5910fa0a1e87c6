/*
 * Shows goods search results. The keyword from the launching intent is searched first. After that,
 * the search box, the sort tabs, the channel radio group, the submit button and pull-up loading
 * each push their choice into the view model and call search or requestSearch again. Results come
 * back through LiveData observers registered in onViewModelReady: the first delivery creates the
 * adapter, later full lists replace its contents, errors clear it, and load-more pages append to
 * it. A cached copy of the user's VIP flag and level is compared with the login manager in
 * onStart, so a login or membership change reruns the search. Buy, share and VIP actions from item
 * view holders reach the view model or main screen when logged in, and the login screen otherwise.
 */
package com.jy.hotwheel.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.home.widget.HWSearchEditText;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.search.adapter.HWSearchResultAdapter;
import com.jy.hotwheel.search.dialog.HWPddAuthDialog;
import com.jy.hotwheel.search.viewmodel.HWSearchResultViewModel;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.stats.BuriedTracker;
import app.util.ActivityUrlOpener;

import java.util.ArrayList;
import java.util.List;

public class HWSearchResultActivity extends HWBaseToImageViewerActivity<HWSearchResultViewModel>
        implements RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, HWNewProductItemViewHolder.Listenner, TextWatcher {

    /**
     * Tabs in the order they were added, so indexOf in the tab listener gives position 0, 1 or 2;
     * cleared and refilled by each initSortTabs call.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();

    @BindView(R.id.et_search)
    public HWSearchEditText mSearchEt;

    @BindView(R.id.iv_delete)
    public ImageView mDeleteIv;

    @BindView(R.id.rg_source)
    public RadioGroup mChannelRg;

    @BindView(R.id.rb_jingdong)
    public RadioButton jingdongRb;

    @BindView(R.id.rb_pinduoduo)
    public RadioButton pinduoduoRb;

    @BindView(R.id.tl_search_result)
    public TabLayout mTl;

    @BindView(R.id.srl_search_result)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.rv_search_result)
    public RecyclerView mSearchResultRv;

    /**
     * Created by the first goods or error delivery; the load-more observer reads the adapter back
     * from the RecyclerView, so appended pages are dropped until one of those has arrived.
     */
    private HWSearchResultAdapter adapter;

    /**
     * Snapshot of the logged-in user's VIP flag and level from the last sync, null when logged
     * out; isUserChanged compares it with the login manager to decide whether results must be
     * reloaded.
     */
    private UserDetail userDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(false);

        setContentView(R.layout.hw_activity_search_result);
    }

    private void hideSoftInput() {
        // The search box's window token identifies this window, so the keyboard closes whichever
        // view in it has focus; HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds one tab per label, each with a TextView custom view whose tag is the sort type later
     * passed to the view model: 0 for the first tab, 1 for the second and 2 for every later one.
     * Only the first tab starts highlighted.
     */
    private void initSortTabs(List<String> sortTypes) {
        mTl.removeAllTabs();
        tabs.clear();
        for (int i = 0; i < sortTypes.size(); i++) {
            TabLayout.Tab tab = mTl.newTab();
            TextView tv = new TextView(this);
            tv.setText(sortTypes.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
            tv.setGravity(Gravity.CENTER);
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                tv.setTag(0);
            } else if (i == 1) {
                tv.setTextColor(getResources().getColor(R.color.grey_666666));
                tv.setTag(1);
            } else {
                tv.setTextColor(getResources().getColor(R.color.grey_666666));
                tv.setTag(2);
            }
            tabs.add(tab);
            tab.setCustomView(tv);
            mTl.addTab(tab);
        }
        // Selecting a tab logs an event, recolours it, sets the sort type from its tag and reruns
        // the search; the previous tab is greyed in onTabUnselected, and reselecting the current
        // tab does nothing.
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position only picks the tracking event; the sort type comes from the tag, so a
                // fourth tab would log nothing here yet still sort as type 2.
                int position = tabs.indexOf(tab);
                switch (position) {
                    case 1:
                        BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                                "ZLHSearchGoodsPage_HighSales", null);
                        break;
                    case 2:
                        BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                                "ZLHSearchGoodsPage_HighCommission", null);
                        break;
                    case 0:
                        BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                                "ZLHSearchGoodsPage_Ranking ", null);
                        break;
                }

                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                viewModel.setSortType((Integer) tv.getTag());
                // Reset before requesting so that pull-up loading works again after an earlier
                // result set reported no more data.
                mSrl.resetNoMoreData();
                viewModel.requestSearch(mSearchEt.getText().toString().trim());
                hideSoftInput();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.grey_666666));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns false when both sides are logged out and true when exactly one side is null.
     * Otherwise it returns true if the VIP flag or the level differs. Example: cached level 1 and
     * manager level 2 with the same VIP flag gives true; the same level and flag gives false.
     */
    private boolean isUserChanged() {
        if (userDetail == null && HWLoginManager.getInstance().getUserDetail() == null) return false;

        if (userDetail == null || HWLoginManager.getInstance().getUserDetail() == null) {
            return true;
        } else {
            return !(userDetail.isVip() == HWLoginManager.getInstance().getUserDetail().isVip()
                    && userDetail.getUserLevel() == HWLoginManager.getInstance().getUserDetail().getUserLevel());
        }
    }

    /**
     * Copies the VIP flag and level into the cache when logged in, reusing the existing object, or
     * clears it on logout, so isUserChanged reports false until the user changes again.
     */
    private void syncUserDetail() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            if (userDetail == null) userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        } else {
            userDetail = null;
        }
    }

    /**
     * A blank or whitespace-only keyword skips the reset and the search but still logs the button
     * event and hides the keyboard.
     */
    private void doSearch() {
        BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                "ZLHSearchGoodsPage_SearchButton", null);
        if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
            mSrl.resetNoMoreData();
            viewModel.search(mSearchEt.getText().toString().trim(), true, true);
        }
        hideSoftInput();
    }

    @Override
    public void initData() {
        // The intent's keyword extra is searched directly, before the box text exists as a source;
        // initWidgets puts the same extra into the box for later searches.
        viewModel.search(getIntent().getStringExtra("keyword"),
                false, true);
        viewModel.loadSelectedKeywords();

        // Seeds the user cache inline rather than through syncUserDetail, leaving it null when
        // logged out.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        }
    }

    @Override
    public void initViews() {
        mChannelRg.setOnCheckedChangeListener(this);
        mSrl.setOnLoadMoreListener(this);
        mSearchEt.addTextChangedListener(this);
        // Returning false lets the editor's default handling continue after the IME search action
        // has run doSearch.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });
    }

    @Override
    public void initWidgets() {
        setImmersive(true);
        setupStatusBarPlaceholder();

        StatusBarUtil.setStatusBarColor(this, -1);

        mSearchEt.setText(getIntent().getStringExtra("keyword"));
        mSearchResultRv.setLayoutManager(new LinearLayoutManager(this));

        // Tab order fixes the sort type each label sends: first 0, second 1, third 2.
        List<String> sortTabs = new ArrayList<>();
        sortTabs.add("综合排序");
        sortTabs.add("卖得好");
        sortTabs.add("补贴高");
        initSortTabs(sortTabs);
    }

    @Override
    public void onViewModelReady() {
        // Checking rb_jingdong fires onCheckedChanged if it was not already checked, which
        // switches to channel 1 and reruns the search, before the authorization dialog opens.
        viewModel.errorSoldOutLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 拼多多未授权
                jingdongRb.setChecked(true);

                HWPddAuthDialog dialog = new HWPddAuthDialog();
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        // A full result list replaces whatever the adapter showed, and setShowEmpty lets an empty
        // list render the adapter's empty state. The user cache is resynced here, so onStart
        // reloads only for changes made after these results were fetched.
        viewModel.goodsListLiveData.observe(this, new Observer<HWGoodsListCat>() {
            @Override
            public void onChanged(HWGoodsListCat hwGoodsListCat) {
                if(adapter == null){
                    adapter = new HWSearchResultAdapter(hwGoodsListCat.getList(), HWSearchResultActivity.this);
                    adapter.setShowEmpty(true);
                    mSearchResultRv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else{
                    adapter.setShowEmpty(true);
                    adapter.setGoods(hwGoodsListCat.getList());
                    adapter.notifyDataSetChanged();
                }

                if (isUserChanged()) syncUserDetail();
            }
        });

        // On error the list is swapped for an empty one, so the empty state is shown instead of
        // stale results.
        viewModel.errorLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(adapter == null){
                    adapter = new HWSearchResultAdapter(new ArrayList<>(), HWSearchResultActivity.this);
                    adapter.setShowEmpty(true);
                    mSearchResultRv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else{
                    adapter.setShowEmpty(true);
                    adapter.setGoods(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Appends a load-more page to the adapter attached to the RecyclerView; this local
        // variable shadows the field.
        viewModel.goodsLiveData.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> awpGoods) {
                HWSearchResultAdapter adapter = (HWSearchResultAdapter) mSearchResultRv.getAdapter();
                if (adapter != null) {
                    adapter.addGoods(awpGoods);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Ends the pull-up spinner; false also blocks further loading until a new search calls
        // resetNoMoreData.
        viewModel.hasMoreLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });

        viewModel.taobaoQueryLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWFriendlyRemindDialog dialog = new HWFriendlyRemindDialog();
                dialog.show(getSupportFragmentManager(), "taobao");
            }
        });

        // Each posted model starts the share screen with it as the short_url_model extra, while
        // results on shortUrlResultLiveData are handed to ActivityUrlOpener instead.
        viewModel.shortUrlLiveData.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel m) {
                Intent intent = new Intent(HWSearchResultActivity.this,
                        HWNewShareGoodsActivity.class);
                intent.putExtra("short_url_model", m);
                startActivity(intent);
            }
        });

        viewModel.shortUrlResultLiveData.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel model) {
                ActivityUrlOpener.openShortUrl(HWSearchResultActivity.this, model);
            }
        });
    }

    @Override

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the delete icon for any non-empty text; INVISIBLE rather than GONE keeps its
        // space, so the search box does not shift.
        if (s.length() >= 1) {
            mDeleteIv.setVisibility(View.VISIBLE);
        } else {
            mDeleteIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_jingdong: // 京东
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                        "ZLHSearchGoodsPage_SearchJD", null);
                viewModel.setChannel(1);
                break;

            case R.id.rb_pinduoduo: // 拼多多
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                        "ZLHSearchGoodsPage_SearchPDD", null);
                viewModel.setChannel(2);
                break;

            case R.id.rb_taobao: // 淘宝
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                        "ZLHSearchGoodsPage_SearchTB", null);
                viewModel.setChannel(3);
                break;

            case R.id.tv_sort_synthesis: // 综合
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage",
                        "ZLHSearchGoodsPage_SearchJD", null);
                viewModel.setSortType(0);
                break;

            case R.id.tv_sort_sales_volume: // 销量
                viewModel.setSortType(1);
                break;

            case R.id.tv_sort_highpayback: // 高返
                viewModel.setSortType(2);
                break;
        }

        hideSoftInput();
        mSrl.resetNoMoreData();
        viewModel.requestSearch(mSearchEt.getText().toString().trim());
    }

    @Override
    public void onGoCpsBuy(HWHomeGood good) {
        // When logged in, the good is passed to the view model with action 1 (onShareGoods uses
        // 2); otherwise the login screen opens with a class in its entry extra.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            viewModel.actionOnGoods(good, 1);
        } else {
            Intent intent = new Intent(this, HWLoginActivity.class);
            intent.putExtra("entry", YYYMainShopFragment.class);
            startActivity(intent);
        }
    }

    @Override
    public void onShareGoods(HWHomeGood good) {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            viewModel.actionOnGoods(good, 2);
        } else {
            Intent intent = new Intent(this, HWLoginActivity.class);
            intent.putExtra("entry", HWSearchResultActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends the login-success action with "tag_vip_fragment" set to VIP_INDEX to the main screen.
     */
    @Override
    public void onGoVip() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, HWMainActivity.class);
            intent.setAction(HWLoginManager.actionLoginSuccess);
            intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, HWLoginActivity.class);
            intent.putExtra("entry", HWSearchResultActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Wired through the generated view binding with debounced listeners; clearing the text through
     * iv_delete also hides the icon via afterTextChanged.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finishWithAnimation();
                break;
            }
            case R.id.iv_delete: {
                mSearchEt.setText("");
                break;
            }
            case R.id.tv_search: {
                doSearch();
                break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Calls requestSearch without resetting no-more-data, unlike the tab and channel handlers;
        // the appended page arrives through goodsLiveData and the end state through
        // hasMoreLiveData.
        viewModel.requestSearch(mSearchEt.getText().toString().trim());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reruns the search when the cached VIP flag or level no longer matches the login manager.
        // For example, returning logged in from the login screen gives a null cache and a non-null
        // manager, so the result is true. Unlike the other callers, this passes the untrimmed box
        // text.
        if (isUserChanged()) {
            viewModel.search(mSearchEt.getText().toString(), false, false);
        }
    }
}
