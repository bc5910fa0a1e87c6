/*
 * Shows a list of companions that the view model loads by type. handleIntent passes the launching
 * intent to the view model, and initData requests type 1. onViewModelReady observes
 * companionLiveData: the first emission creates the adapter with this activity as its selection
 * listener, and later ones update that adapter in place. When the header reports a selection,
 * onSelected loads that type, and the result comes back through the same LiveData.
 */
package com.jy.hotwheel.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.adapter.HWCompanionListAdapter;
import com.jy.hotwheel.account.viewholder.HWCompanionHeadViewHolder;
import com.jy.hotwheel.account.viewmodel.HWCompanionListViewModel;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.util.Logger;

public class HWCompanionListActivity extends HWBaseLifeCycleActivity<HWCompanionListViewModel>
        implements HWCompanionHeadViewHolder.OnSelectedListenner {
    @BindView(R.id.rv_companion_list)
    public RecyclerView mRv;

    private HWCompanionListAdapter adapter;

    public static final String TOTAL_COMPANION_KEY = "totalCompanion";
    public static final String DIRECT_COMPANION_KEY = "directCompanion";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_companionlist);
    }

    @Override
    public void handleIntent(Intent backData) {
        // The view model reads whatever it needs from the intent; nothing is read here.
        viewModel.readBackData(backData);
    }

    @Override
    public void initData() {
        viewModel.loadCompanions(1);
    }

    @Override
    public void initWidgets() {
        hideTitleBar();
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onViewModelReady() {
        viewModel.companionLiveData.observe(this, companionModel -> {
            // The adapter is created once and reused, so a type switch updates the existing list
            // instead of replacing the adapter.
            if (adapter == null) {
                adapter = new HWCompanionListAdapter(companionModel, this);
                mRv.setAdapter(adapter);
            } else {
                adapter.updateModel(companionModel);
            }
        });
    }

    @Override
    public void onSelected(int type) {
        Logger.debug("onSelectedA",type);
        viewModel.loadCompanions(type);
    }

    /**
     * Layout manager whose onLayoutChildren catches IndexOutOfBoundsException and logs it instead
     * of crashing during that layout pass; as an inner class, each instance holds a reference to
     * the activity.
     */
    public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {


        public RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public RecyclerViewNoBugLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Logger.error("catchRecyclerIndex",e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
