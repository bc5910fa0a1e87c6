/*
 * Runs the search screen, where text typed into etSearch, its hint or a tapped history entry
 * becomes a keyword for the search-results screen. onCreate sets the layout, builds the helpers
 * that draw the history, the centre banner and the input's clear button, and gives the two banner
 * lists their layout managers. onViewModelReady registers observers that push the view model's
 * default keyword, keyword lists and banners into those helpers and lists. tvSearch, onSearch and
 * onItemClick all end in doSearch, which also sends the current default keyword. The paused flag
 * ties onPause to onResume: returning from a pause reloads banners, while a resume with no pause
 * before it only focuses the input.
 */
package com.jy.hotwheel.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;
import com.jy.hotwheel.search.adapter.YSearchBottom1Adapter;
import com.jy.hotwheel.search.adapter.YSearchBottom2Adapter;
import com.jy.hotwheel.search.interfaces.YSearchListener;
import com.jy.hotwheel.search.model.YYSearchBannerBean;
import com.jy.hotwheel.search.model.YYSearchKeyWordBean;
import com.jy.hotwheel.search.viewholder.YSearchCenterBannerViewHolder;
import com.jy.hotwheel.search.viewmodel.YSearchViewModel;
import com.jy.hotwheel.search.widget.FlowRecordLayout;
import com.jy.hotwheel.search.widget.LaybelLayout;

import app.search.view.SearchHistoryFlow;
import app.search.view.SearchTextWatcher;
import app.common.Navigator;
import app.common.JumpDispatcher;
import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to SearchHistoryFlow and SearchTextWatcher, so taps in the history layout arrive
 * at onItemClick and the watcher's search action arrives at onSearch.
 */
