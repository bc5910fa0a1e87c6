/*
 * Search screen that shows search history as clickable labels, sends trimmed typed text or a
 * chosen label to HWSearchResultActivity, and records tracking events for taps. The view model
 * drives it through two LiveData streams: the history list rebuilds the label adapter, and a
 * selected keyword opens the result screen. The keyboard search action and the search button both
 * end in searchFromInput. Returning from the result screen asks the view model to fetch hot
 * keywords again.
 */
package com.jy.hotwheel.search.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.home.widget.HWSearchEditText;
import com.jy.hotwheel.search.viewmodel.HWSearchViewModel;
import com.jy.hotwheel.search.widget.LaybelLayout;

import app.stats.BuriedTracker;

import java.util.List;

public class HWSearchActivity extends HWBaseLifeCycleActivity<HWSearchViewModel> implements LaybelLayout.OnItemClickListener,TextWatcher {
    @BindView(R.id.et_search)
    public HWSearchEditText msearchEt;
    @BindView(R.id.ll_search_history)
    public LaybelLayout mHistoryLl;
    @BindView(R.id.tv_history_clear)
    public TextView mClearTv;
    @BindView(R.id.iv_delete)
    public ImageView mDeleteIv;
    /**
     * Request code for the result screen; onActivityResult does not check it, so any returning
     * activity triggers a keyword refresh.
     */
    private final int searchRequestCode = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_search);
    }

    @Override
    public void initData() {
        if (viewModel != null) {
            viewModel.fetchHotKeywords();
        }
    }

    @Override
    public void initViews() {
        mHistoryLl.setOnItemClickListener(this);
        msearchEt.addTextChangedListener(this);
        msearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    triggerSearch(HWSearchActivity.this);
                }
                // Returning false lets the editor's default action handling still run after the
                // search is triggered.
                return false;
            }
        });
    }


    /**
     * Butter Knife wires these five view ids to this handler through HWSearchActivity_ViewBinding;
     * tapping the edit field only records a tracking event.
     */
    @OnClick({R.id.et_search, R.id.tv_search, R.id.tv_history_clear, R.id.iv_back, R.id.iv_delete })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                BuriedTracker.getInstance().trackEvent("ZLHSearchPage", "ZLHSearchPage_Search ", null);
                break;
            case R.id.tv_history_clear:
                BuriedTracker.getInstance().trackEvent("ZLHSearchPage", "ZLHSearchPage_Clear" , null);
                viewModel.clearAllRecords();
                break;
            case R.id.iv_back:
                finishWithAnimation();
                break;
            case R.id.tv_search:
                searchFromInput();
                break;
            case R.id.iv_delete:
                msearchEt.setText("");
                break;
            default:
                break;
        }
    }

    private void searchFromInput() {
        // Text is trimmed before the emptiness check, so whitespace-only input starts nothing; for
        // example "  red car " is tracked and searched as "red car".
        if (!TextUtils.isEmpty(msearchEt.getText().toString().trim())) {
            BuriedTracker.getInstance().trackEvent("ZLHSearchPage", "ZLHSearchPage_SearchButton", msearchEt.getText().toString().trim());
            startResultActivity(msearchEt.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(int position) {
        // Passes only the label index to the view model; the result screen opens when
        // selectedKeywordLiveData emits.
        viewModel.selectKeyword(position);
    }


    @Override
    public void onViewModelReady() {
        // Both observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.historyLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Rebuilds the whole label adapter on every change instead of updating single
                // items.
                mHistoryLl.setAdapter(new LaybelLayout.LaybelAdapter(strings));
            }
        });
        viewModel.selectedKeywordLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                openResult(HWSearchActivity.this,s);
            }
        });
    }

    private void startResultActivity(String s) {
        Intent in=new Intent(this,HWSearchResultActivity.class);
        in.putExtra("keyword",s);
        // Started for a result so that coming back runs onActivityResult and refreshes hot
        // keywords.
        startActivityForResult(in,searchRequestCode);
    }


    @Override
    public void initWidgets() {

        setupStatusBar(true);
        setupStatusBarPlaceholder();

        StatusBarUtil.setColor(this, Color.WHITE);

        mHistoryLl.setTextStyle(R.style.search_history_keyword);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the delete icon's space, so the row does not shift as
        // text appears or is cleared.
        if(s.length()<1){
            mDeleteIv.setVisibility(View.INVISIBLE);
        }else{
            mDeleteIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.fetchHotKeywords();
    }

    /**
     * Static forwarder that the selected-keyword observer uses to reach the private
     * startResultActivity.
     */
    public static void openResult(HWSearchActivity searchActivity, String s) {
        searchActivity.startResultActivity(s);

    }

    /**
     * Static forwarder that the keyboard search action uses to reach the private searchFromInput.
     */
    public static void triggerSearch(HWSearchActivity searchActivity) {
        searchActivity.searchFromInput();

    }
}
