/*
 * Shows a full-width panel that lists goods categories in a four-column grid and reports which one
 * the user picks. getInstant packs a y value, a translucent-navigation flag and the category list
 * into the arguments. onCreate reads them back, onCreateView builds the grid through initView, and
 * onStart sizes the window. HWNewTypeFilterAdapter reports selections through onTypeSelect, which
 * stores the index and forwards it to the OnPopCatSelect listener, while setIndex pushes a
 * selection the other way. On dismiss, the host activity's status bar drawable is reset to
 * base_gradient.
 */
package com.jy.hotwheel.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.base.widget.GridDividerItemDecoration;
import com.jy.hotwheel.home.adapter.HWNewTypeFilterAdapter;
import com.jy.hotwheel.home.model.HWGoodsCat;

import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class HWNewTypeFilterDialog extends HWBaseDialogFragment implements HWNewTypeFilterAdapter.OnTypeSelected, View.OnClickListener {

    private static final String EXT_BAR = "isTranslucentDecor";
    private static final String EXT_Y = "y value";
    private static final String EXT_CATS = "cats";
    private View stubView;
    private RelativeLayout titleRl;
    private TextView closeTv;
    private RecyclerView mRv;

    private int y;
    /**
     * The selected category position. The adapter receives it when it is built, so a setIndex call
     * made before onCreateView still takes effect.
     */
    private int index;
    private boolean isTranslucentDecor;
    private HWNewTypeFilterAdapter mAdapter;
    private OnPopCatSelect catSelect;

    private ArrayList<HWGoodsCat> cats;

    private void initView(View rootView) {
        titleRl = rootView.findViewById(R.id.rl_pop_typefilter_title);
            closeTv = rootView.findViewById(R.id.tv_pop_typefilter_close);
            mRv = rootView.findViewById(R.id.rv_pop_typefilter);
            stubView = rootView.findViewById(R.id.transparent_stub);
            // The transparent stub is stretched to the real screen height reported by DeviceUtils.
            ViewGroup.LayoutParams lp = stubView.getLayoutParams();
            int displayHeight = DeviceUtils.getRealScreenHeight(getContext());
        lp.height = displayHeight;
        stubView.setLayoutParams(lp);
        closeTv.setOnClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRv.setLayoutManager(manager);
        // Grid items are spaced by the dp_15 dimension.
        mRv.addItemDecoration(new GridDividerItemDecoration(getContext(), getResources().getDimensionPixelSize(R.dimen.dp_15), 0, true, true));
        // The dialog itself is the selection callback. cats is still null here if the dialog had
        // no arguments.
        mAdapter = new HWNewTypeFilterAdapter(this, cats, this.index);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_typefilter_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Panel);
        Bundle args = getArguments();
        if (args != null) {
            y = args.getInt(EXT_Y, 0);
            isTranslucentDecor = args.getBoolean(EXT_BAR, false);
            // Without arguments this branch is skipped and cats stays null.
            cats = args.getParcelableArrayList(EXT_CATS);
        } else {
            y = 0;
            isTranslucentDecor = false;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hw_fragmentdialog_new_typefilter, container, false);
        initView(v);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every close, giving the host activity's status bar the base_gradient drawable.
        StatusBarUtil.setStatusBarDrawable(getActivity(), R.drawable.base_gradient);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // Outside touches do not close the panel. The close text dismisses it through onClick.
        getDialog().setCanceledOnTouchOutside(false);
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Only when the isTranslucentDecor argument was true is the navigation bar made
        // translucent for this window.
        if (isTranslucentDecor) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        }
        window.setAttributes(params);
    }

    @Override
    public void onTypeSelect(int index) {
        this.index = index;
        // The listener is optional. With none set, only the stored index changes.
        if (catSelect != null) {
            catSelect.onCatSelect(index);
        }
    }

    /**
     * Returns this, so it can be chained after getInstant.
     */
    public HWNewTypeFilterDialog setCatSelect(OnPopCatSelect catSelect) {
        this.catSelect = catSelect;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
        // Before onCreateView there is no adapter yet, and the stored index is used instead when
        // initView creates it.
        if (mAdapter != null) {
            mAdapter.selectType(index);
        }
    }

    public interface OnPopCatSelect {
        void onCatSelect(int index);
    }

    public static HWNewTypeFilterDialog getInstant(int y, boolean isTranslucentDecor, List<HWGoodsCat> cats) {
        HWNewTypeFilterDialog dialog = new HWNewTypeFilterDialog();
        Bundle args = new Bundle();
        args.putInt(EXT_Y, y);
        args.putBoolean(EXT_BAR, isTranslucentDecor);
        // The list is cast to ArrayList, so callers pass an ArrayList of Parcelable HWGoodsCat
        // items.
        args.putParcelableArrayList(EXT_CATS, (ArrayList<? extends Parcelable>) cats);
        dialog.setArguments(args);
        return dialog;
    }
}
