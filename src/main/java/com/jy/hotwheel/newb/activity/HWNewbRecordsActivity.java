/*
 * Shows a paged list of records under a total, fed by LiveData from HWNewbRecordsViewModel.
 * initData requests the first load, and each pull-up on the refresh layout requests another
 * through onLoadMore. The view model answers on refreshList, which creates or replaces the
 * adapter's contents, and on moreList, which appends. It also answers on hasMore, which ends the
 * load-more state and can mark the end, and on totalNb, which sets the total text.
 * CustomDecoration paints a drawable divider in the gap it reserves after each row.
 */
package com.jy.hotwheel.newb.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.newb.adapter.HWNewbRecordsAdapter;
import com.jy.hotwheel.newb.model.NewbRecord;
import com.jy.hotwheel.newb.viewmodel.HWNewbRecordsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.FormatUtils;

import java.util.List;

public class HWNewbRecordsActivity extends HWBaseLifeCycleActivity<HWNewbRecordsViewModel> implements OnLoadMoreListener {

    /**
     * Created by the first refreshList value and reused after that; moreList appends to this
     * instance.
     */
    private HWNewbRecordsAdapter adapter;

    /**
     * Filled by HWNewbRecordsActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.tv_total) public TextView mTotalTv;
    @BindView(R.id.srl_newb_records) public SmartRefreshLayout mNewbReordsSrl;
    @BindView(R.id.rv_newb_records) public RecyclerView mNewbRecordsRv;

    @Override
    public void initData() {
        viewModel.loadRecords();
    }

    @Override
    public void initViews() {
        mNewbReordsSrl.setOnLoadMoreListener(this);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        StatusBarUtil.setDrawableBackground(this, R.drawable.base_gradient);
        setupStatusBarPlaceholder();
        mNewbRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // Inset 0 means the white background rectangle is skipped and the divider drawable spans
        // the full width between the list's paddings.
        CustomDecoration decoration = new CustomDecoration(this, CustomDecoration.VERTICAL, R.drawable.newb_records_item_decoration, 0);
        mNewbRecordsRv.addItemDecoration(decoration);
    }

    /**
     * Bound to the back icon through a debouncing listener in the generated binding; iv_back is
     * the only id handled, and it closes the activity.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_newb_records);
        // This dereferences mNewbReordsSrl, so the view binding must already be in place once
        // setContentView returns. The setting lets load-more fire even when the first page doesn't
        // fill the screen.
        mNewbReordsSrl.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    public void onViewModelReady() {
        viewModel.totalNb.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String total) {
                // Null, empty, or numerically zero text shows "0", so "0.00" parses to 0 and also
                // shows "0"; any other value is shown through formatPreciseFloor.
                if(FormatUtils.isEmptyOrNull(total) || Double.valueOf(total) == 0) {
                    mTotalTv.setText("0");
                } else {
                    mTotalTv.setText(FormatUtils.formatPreciseFloor(total));
                }
            }
        });

        viewModel.hasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean has) {
                // true just ends the loading state and keeps load-more enabled; false also marks
                // no more data so further pull-ups stop requesting.
                if(has) {
                    mNewbReordsSrl.finishLoadMore();
                } else {
                    mNewbReordsSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });

        viewModel.moreList.observe(this, new Observer<List<NewbRecord>>() {
            @Override
            public void onChanged(List<NewbRecord> records) {
                // Appends the next page to the rows already shown.
                adapter.addRecords(records);
            }
        });

        viewModel.refreshList.observe(this, new Observer<List<NewbRecord>>() {
            @Override
            public void onChanged(List<NewbRecord> records) {
                // The first value creates the adapter and attaches it; later values (a reload)
                // swap the contents and redraw every row.
                if (adapter == null) {
                    adapter = new HWNewbRecordsAdapter(records);
                    mNewbRecordsRv.setAdapter(adapter);
                } else {
                    adapter.replaceRecords(records);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadRecords();
    }

    /**
     * Reserves space after each item equal to the divider drawable's intrinsic height (VERTICAL)
     * or width (HORIZONTAL), then paints the drawable in that space. Orientation must be one of
     * the two constants.
     */
    public class CustomDecoration extends RecyclerView.ItemDecoration {
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;

        private Drawable divider;
        private int orientation;
        private int inset;
        private Paint dividerPaint;

        public CustomDecoration(Context context, int orientation, int drawableId, int inset) {
            divider = context.getResources().getDrawable(drawableId);
            this.inset = inset;
            dividerPaint = new Paint();
            dividerPaint.setColor(context.getResources().getColor(R.color.white_FFFFFFFF));
            dividerPaint.setStyle(Paint.Style.FILL);
            dividerPaint.setAntiAlias(true);
            setOrientation(orientation);
        }

        private void drawHorizontal(Canvas c, RecyclerView parent) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            // The loop stops before the last visible child, so no divider is painted after it,
            // though getItemOffsets still reserves the gap.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The divider starts just past the child's right margin and fills the list's
                // height inside its top and bottom padding.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        private void drawVertical(Canvas c, RecyclerView parent) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                // With a positive inset the whole row gap is first filled with the white paint,
                // then the drawable is narrowed by inset on each side; e.g. width 1080, no
                // padding, inset 30 draws the drawable from 30 to 1050 over white.
                if (inset > 0) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                    divider.setBounds(left + inset, top, right - inset, bottom);
                } else {
                    divider.setBounds(left, top, right, bottom);
                }

                divider.draw(c);

            }
        }

        /**
         * Only the bottom offset (VERTICAL) or right offset (HORIZONTAL) is set, matching where
         * drawVertical and drawHorizontal paint.
         */
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if (orientation == VERTICAL) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            if (orientation == VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }

        }

        /**
         * Anything other than HORIZONTAL or VERTICAL throws IllegalArgumentException; the
         * constructor calls this, so a bad value fails construction.
         */
        public void setOrientation(int orientation) {
            if (orientation != HORIZONTAL && orientation != VERTICAL) {
                throw new IllegalArgumentException("invalid orientation");
            }
            this.orientation = orientation;
        }
    }
}
