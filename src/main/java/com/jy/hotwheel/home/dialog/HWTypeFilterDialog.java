/*
 * A category filter panel anchored to the top of the screen. A tab row and a four-column grid list
 * the same categories, and a confirm button reports the selected tab position to a listener.
 * getInstant stores the vertical offset, the translucent flag and the categories in the arguments,
 * and onCreate reads them back. onCreateView builds the tabs and the grid, and onStart selects the
 * tab at the index given to setIndex. Selecting a tab calls the adapter's selectType, and the
 * adapter calls onTypeSelect to select a tab. After the first layout the window is placed y pixels
 * down and a transparent stub below it is stretched.
 */
package com.jy.hotwheel.home.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.widget.GridDividerItemDecoration;
import com.jy.hotwheel.home.adapter.HWTypeFilterAdapter;
import com.jy.hotwheel.home.model.HWGoodsCat;

import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class HWTypeFilterDialog extends HWBaseDialogFragment implements HWTypeFilterAdapter.OnTypeSelected, View.OnClickListener {
    /**
     * Argument keys: getInstant writes them and onCreate reads them, so the two must stay matched.
     */
    private static final String EXT_Y = "y value";
    private static final String EXT_BAR = "isTranslucentDecor";
    private static final String EXT_CATS = "cats";
    private int y;
    private boolean isTranslucentDecor;

    /**
     * The tab position selected in onStart; it defaults to 0 and must be below the number of
     * categories, or tabs.get throws.
     */
    private int index;
    private TabLayout mTabLayout;
    /**
     * Tabs in the same order as cats, so a tab's index in this list equals its category position.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
    private RecyclerView mRv;
    private HWTypeFilterAdapter mAdapter;
    private OnPopCatSelect catSelect;
    private TextView mResetTv;
    private TextView mConfirmTv;
    private ArrayList<HWGoodsCat> cats;
    private View stubView;
    private LinearLayout mLl;

    /**
     * The cast needs cats to be an ArrayList of Parcelable items at run time; any other List type
     * throws ClassCastException.
     */
    public static HWTypeFilterDialog getInstant(int y, boolean isTranslucentDecor, List<HWGoodsCat> cats) {
        HWTypeFilterDialog d = new HWTypeFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(HWTypeFilterDialog.EXT_Y, y);
        bundle.putBoolean(HWTypeFilterDialog.EXT_BAR, isTranslucentDecor);
        bundle.putParcelableArrayList(HWTypeFilterDialog.EXT_CATS, (ArrayList<? extends Parcelable>) cats);
        d.setArguments(bundle);
        return d;
    }

    private void initView(View view) {
        mTabLayout = view.findViewById(R.id.tl_pop_typefilter);
        mRv = view.findViewById(R.id.rv_pop_typefilter);
        stubView = view.findViewById(R.id.transparent_stub);
        mLl = view.findViewById(R.id.ll_typefilter);
        mResetTv = view.findViewById(R.id.tv_pop_typefilter_reset);
        mConfirmTv = view.findViewById(R.id.tv_pop_typefilter_confirm);

        // Cleared so that rebuilding the view does not append duplicate tabs and shift the
        // indices.
        tabs.clear();
        TabLayout.Tab tab;
        TextView title;
        for (int i = 0; i < cats.size(); i++) {
            tab = mTabLayout.newTab();
            if (tab == null) return;
            title = new TextView(getContext());
            title.setText(cats.get(i).getCatName());
            title.setGravity(Gravity.CENTER);
            // The first tab starts red at sp_14 and the others grey at sp_12, matching the initial
            // selection; the listener below swaps these styles whenever the selection changes.
            if (i == 0) {
                title.setTextColor(getContext().getResources().getColor(R.color.red_e60029));
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_14));
            } else {
                title.setTextColor(getContext().getResources().getColor(R.color.grey_999999));
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_12));
            }
            tab.setCustomView(title);
            tabs.add(tab);
            mTabLayout.addTab(tab);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(HWTypeFilterDialog.this.getContext().getResources().getColor(R.color.red_e60029));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, HWTypeFilterDialog.this.getContext().getResources().getDimension(R.dimen.sp_14));
                // indexOf maps the tab back to its category position, and the adapter then marks
                // that grid cell.
                mAdapter.selectType(HWTypeFilterDialog.this.tabs.indexOf(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(HWTypeFilterDialog.this.getContext().getResources().getColor(R.color.grey_999999));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, HWTypeFilterDialog.this.getContext().getResources().getDimension(R.dimen.sp_12));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Four columns with 15dp transparent spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.addItemDecoration(new GridDividerItemDecoration(getContext(), getResources().getDimensionPixelSize(R.dimen.dp_15), Color.TRANSPARENT, true, true));
        // The adapter receives this dialog as its OnTypeSelected, so choosing a grid cell calls
        // onTypeSelect.
        mAdapter = new HWTypeFilterAdapter(this, cats);
        mRv.setAdapter(mAdapter);

        mResetTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        // Runs once after the first layout and then removes itself, because the heights read below
        // are only known after measuring.
        stubView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                stubView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Window win = getDialog().getWindow();
                getDialog().setCanceledOnTouchOutside(false);
                win.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                if (isTranslucentDecor) {
                    lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                }
                lp.gravity = Gravity.TOP;
                // With top gravity, y is the offset in pixels from the top of the screen to the
                // panel.
                lp.y = y;

                // Stretch the transparent stub over the rest of the screen below the filter panel
                ViewGroup.LayoutParams layoutParams = stubView.getLayoutParams();
                int[] local = new int[2];
                stubView.getLocationInWindow(local);
                // The stub fills the screen height left over after the fixed dp_43 height, the
                // status bar, the grid, the tabs and mLl. Example: 2000 - 129 - 75 - 600 - 120 -
                // 300 = 776 px, truncated to an int.
                layoutParams.height = (int) (DeviceUtils.getRealScreenHeight(getContext())
                        - HWTypeFilterDialog.this.getResources().getDimension(R.dimen.dp_43)
                        - DeviceUtils.getStatusBarHeight()
                        - mRv.getHeight() - mTabLayout.getHeight() - mLl.getHeight());
                stubView.setLayoutParams(layoutParams);
                // The window attributes are applied after the stub has been resized, in one step.
                win.setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_typefilter_reset:
                // Reset only asks the adapter to select position 0 and leaves the dialog open;
                // only confirm reports a choice.
                mAdapter.selectType(0);
                break;
            case R.id.tv_pop_typefilter_confirm:
                if (this.catSelect != null) {
                    // The tab position is reported, so the tabs and the grid must be in step; the
                    // dialog closes even when no listener is set.
                    this.catSelect.onCatSelect(mTabLayout.getSelectedTabPosition());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme_Panel with no title lets the window be placed and sized by the layout code above.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Panel);
        Bundle arg = getArguments();
        if (arg != null) {
            y = arg.getInt(EXT_Y, 0);
            isTranslucentDecor = arg.getBoolean(EXT_BAR, false);
            cats = arg.getParcelableArrayList(EXT_CATS);
        } else {
            y = 0;
            isTranslucentDecor = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hw_fragmentdialog_typefilter, container, false);
        initView(view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts; selecting a different tab fires onTabSelected, which
        // updates the grid as well.
        mTabLayout.selectTab(tabs.get(index));
    }

    @Override
    public void onTypeSelect(int index) {
        mTabLayout.selectTab(tabs.get(index));
    }

    /**
     * Must be called before the dialog starts, because the value is only read in onStart.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns this dialog so the call can be chained after getInstant.
     */
    public HWTypeFilterDialog setCatSelect(OnPopCatSelect catSelect) {
        this.catSelect = catSelect;
        return HWTypeFilterDialog.this;
    }

    public interface OnPopCatSelect {
        /**
         * Receives the zero-based position of the selected tab when confirm is tapped.
         */
        void onCatSelect(int height);
    }
}