public class YSearchActivity extends HWBaseLifeCycleActivity<YSearchViewModel> implements LaybelLayout.OnItemClickListener, YSearchListener {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivDelete)
    public ImageView ivDelete;
    @BindView(R.id.ivDeleteHistory)
    public ImageView ivDeleteHistory;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.llSearchHistory)
    public FlowRecordLayout llSearchHistory;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.scrollSearchInit)
    public NestedScrollView scrollSearchInit;
    @BindView(R.id.flSearch)
    public FrameLayout flSearch;
    @BindView(R.id.flHot1)
    public FrameLayout flHot1;
    @BindView(R.id.recyclerHot)
    public RecyclerView recyclerHot;
    @BindView(R.id.recyclerHot2)
    public RecyclerView recyclerHot2;
    @BindView(R.id.tvSearchTitle1)
    public TextView tvSearchTitle1;
    @BindView(R.id.tvSearchTitle2)
    public TextView tvSearchTitle2;
    @BindView(R.id.tvSearchTitle3)
    public TextView tvSearchTitle3;
    @BindView(R.id.ivSearchActivity)
    public ImageView ivSearchActivity;
    /**
     * Built in onCreate and fed by both keyword observers, which differ only in the boolean they
     * pass to setHistory.
     */
    public SearchHistoryFlow historyHelper;
    public SearchTextWatcher textWatcher;

    public YSearchCenterBannerViewHolder centerBannerHolder;

    public YSearchBottom1Adapter bottom1Adapter;
    public YSearchBottom2Adapter bottom2Adapter;

    /**
     * Holds the most recent value from defaultKeywordLiveData, the same text shown as the input
     * hint. It stays null until the first value arrives and is sent as the second argument of
     * every search.
     */
    private String keyword;
    /**
     * Set to this in onCreate and used wherever a context or activity argument is needed.
     */
    private FragmentActivity fragmentActivity;

    /**
     * The ivSearchActivity click jumps only while this is non-null.
     */
    private YYYTopBannerModel topBanner;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        fragmentActivity = this;
        setContentView(R.layout.y_activity_search);
        historyHelper = new SearchHistoryFlow(fragmentActivity, llSearchHistory, this);
        centerBannerHolder = new YSearchCenterBannerViewHolder(fragmentActivity, flSearch);
        textWatcher = new SearchTextWatcher(this);
        textWatcher.attach(etSearch, ivDelete, this);
        // The first three bottom banners scroll sideways in recyclerHot and the rest stack
        // vertically in recyclerHot2; adapters are attached only once bottom banners arrive.
        recyclerHot.setLayoutManager(new LinearLayoutManager(fragmentActivity, RecyclerView.HORIZONTAL, false));
        recyclerHot2.setLayoutManager(new LinearLayoutManager(fragmentActivity));
    }

    @Override
    public void initData() {
        super.initData();
        // Keyword loading is skipped when the view model is not yet set.
        if( viewModel != null ) {
            viewModel.loadHotKeywords();
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
    }

    @Override
    public void onViewModelReady() {
        super.onViewModelReady();

        // Each observer is tied to this activity's lifecycle, so values reach the views only while
        // the activity is at least started.
        viewModel.defaultKeywordLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keywordValue) {
                keyword = keywordValue;
                etSearch.setHint(keywordValue);
            }
        });
        // Both keyword streams write into the same history helper; a later emission from either
        // replaces what the other showed.
        viewModel.keywordsLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> historyValue) {
                historyHelper.setHistory(historyValue, true);
            }
        });
        viewModel.historyKeywordsLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> historyValue) {
                historyHelper.setHistory(historyValue, false);
            }
        });
        viewModel.centerBannersLiveData.observe(this, new Observer<List<YYSearchBannerBean>>() {
            @Override
            public void onChanged(List<YYSearchBannerBean> centerBanners) {
                // The root layout is made visible before the banners are bound, so an empty list
                // still shows the container.
                centerBannerHolder.showRootLayout();
                centerBannerHolder.bindBanners(centerBanners);
            }
        });
        viewModel.keywordRecordLiveData.observe(this, new Observer<YYSearchKeyWordBean>() {
            @Override
            public void onChanged(YYSearchKeyWordBean yySearchKeyWordBean) {
                // A null or empty banner list hides both lists with INVISIBLE, which keeps their
                // space in the layout.
                if (yySearchKeyWordBean.getBottomBanners() != null && yySearchKeyWordBean.getBottomBanners().size() > 0) {

                    List<YYSearchBannerBean> list = yySearchKeyWordBean.getBottomBanners();

                    // the first three banners fill the horizontal list, the rest the vertical one
                    List<YYSearchBannerBean> bottom1 = new ArrayList<>();
                    List<YYSearchBannerBean> bottom2 = new ArrayList<>();
                    for( int i=0; i<list.size(); i++ ) {
                        YYSearchBannerBean item = list.get(i);
                        // The overall index is stored before the split, so the vertical list keeps
                        // the original numbering. With five banners, indexes 0 to 2 go to bottom1
                        // and 3 and 4 to bottom2.
                        item.setPosition(i);
                        if( i < 3 ) {
                            bottom1.add(item);
                        } else {
                            bottom2.add(item);
                        }
                    }

                    tvSearchTitle1.setText(yySearchKeyWordBean.getBottomBannersTitlePre());
                    tvSearchTitle2.setText(yySearchKeyWordBean.getBottomBannersTitle());
                    tvSearchTitle3.setText(yySearchKeyWordBean.getBottomBannersSubTitle());
                    // Each emission builds new adapters and replaces the old ones, so nothing from
                    // an earlier banner set is kept.
                    bottom1Adapter = new YSearchBottom1Adapter(fragmentActivity, R.layout.y_search_banner_bottom1, bottom1);
                    recyclerHot.setAdapter(bottom1Adapter);
                    bottom2Adapter = new YSearchBottom2Adapter(fragmentActivity, R.layout.y_search_banner_bottom2, bottom2);
                    recyclerHot2.setAdapter(bottom2Adapter);
                    recyclerHot2.setVisibility(View.VISIBLE);
                    flHot1.setVisibility(View.VISIBLE);

                } else {
                    recyclerHot2.setVisibility(View.INVISIBLE);
                    flHot1.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * The parameter shadows the field: the chosen text goes first and the stored default keyword
     * second.
     */
    private void doSearch( String keyword ) {
        Navigator.getInstance().openSearchResultForResult(fragmentActivity, keyword, this.keyword);
    }

    @OnClick({R.id.tvSearch, R.id.ivDelete, R.id.ivDeleteHistory, R.id.ivBack, R.id.ivSearchActivity })
    @Override
    public void onClick( View v ) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBack:{
                finish();
                break;
            }
            case R.id.tvSearch: {
                onSearch();
                break;
            }
            case R.id.ivDelete: {
                etSearch.setText("");
                break;
            }
            case R.id.ivDeleteHistory: {
                // clearHistory runs only when the view model already holds at least one search
                // keyword.
                if( viewModel.searchKeywords.size() > 0 ) {
                    viewModel.clearHistory();
                }
                break;
            }
            case R.id.ivSearchActivity:{
                if (topBanner != null) {
                    JumpDispatcher.jump(this, topBanner.getJumpType(), topBanner.getJumpUrl(), topBanner.getJumpChannelId(), topBanner.getJumpGoodsId());
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is false on the first resume after creation, so the input gets focus. After a
        // pause, banners are reloaded and the flag is reset without requesting focus.
        if( paused ) {
            if( viewModel != null ) {
                viewModel.loadBanners();
            }
            paused = false;
        } else {
            etSearch.requestFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is dropped here and put back only on a resume that follows no pause.
        etSearch.clearFocus();
        paused = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes viewModel.searchKeywords directly; a null list or a null entry ends
        // the tap without searching.
        if( viewModel.searchKeywords == null || viewModel.searchKeywords.get(position) == null ) {
            return;
        }
        doSearch(viewModel.searchKeywords.get(position));
    }

    @Override
    public void onSearch() {
        // Concatenating with an empty string turns the Editable into a String. When the field is
        // empty, the hint, which is the default keyword, is searched instead: an empty field
        // hinted "shoes" searches "shoes".
        String text = "" + etSearch.getText();
        if( FormatUtils.isEmptyOrNull(text) ) {
            text = "" + etSearch.getHint();
        }
        doSearch(text);
    }

    /**
     * Set true in onPause and read and reset in onResume.
     */
    public boolean paused = false;
}
